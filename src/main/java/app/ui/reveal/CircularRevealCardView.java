/*
 * Provides a MaterialCardView that also declares the CircularRevealWidget interface. The View
 * overrides draw and isOpaque call the card's own versions, and actualDraw and actualIsOpaque do
 * the same. Both paths therefore give identical output, and no reveal clipping or overlay is
 * applied anywhere in this class.
 */
package app.ui.reveal;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;

import com.google.android.material.circularreveal.CircularRevealWidget;

/**
 * Card view that also implements CircularRevealWidget; drawing and opacity are left to MaterialCardView.
 */
public class CircularRevealCardView extends MaterialCardView implements CircularRevealWidget {

    @Override
    public void buildCircularRevealCache() {
        throw null;
    }

    @Override
    public void destroyCircularRevealCache() {
        throw null;
    }

    @Override
    public void draw(Canvas canvas) {
        // Calls only the card's drawing, so no reveal clip or scrim is added here.
        super.draw(canvas);
    }

    @Nullable
    public Drawable getCircularRevealOverlayDrawable() {
        throw null;
    }

    @Override
    public int getCircularRevealScrimColor() {
        throw null;
    }

    @Override
    @Nullable
    public CircularRevealWidget.RevealInfo getRevealInfo() {
        throw null;
    }

    @Override
    public boolean isOpaque() {
        // Gives the same answer as actualIsOpaque, because both defer to the card.
        return super.isOpaque();
    }

    @Override
    public void setCircularRevealOverlayDrawable(@Nullable Drawable drawable) {
        throw null;
    }

    @Override
    public void setCircularRevealScrimColor(@ColorInt int color) {
        throw null;
    }

    @Override
    public void setRevealInfo(@Nullable CircularRevealWidget.RevealInfo revealInfo) {
        throw null;
    }

    /**
     * The reveal helper's calls to draw and ask for opacity without reveal go straight to the card.
     */
    @Override
    public void actualDraw(Canvas canvas) {
        super.draw(canvas);
    }

    @Override
    public boolean actualIsOpaque() {
        // Returns the card's own opacity, matching isOpaque above.
        return super.isOpaque();
    }

    protected CircularRevealCardView() {
        super(null, null);
    }
}
