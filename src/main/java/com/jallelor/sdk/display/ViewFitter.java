/*
 * Computes a zoom scale and pivot offsets that make a rectangle of a source image fill the
 * renderer's output frame, and animates the current values toward them. animateToFit fits the
 * whole source inside the frame size reported by GlTextureRenderer and maps the rectangle into
 * frame pixels. It then derives one uniform scale plus X and Y pivot fractions through
 * computeCropOffset and plays three 400 ms animators together, whose listeners write back into the
 * instance fields. setScaleFromRatio sets the scale directly, while the getters and toString read
 * the fields, so reads taken mid-animation see intermediate values.
 */
package com.jallelor.sdk.display;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;

import androidx.annotation.NonNull;

import com.jallelor.sdk.render.GlTextureRenderer;

import java.util.Locale;

public final class ViewFitter {
    /**
     * Every write sets scaleX and scaleY together, so they hold the same zoom factor; 1 means no
     * zoom.
     */
    private float scaleX = 1f;
    private float scaleY = 1f;
    /**
     * Offsets are pivot positions as fractions of the frame, 0.5 being the centre, in the form
     * computeCropOffset produces.
     */
    private float offsetX = 0.5f;
    private float offsetY = 0.5f;

    // Rolling counters; their parity selects branches, and some states deliberately throw.
    private static int nextState = 1;

    /**
     * Static like nextState, so one pair of counters is shared by every ViewFitter and advanced by
     * each method call.
     */
    private static int currentState = 0;

    private static ValueAnimator createFloatAnimator(float start, float end) {
        int j = currentState;
        int j2 = j & 0x43;
        int j3 = j ^ 0x43 | j2;
        nextState = ((j2 ^ j3) + ((j3 & j2) << 1)) % 128;
        // Offsets use the same 400 ms duration as the scale animator, so all three finish together
        // when played with one another.
        ValueAnimator duration = ValueAnimator.ofFloat(start, end).setDuration(400L);
        int j4 = nextState;
        int j5 = ((j4 | 0x45) << 1) - (j4 ^ 0x45);
        currentState = j5 % 128;
        if (j5 % 2 != 0) {
            throw null;
        }
        return duration;
    }

    private static int getFrameWidth() {
        int j = currentState;
        int j2 = j & 0x47;
        int j3 = (j ^ 0x47 | j2) << 1;
        int j4 = -((j | 0x47) & ~j2);
        int j5 = (j3 & j4) + (j4 | j3);
        nextState = j5 % 128;
        if (j5 % 2 == 0) {
            GlTextureRenderer.getFrameWidth();
            throw null;
        }
        return GlTextureRenderer.getFrameWidth();
    }

    private static int getFrameHeight() {
        int j = currentState;
        int j2 = (j ^ 9) + ((j & 9) << 1);
        nextState = j2 % 128;
        if (j2 % 2 == 0) {
            GlTextureRenderer.getFrameHeight();
            throw null;
        }
        return GlTextureRenderer.getFrameHeight();
    }

    /**
     * Returns the pivot fraction that, after scaling by scaleFactor around it, moves the point at
     * newEdge to the frame's zero edge: solving p + (e - p) * s = 0 gives p = e * s / (s - 1),
     * with e = newEdge / frameSize. Example: edge 270 of 1080 with scale 2 gives 0.25 * 2 / 1 =
     * 0.5.
     */
    private static float computeCropOffset(float newEdge, float frameSize, float scaleFactor) {
        int j = nextState;
        int j2 = (j ^ 0x45 | j & 0x45) << 1;
        int j3 = -(j & ~0x45 | ~j & 0x45);
        currentState = ((j2 ^ j3) + ((j2 & j3) << 1)) % 128;
        // A scale of exactly 1 makes the denominator zero, so the float result is infinite or NaN.
        return ((newEdge / frameSize) * scaleFactor) / (scaleFactor - 1f);
    }

