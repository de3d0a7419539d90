package net.altalin.secured;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;

public final class AnimatorFactory {

    private AnimatorFactory() {
    }

    /** An animator of object values from start to end, interpolated by the evaluator. */
    public static ValueAnimator createAnimator(TypeEvaluator<?> evaluator, Object start, Object end) {
        return ValueAnimator.ofObject(evaluator, start, end);
    }

}
