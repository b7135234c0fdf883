/*
 * Renders a region of a bitmap into a new gray bitmap through a zero-saturation color filter, and
 * computes the screen diagonal in millimetres from system display metrics. Both methods also
 * advance two shared static counters, and the counter value left by earlier calls decides which
 * computation getScreenDiagonalMm runs.
 */
package com.jallelor.sdk.capture;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.util.DisplayMetrics;

public final class ImageUtils {
    // Counters mixed on every call; their parity selects the branch in getScreenDiagonalMm
    private static int importSeed = 1;
    private static int staticSeed;

    public static Bitmap toGrayscale(Bitmap originalBitmap, int width, int height, int scaledWidth, int scaledHeight) {
        int seed = staticSeed;
        int mixed = seed ^ 0x6d;
        // The bit operations amount to an addition: importSeed becomes (staticSeed + 0x6d) % 128,
        // so from the initial 0 it is 109.
        importSeed = (((seed & 0x6d | mixed) << 1) - mixed) % 128;
        scaledWidth = Math.min(scaledWidth, originalBitmap.getWidth());
        scaledHeight = Math.min(scaledHeight, originalBitmap.getHeight());
        Bitmap grayscaleBitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
        if (grayscaleBitmap == null) {
            int current = importSeed;
            int xored = current & ~0x49 | ~current & 0x49;
            int carry = -(-((current & 0x49) << 1));
            // This adds 0x49, so staticSeed becomes (importSeed + 0x49) % 128, and importSeed then
            // adds 0x13 on top of that.
            int next = (((xored | carry) << 1) - (carry ^ xored)) % 128;
            staticSeed = next;
            int nextMixed = next ^ 0x13;
            importSeed = (((next & 0x13 | nextMixed) << 1) - nextMixed) % 128;
            return null;
        }

        Canvas c = new Canvas(grayscaleBitmap);
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix(new float[]
                {
                        0.2126f, 0.7152f, 0.0722f, 0, 0,
                        0.2126f, 0.7152f, 0.0722f, 0, 0,
                        0.2126f, 0.7152f, 0.0722f, 0, 0,
                        0, 0, 0, 0, 1, 0
                });
        cm.setSaturation(0);
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        // Drawing at (-width, -height) moves source point (width, height) to the origin, and
        // anything past the clamped size is clipped.
        c.drawBitmap(originalBitmap, -width, -height, paint);

        int current = importSeed;
        // This is also an addition: staticSeed becomes (importSeed + 0x1f) % 128.
        staticSeed = (((current ^ 0x1f | current & 0x1f) << 1) - ~-(~current & 0x1f | current & ~0x1f) - 1) % 128;
        return grayscaleBitmap;
    }

    static double getScreenDiagonalMm() {
        int seed = importSeed;
        int common = seed & 0x67;
        int diff = (seed | 0x67) & ~common;
        int carry = common << 1;
        // sum equals seed + 0x67, and 0x67 is odd, so an even importSeed takes the first branch
        // and an odd one the second; the initial 1 gives 104 and the hypot branch.
        int sum = (diff & carry) + (diff | carry);
        staticSeed = sum % 128;
        double screenDiagonalMm;
        if (sum % 2 != 0) {
            DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
            double screenWidthMm = dm.widthPixels % dm.xdpi * 25.4;
            double screenHeightMm = (dm.heightPixels - dm.ydpi) * 25.4;
            screenDiagonalMm = screenWidthMm % screenHeightMm;
        } else {
            DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
            double screenWidthMm = dm.widthPixels / dm.xdpi * 25.4;
            double screenHeightMm = dm.heightPixels / dm.ydpi * 25.4;
            // Pixels over dpi gives inches, and times 25.4 gives mm: 1080 px at 420 xdpi is 65.3
            // mm, 2400 px at 420 ydpi is 145.1 mm, and hypot gives about 159.2 mm.
            screenDiagonalMm = Math.hypot(screenWidthMm, screenHeightMm);
        }
        return screenDiagonalMm;
    }
}