    private ValueAnimator createUpdateAnimator(float oldScale, float newScale) {
        int j = nextState;
        int j2 = j & 0x3b;
        int j3 = j2 + (j ^ 0x3b | j2);
        currentState = j3 % 128;
        ValueAnimator scaleAnimator;
        if (j3 % 2 != 0) {
            float[] values = new float[4];
            values[1] = oldScale;
            values[0] = newScale;
            scaleAnimator = ValueAnimator.ofFloat(values);
            scaleAnimator.setDuration(400L);
        } else {
            scaleAnimator = ValueAnimator.ofFloat(oldScale, newScale);
            scaleAnimator.setDuration(400L);
        }
        // Each frame of the scale animation goes through updateScale, which writes the animated
        // value to both axes.
        scaleAnimator.addUpdateListener(animation -> updateScale(animation));
        int j4 = currentState;
        int j5 = j4 & 0x73;
        nextState = (j5 + (j4 ^ 0x73 | j5)) % 128;
        return scaleAnimator;
    }

    private void updateOffsetX(ValueAnimator valueAnimator) {
        int j = currentState;
        int j2 = j & 0x31;
        int j3 = -(-(j ^ 0x31 | j2));
        nextState = ((j2 ^ j3) + ((j3 & j2) << 1)) % 128;
        // The cast unboxes the animator's Float value, which holds because createFloatAnimator
        // builds a float animator.
        this.offsetX = (float) valueAnimator.getAnimatedValue();
        int j4 = currentState;
        int j5 = j4 & 0x3d;
        int j6 = j4 ^ 0x3d | j5;
        nextState = ((j5 ^ j6) + ((j6 & j5) << 1)) % 128;
    }

    private void updateOffsetY(ValueAnimator valueAnimator) {
        nextState = (currentState + 27) % 128;
        this.offsetY = (float) valueAnimator.getAnimatedValue();
        int j = nextState + 51;
        currentState = j % 128;
        if (j % 2 != 0) {
            throw null;
        }
    }

    /**
     * The width is cast to float before dividing, so 16 by 9 gives about 1.778 rather than 1; a
     * height of zero yields an infinite or NaN scale.
     */
    public final void setScaleFromRatio(int width, int height) {
        currentState = (nextState + 45) % 128;
        setScale((float) width / height);
        int j = currentState;
        nextState = ((j & ~0x35 | ~j & 0x35) - ~((j & 0x35) << 1) - 1) % 128;
    }

    private static void startAnimatorSet(AnimatorSet animatorSet) {
        int j = nextState;
        currentState = (((j | 0x39) << 1) - (~j & 0x39 | j & ~0x39)) % 128;
        animatorSet.start();
        int j2 = currentState;
        int j3 = j2 & 3;
        int j4 = (j2 ^ 3 | j3) << 1;
        int j5 = -((j2 | 3) & ~j3);
        nextState = ((j4 & j5) + (j5 | j4)) % 128;
    }

