/*
 * Applies a stored direction to a toolbar button once, on the first global layout pass after this
 * listener is registered.
 */
package net.altalin.view;

import android.view.ViewTreeObserver.OnGlobalLayoutListener;

final class DirectionLayoutListener implements OnGlobalLayoutListener {
    
    final int direction;
    final ToolbarButton button;
    
    DirectionLayoutListener(ToolbarButton button, int direction) {
        this.button = button;
        this.direction = direction;
    }

    public final void onGlobalLayout() {
        button.setDirection(direction);
        // Unregistering here keeps it one-shot, so later layout passes don't reapply the
        // direction.
        button.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
