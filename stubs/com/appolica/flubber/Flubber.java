// Small working replacement for com.appolica.flubber (not served here): builds an animator for a
// view from a preset, a curve and a duration.
package com.appolica.flubber;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

/**
 * Offers just one preset, WOBBLE, and one curve, BZR_EASE_IN_CUBIC, unlike the Flubber library,
 * which offers many of each; createFor builds its animator only from these.
 */
public class Flubber {

    public enum AnimationPreset {
        /** Rocks the view side to side, each swing smaller, back to rest. */
        WOBBLE {
            @Override
            Animator createFor(View view) {
                return ObjectAnimator.ofFloat(view, View.ROTATION, 0f, -8f, 6f, -4f, 2f, 0f);
            }
        };

        abstract Animator createFor(View view);
    }

    public enum Curve {
        BZR_EASE_IN_CUBIC(0.55f, 0.055f, 0.675f, 0.19f);

        private final float x1, y1, x2, y2;

        Curve(float x1, float y1, float x2, float y2) {
            this.x1 = x1;
            this.y1 = y1;
            this.x2 = x2;
            this.y2 = y2;
        }

        Interpolator createInterpolator() {
            return new PathInterpolator(x1, y1, x2, y2);
        }
    }

    private AnimationPreset preset;
    private Curve curve;
    private long duration;
    private boolean autoStart;

    public static Flubber with() {
        return new Flubber();
    }

    public Flubber animation(AnimationPreset preset) {
        this.preset = preset;
        return this;
    }

    public Flubber interpolator(Curve curve) {
        this.curve = curve;
        return this;
    }

    public Flubber duration(long duration) {
        this.duration = duration;
        return this;
    }

    public Flubber autoStart(boolean autoStart) {
        this.autoStart = autoStart;
        return this;
    }

    public Animator createFor(View view) {
        Animator animator = preset.createFor(view);
        animator.setInterpolator(curve.createInterpolator());
        animator.setDuration(duration);
        if (autoStart) {
            animator.start();
        }
        return animator;
    }
}