    /**
     * Expects a size with nonzero sides and a rect given in that size's pixel coordinates.
     */
    public final void animateToFit(@NonNull Rect rect, @NonNull Size size) {
        int j = currentState;
        int j2 = j & 0x13;
        int j3 = j2 + (j ^ 0x13 | j2);
        nextState = j3 % 128;
        float frameHeight;
        float f;
        float f2;
        fit: {
            float sourceRatio;
            float frameRatio;
            fitHeight: {
                if (j3 % 2 == 0) {
                    sourceRatio = (float) size.getWidth() % size.getHeight();
                    frameRatio = (float) getFrameWidth() - getFrameHeight();
                    if (!(frameRatio < sourceRatio)) {
                        break fitHeight;
                    }
                } else {
                    sourceRatio = (float) size.getWidth() / size.getHeight();
                    frameRatio = (float) getFrameWidth() / getFrameHeight();
                    // Source wider than the frame uses the width-fit path below; equal or smaller
                    // source ratio breaks to the height-fit path.
                    if (!(frameRatio < sourceRatio)) {
                        break fitHeight;
                    }
                }
                // Source is wider than the frame: fit to the frame width
                Size size3 = new Size(getFrameWidth(), (int) (getFrameWidth() / sourceRatio));
                // Fraction of the source width that the rect covers.
                float f5 = (float) rect.width() / size.getWidth();
                // Rect width converted to frame pixels, since the scaled source spans the full
                // frame width.
                int sW = (int) (size3.getWidth() * f5);
                Size size4 = new Size(sW, (int) (sW / frameRatio));
                // size4 has the frame's aspect ratio with the rect's width, so this equals
                // frameWidth / sW. Example: frame 1080x1920, square source of 1000, rect width 500
                // gives sW 540, size4 540x960 and scale 1920 / 960 = 2.
                frameHeight = (float) getFrameHeight() / size4.getHeight();
                // Rect left edge converted to frame pixels.
                float leftCrop = rect.left * (size3.getWidth() * 1.0f / size.getWidth());
                // Distance from the rect's bottom to the source's bottom in frame pixels; Y
                // offsets are measured from the bottom edge.
                float cropBottom = (size.getHeight() - rect.bottom) * (size3.getHeight() * 1.0f / size.getHeight());
                // Empty vertical band left because the scaled source is shorter than the frame;
                // half of it lies below the centred source.
                int heightDiff = getFrameHeight() - size3.getHeight();
                f = computeCropOffset(leftCrop, getFrameWidth(), frameHeight);
                // Continuing the example, 840 / 2 plus a bottom gap of 270 gives edge 690, so
                // offsetY = (690 / 1920) * 2 / 1 = 0.71875.
                f2 = computeCropOffset(heightDiff / 2.0f + cropBottom, getFrameHeight(), frameHeight);
                int j4 = currentState;
                nextState = ((j4 & 0x19) + (j4 | 0x19)) % 128;
                break fit;
            }
            // Source is narrower than the frame: fit to the frame height
            Size size3 = new Size((int) (getFrameHeight() * sourceRatio), getFrameHeight());
            // Fraction of the source height that the rect covers, turned into frame pixels below
            // because here the scaled source spans the full frame height.
            float f5 = (float) rect.height() / size.getHeight();
            int sH = (int) (size3.getHeight() * f5);
            Size size4 = new Size((int) (sH * frameRatio), sH);
            // Equals frameHeight / sH: the zoom that makes the rect's height fill the frame.
            frameHeight = (float) getFrameHeight() / size4.getHeight();
            float leftCrop = rect.left * (size3.getWidth() * 1.0f / size.getWidth());
            float cropBottom = (size.getHeight() - rect.bottom) * (size3.getHeight() * 1.0f / size.getHeight());
            // Empty horizontal band beside the scaled source; half of it lies to the left, so it
            // is added to the left crop.
            int widthDiff = getFrameWidth() - size3.getWidth();
            f = computeCropOffset(widthDiff / 2.0f + leftCrop, getFrameWidth(), frameHeight);
            // No vertical band exists on this path, so only the bottom gap feeds the Y pivot.
            f2 = computeCropOffset(cropBottom, getFrameHeight(), frameHeight);
            int j4 = currentState;
            nextState = ((j4 ^ 0x75) + ((j4 & 0x75) << 1)) % 128;
        }
        // frameHeight holds the target scale computed above, so the animation runs from the
        // current scale to it.
        ValueAnimator createUpdateAnimator = createUpdateAnimator(this.scaleX, frameHeight);
        ValueAnimator createFloatAnimator = createFloatAnimator(this.offsetX, f);
        ValueAnimator createFloatAnimator2 = createFloatAnimator(this.offsetY, f2);
        createFloatAnimator.addUpdateListener(valueAnimator -> updateOffsetX(valueAnimator));
        createFloatAnimator2.addUpdateListener(valueAnimator -> updateOffsetY(valueAnimator));
        AnimatorSet animatorSet = new AnimatorSet();
        // Scale and both offsets start together and move in step.
        animatorSet.play(createUpdateAnimator).with(createFloatAnimator).with(createFloatAnimator2);
        // Posting to the main looper makes the set start on the main thread, whatever thread
        // called animateToFit.
        new Handler(Looper.getMainLooper()).post(() -> startAnimatorSet(animatorSet));
        int j5 = nextState + 33;
        currentState = j5 % 128;
        if (j5 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Writes the same factor to both axes without animation; a running scale animator overwrites
     * it on its next update.
     */
    private void setScale(float f) {
        int j = -2 - ~(nextState + 92);
        currentState = j % 128;
        if (j % 2 != 0) {
            this.scaleX = f;
            this.scaleY = f;
            int trap = 80 / 0;
        } else {
            this.scaleX = f;
            this.scaleY = f;
        }
    }

    private void updateScale(ValueAnimator valueAnimator) {
        int j = currentState;
        int j2 = -2 - ~(((j | 0x1a) << 1) - (j ^ 0x1a));
        nextState = j2 % 128;
        if (j2 % 2 == 0) {
            scaleY = scaleX = (float) valueAnimator.getAnimatedValue();
            throw null;
        }
        scaleY = scaleX = (float) valueAnimator.getAnimatedValue();
        currentState = (nextState + 1) % 128;
    }

    /**
     * Reflects the latest animation frame while animateToFit's animators run.
     */
    public final float getScaleX() {
        int j = currentState;
        int j2 = j ^ 0x73;
        int j3 = (j & 0x73 | j2) << 1;
        int j4 = -j2;
        int j5 = (((j3 | j4) << 1) - (j3 ^ j4)) % 128;
        nextState = j5;
        float f = scaleX;
        int j6 = (j5 & 0x4d) + (j5 | 0x4d);
        currentState = j6 % 128;
        if (j6 % 2 != 0) {
            throw null;
        }
        return f;
    }

    public final float getScaleY() {
        int j = currentState;
        int j2 = j ^ 1;
        int j3 = ((j & 1 | j2) << 1) - j2;
        nextState = j3 % 128;
        if (j3 % 2 == 0) {
            throw null;
        }
        return scaleY;
    }

    /**
     * Pivot fraction for X, as produced by computeCropOffset; 0.5 before any fit.
     */
    public final float getOffsetX() {
        int j = nextState;
        int j2 = (j ^ 0x3f | j & 0x3f) << 1;
        int j3 = -(~j & 0x3f | j & ~0x3f);
        int j4 = ((j2 | j3) << 1) - (j3 ^ j2);
        int j5 = j4 % 128;
        currentState = j5;
        int j6 = j4 % 2;
        float f = this.offsetX;
        if (j6 != 0) {
            int trap = 0 / 0;
        }
        j5 += 13;
        nextState = j5 % 128;
        if (j5 % 2 == 0) {
            throw null;
        }
        return f;
    }

    /**
     * Pivot fraction for Y, measured from the bottom edge of the frame.
     */
    public final float getOffsetY() {
        int j = currentState;
        int j2 = (j ^ 0x49) - ~((j & 0x49) << 1) - 1;
        int j3 = j2 % 128;
        nextState = j3;
        if (j2 % 2 == 0) {
            throw null;
        }
        float f = this.offsetY;
        int j4 = ((j3 | 0x35) << 1) - (j3 ^ 0x35);
        currentState = j4 % 128;
        if (j4 % 2 != 0) {
            throw null;
        }
        return f;
    }

    @Override
    @NonNull
    public final String toString() {
        int j = currentState;
        int j2 = j ^ 3;
        int j3 = (j & 3 | j2) << 1;
        int j4 = -j2;
        nextState = (((j3 | j4) << 1) - (j3 ^ j4)) % 128;
        // Uses the default locale, so the decimal separator may be a comma, and prints three
        // decimals per field.
        String format = String.format(Locale.getDefault(), "{sX=%.3f,sY=%.3f,offX=%.3f,offY=%.3f", Float.valueOf(this.scaleX), Float.valueOf(this.scaleY), Float.valueOf(this.offsetX), Float.valueOf(this.offsetY));
        int j5 = nextState;
        int j6 = j5 & 0x13;
        int j7 = ((j5 ^ 0x13 | j6) << 1) - ((j5 | 0x13) & ~j6);
        currentState = j7 % 128;
        if (j7 % 2 != 0) {
            throw null;
        }
        return format;
    }
}
