/*
 * Maps animation progress to 1 − e^(−t/amplitude)·cos(frequency·t), which starts at 0, swings
 * around 1 and closes in on it.
 */
package util;

import android.view.animation.Interpolator;

/**
 * A damped spring: overshoots and settles on 1. amplitude sets how fast the swing dies out,
 * frequency how many swings there are.
 */
public class BouncyInterpolator implements Interpolator {
    private final double amplitude;
    private final double frequency;

    public BouncyInterpolator(double amplitude, double frequency) {
        this.amplitude = amplitude;
        this.frequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        // With amplitude 0.2 and frequency 20, t=0 gives 0 and t=1 gives 1 − e^(−5)·cos(20) ≈ 1 −
        // 0.0067·0.41 ≈ 0.997.
        return (float) (-1 * Math.pow(Math.E, -time / amplitude) * Math.cos(frequency * time) + 1);
    }
}
