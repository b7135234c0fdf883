/*
 * Wraps a MaterialCardView item that contains one store card content view. inflate inflates the
 * layout detached, adds it to parent only when attachToParent is true, and hands the root to bind.
 * bind finds the store_card child or throws with its resource name, then casts the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.ViewIds;
import at.ixvalor.android.LayoutResources;
import at.ixvalor.android.storelocator.ui.component.StoreCardContentView;

import com.google.android.material.card.MaterialCardView;

public final class StoreCardItemBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;
    @NonNull
    public final StoreCardContentView storeCard;

    private StoreCardItemBinding(@NonNull MaterialCardView rootView,
            @NonNull StoreCardContentView storeCard) {
        this.rootView = rootView;
        this.storeCard = storeCard;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static StoreCardItemBinding inflate(@NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater use parent for layout parameters,
        // while the addView call below does the attaching.
        android.view.View root = inflater.inflate(LayoutResources.store_card_item, parent, false);
        // A null parent with attachToParent true fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StoreCardItemBinding bind(@NonNull View rootView) {
        int id = ViewIds.store_card;
        StoreCardContentView storeCard = ViewBindings.findChildViewById(rootView, id);
        if (storeCard == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast happens after the lookup, so a missing child is reported before a wrong root
        // type.
        return new StoreCardItemBinding(((MaterialCardView) rootView), storeCard);
    }
}
