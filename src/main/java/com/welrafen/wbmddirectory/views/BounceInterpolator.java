/*
 * Eases an animation with a decaying cosine, 1 − e^(−t/amplitude)·cos(frequency·t).
 */
package com.welrafen.wbmddirectory.views;

import android.view.animation.Interpolator;

/**
 * A damped spring: overshoots and settles at 1; amplitude sets how fast the bounce dies down,
 * frequency how many bounces there are.
 */
public class BounceInterpolator implements Interpolator {

    private final double amplitude;
    private final double frequency;

    public BounceInterpolator(double amplitude, double frequency) {
        this.amplitude = amplitude;
        this.frequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        // At t = 0 this gives 0. With amplitude 0.2 and frequency 20, t = 1 gives about 1 − 0.0067
        // × 0.41, which is roughly 0.997.
        return (float) (-1 * Math.pow(Math.E, -time / amplitude) * Math.cos(frequency * time) + 1);
    }
}
