/*
 * Restarts the viewfinder's animation from its start value to its end value: cancels any running
 * animator, builds a new one, and times it by state.
 */
package net.altalin.view.viewfinder.defaultBarcodeSkin;

import android.view.animation.AccelerateDecelerateInterpolator;

import net.altalin.geometry.Transform2D;
import net.altalin.secured.AnimatorFactory;

final class BarcodeViewfinderAnimationTask implements Runnable {
    final DefaultBarcodeViewfinder viewfinder;
    
    BarcodeViewfinderAnimationTask(DefaultBarcodeViewfinder viewfinder) {
        this.viewfinder = viewfinder;
    }

    @Override
    public final void run() {
        // Cancel first so the old animator cannot keep running alongside its replacement.
        if (viewfinder.animator != null) {
            viewfinder.animator.cancel();
        }
        viewfinder.animator = AnimatorFactory.createAnimator(new Transform2D(), viewfinder.startValue, viewfinder.endValue);
        // state 2 uses a shorter animation
        if (viewfinder.state == 2) {
            viewfinder.animator.setDuration(100L);
        } else {
            viewfinder.animator.setDuration(200L);
        }
        viewfinder.animator.setInterpolator(new AccelerateDecelerateInterpolator());
        // The viewfinder itself gets this animator's lifecycle callbacks.
        viewfinder.animator.addListener(viewfinder);
        viewfinder.animator.start();
    }
    
}
