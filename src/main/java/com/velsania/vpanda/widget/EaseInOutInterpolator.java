/*
 * Maps animation progress through two curves that meet at (0.5, 0.5), each with exponent 2 because
 * power stays 1: an input of 0.25 gives 0.375, and 0.75 gives 0.625.
 */
package com.velsania.vpanda.widget;

import android.view.animation.Interpolator;

public class EaseInOutInterpolator implements Interpolator {
    private float power = 1f;

    @Override
    public float getInterpolation(float input) {
        if (input < 0.5) {
            return (float) (1f - Math.pow(1f - input * 2, power * 2)) / 2f;
        } else {
            return (float) Math.pow((input - 0.5f) * 2f, power * 2f) / 2f + 0.5f;
        }
    }
}
