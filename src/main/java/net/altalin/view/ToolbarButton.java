package net.altalin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/** A toolbar button that turns with the device: its direction is a rotation in degrees. */
public class ToolbarButton extends Button {

    public ToolbarButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A direction given before the first layout is applied after it. */
    public void setDirection(int direction) {
        if (isLaidOut()) {
            setRotation(direction);
        } else {
            getViewTreeObserver().addOnGlobalLayoutListener(new DirectionLayoutListener(this, direction));
        }
    }

}
