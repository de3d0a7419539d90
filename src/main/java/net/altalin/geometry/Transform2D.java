/*
 * Lets a ValueAnimator animate a Quadrilateral, moving each corner in a straight line from its
 * start to its end and building a new Quadrilateral each frame.
 */
package net.altalin.geometry;

import android.animation.TypeEvaluator;

/** Interpolates a Quadrilateral corner by corner. */
public final class Transform2D implements TypeEvaluator<Quadrilateral> {

    @Override
    public Quadrilateral evaluate(float fraction, Quadrilateral start, Quadrilateral end) {
        return new Quadrilateral(
            lerp(start.topLeft, end.topLeft, fraction),
            lerp(start.topRight, end.topRight, fraction),
            lerp(start.bottomLeft, end.bottomLeft, fraction),
            lerp(start.bottomRight, end.bottomRight, fraction));
    }

    private static Point lerp(Point start, Point end, float fraction) {
        // start + (end − start) · fraction: (0, 0) to (10, 20) at 0.5 gives (5, 10).
        return start.operatorPlus(end.operatorMinus(start).operatorTimes(fraction));
    }

}
