/*
 * Indeterminate progress bar recolored at construction with a blend of two theme colors.
 */
package at.ixvalor.android.core.ui.components;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.annotation.ColorInt;

import colors.ColorUtilsKt;

import theme.TintColorAttrs;

public class TintedProgressBar extends ProgressBar {

    public TintedProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTint();
    }

    private void applyTint() {
        // mutate keeps the color filter off other bars that share the same drawable state.
        Drawable drawable = getIndeterminateDrawable().mutate();
        @ColorInt int startColor = ColorUtilsKt.resolveColor(this, TintColorAttrs.tintStartColor);
        @ColorInt int endColor = ColorUtilsKt.resolveColor(this, TintColorAttrs.tintEndColor);
        int blendedColor = ColorUtilsKt.blend(startColor, endColor, 0.6f);
        // SRC_IN keeps the drawable's shape and alpha but replaces its color.
        drawable.setColorFilter(blendedColor, PorterDuff.Mode.SRC_IN);
    }
}
