/*
 * Builds the default scan overlay on the given layout. It adds a full-size view that draws the
 * target quadrilateral, shows or hides the logo, and wires a back button that reports to the
 * listener. setDefaultTarget takes the current target as start and the centred band as end, then
 * posts BarcodeViewfinderAnimationTask. While a running animator is held, the view draws its
 * animated value each frame, and onAnimationEnd makes the end current.
 */
package net.altalin.view.viewfinder.defaultBarcodeSkin;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import net.altalin.R;
import net.altalin.geometry.Quadrilateral;
import net.altalin.view.ToolbarButton;
import net.altalin.view.viewfinder.AbstractBarcodeViewFinder;
import net.altalin.view.viewfinder.MessageDescription;
import net.altalin.view.viewfinder.MessageType;

/**
 * The default skin: a back button, the overlay logo, and the target quadrilateral, which animates
 * between targets.
 */
public class DefaultBarcodeViewfinder extends AbstractBarcodeViewFinder implements Animator.AnimatorListener {

    /**
     * Never assigned in this class, so onDraw must cope with null.
     */
    ValueAnimator animator;
    Quadrilateral startValue;
    Quadrilateral endValue;
    /** 2 shortens the target animation. */
    int state = 0;

    /**
     * One object for the view's life, so a reached default target can be checked by identity.
     */
    final Quadrilateral defaultTarget;
    /** The target shown while no animation runs. */
    Quadrilateral current;

    private final ToolbarButton backButton;
    private final View targetView;
    private final Paint paint = new Paint();

    public DefaultBarcodeViewfinder(Activity activity, ViewGroup layout, int direction, boolean showOverlayLogo) {
        super(layout);
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        // Arguments are top, bottom, left, right, so the first target is the whole screen; on 1080
        // × 1920 the default band runs 720 to 1200 down and 108 to 972 across.
        current = new Quadrilateral(0, height, 0, width);
        // a wide band across the middle, the shape of a PDF417 code
        defaultTarget = new Quadrilateral(height * 3 / 8, height * 5 / 8, width / 10, width * 9 / 10);

        paint.setStrokeWidth(4f);
        targetView = new View(activity) {
            @Override
            protected void onDraw(Canvas canvas) {
                boolean running = animator != null && animator.isRunning();
                (running ? (Quadrilateral) animator.getAnimatedValue() : current).draw(canvas, paint);
                if (running) {
                    // Schedules the next frame's redraw while animating; once the animator stops,
                    // onAnimationEnd's invalidate draws the final target.
                    postInvalidateOnAnimation();
                }
            }
        };
        // Index 0 puts the target view behind the logo and back button, so they draw on top.
        layout.addView(targetView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        layout.findViewById(R.id.overlayLogo).setVisibility(showOverlayLogo ? View.VISIBLE : View.GONE);
        backButton = layout.findViewById(R.id.backButton);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (eventListener != null) {
                    eventListener.onMessage(new MessageDescription(MessageType.MSG_BACK_BUTTON_PRESSED));
                }
            }
        });
        backButton.setDirection(direction);
    }

    @Override
    public void setDefaultTarget() {
        startValue = current;
        endValue = defaultTarget;
        layout.post(new BarcodeViewfinderAnimationTask(this));
    }

    @Override
    public void setDirection(int direction) {
        backButton.setDirection(direction);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        targetView.invalidate();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Later frames and the next setDefaultTarget start from the reached target.
        current = endValue;
        targetView.invalidate();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

}
