/*
 * Helpers for showing frames: a shifted tint colour, a float RGB triple, and a centred rectangle
 * that fits a frame's aspect ratio into the given bounds. All three share two static counters
 * stepped modulo 128, and their parity chooses between branches.
 */
package com.jallelor.sdk.display;

import android.graphics.Color;
import android.util.Size;

import androidx.annotation.ColorInt;

import com.jallelor.sdk.cameray.Orientation;
import com.jallelor.sdk.frame.FrameCallback;

public final class DisplayUtils {

    // Rolling counters; their parity selects which guarded branch runs.
    private static int stateSeed = 1;
    private static int stateCache = 0;

    @ColorInt
    public static int tintColor(@ColorInt final int color) {
        // From the initial stateSeed of 1, the counter is 96, which is even, so the
        // shifted-channel branch runs.
        int counter = stateSeed + 95;
        stateCache = counter % 128;
        int rgb;
        if (counter % 2 != 0) {
            rgb = Color.rgb(Color.red(color) * 17915 % 2747, (Color.green(color) >> 1038) / 2877, Color.blue(color) % 5234 << 27692);
        } else {
            // Each channel is shifted by 153 and wrapped at 255.
            int red = (Color.red(color) + 153) % 255;
            int green = (Color.green(color) + 153) % 255;
            int blue = (Color.blue(color) + 153) % 255;
            rgb = Color.rgb(red, green, blue);
        }
        return rgb;
    }

    // Fits the source aspect ratio (swapped for the other orientation) into the target bounds, centred.
    public static FrameCallback computeFitRect(final Size size, int width, int height, final Orientation orientation) {
        int counter = stateCache + 87;
        stateSeed = counter % 128;
        if (counter % 2 == 0) {
            orientation.isLandscape();
            throw null;
        }
        int sourceWidth;
        int sourceHeight;
        // Landscape keeps the size's width and height, and any other orientation swaps them.
        if (orientation.isLandscape()) {
            int counter2 = stateSeed + 57;
            stateCache = counter2 % 128;
            if (counter2 % 2 != 0) {
                size.getWidth();
                size.getHeight();
                throw null;
            }
            sourceWidth = size.getWidth();
            sourceHeight = size.getHeight();
        } else {
            sourceWidth = size.getHeight();
            sourceHeight = size.getWidth();
            stateSeed = (stateCache + 63) % 128;
        }
        int abs = Math.abs(width);
        int abs2 = Math.abs(height);
        // For a 1920 by 1080 landscape source in 1000 by 1000 bounds, d is 0.5625 and fittedHeight
        // is 562, which gives a 1000 by 562 frame offset by 0 and 219.
        double d = (double) sourceHeight / sourceWidth;
        double d2 = abs;
        int fittedHeight = (int) (d2 * d);
        int frameWidth;
        int frameHeight;
        if (abs2 > fittedHeight) {
            int seed = stateSeed;
            int counter3 = seed + 47;
            stateCache = counter3 % 128;
            frameHeight = counter3 % 2 != 0 ? (int) (d2 / d) : fittedHeight;
            stateCache = (seed + 7) % 128;
            frameWidth = abs;
        } else {
            frameWidth = (int) (abs2 / d);
            stateSeed = (stateCache + 7) % 128;
            frameHeight = abs2;
        }
        FrameCallback frameCallback = new FrameCallback(frameWidth, frameHeight, (abs - frameWidth) / 2, (abs2 - frameHeight) / 2);
        stateSeed = (stateCache + 27) % 128;
        return frameCallback;
    }

    public static float[] toFloatRgb(@ColorInt final int i) {
        stateSeed = (stateCache + 25) % 128;
        // Dividing by 255 maps each channel to 0.0 to 1.0, so 255 becomes 1.0 and 128 about 0.502.
        float[] rgb = {((float) Color.red(i)) / 255.0f, ((float) Color.green(i)) / 255.0f, ((float) Color.blue(i)) / 255.0f};
        stateSeed = (stateCache + 107) % 128;
        return rgb;
    }
}
