/*
 * Wraps a root view that is itself a MaterialCardView. There are no child lookups, so bind only
 * checks for null and casts.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

public final class CardViewBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final MaterialCardView cardView;

    private CardViewBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cardView) {
        this.rootView = rootView;
        this.cardView = cardView;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CardViewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The root is the card, so rootView and cardView hold the same object; a root of any other
        // type fails this cast with ClassCastException.
        MaterialCardView cardView = (MaterialCardView) rootView;
        return new CardViewBinding(cardView, cardView);
    }
}
