/*
 * Binds a store detail view on a LinearLayout root, finding the store card content, the primary
 * and secondary buttons and the store map layout by id, in that order. If any of them is missing,
 * bind stops with an exception naming the first absent id. A complete set is returned as final
 * public fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.ViewIds;
import at.ixvalor.android.storelocator.ui.component.StoreCardContentView;
import at.ixvalor.android.storelocator.ui.layout.StoreMapLayout;

public final class StoreDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final StoreCardContentView cardContent;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final StoreMapLayout mapLayout;

    private StoreDetailBinding(@NonNull LinearLayout rootView,
            @NonNull StoreCardContentView cardContent, @NonNull Button primaryButton,
            @NonNull Button secondaryButton, @NonNull StoreMapLayout mapLayout) {
        this.rootView = rootView;
        this.cardContent = cardContent;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.mapLayout = mapLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StoreDetailBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup. For example, when only the secondary button is
        // missing, id holds ViewIds.secondaryButton at the break, and the card content and primary
        // button found before it are discarded.
        missingId: {
            id = ViewIds.storeCardContent;
            StoreCardContentView cardContent = ViewBindings.findChildViewById(rootView, id);
            if (cardContent == null) {
                break missingId;
            }

            id = ViewIds.primaryButton;
            Button primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = ViewIds.secondaryButton;
            Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = ViewIds.storeMap;
            StoreMapLayout mapLayout = ViewBindings.findChildViewById(rootView, id);
            if (mapLayout == null) {
                break missingId;
            }

            // The LinearLayout cast happens after all four lookups, so a wrong root type shows up
            // as ClassCastException, not as the missing view message.
            return new StoreDetailBinding((LinearLayout) rootView, cardContent, primaryButton,
                    secondaryButton, mapLayout);
        }
        // getResourceName turns the failed id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
