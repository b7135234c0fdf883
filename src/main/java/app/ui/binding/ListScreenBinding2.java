/*
 * Binds a list screen whose root must be a LinearLayout. bind finds an empty card, an error card,
 * a progress bar, a recycler, a toolbar and a title text under the root and returns them together.
 * The two cards share a type but come from separate ids, so both must be present. Any missing
 * child, checked in that order, ends binding with an exception naming its id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.ViewIds;
import at.ixvalor.android.core.ui.components.PscEmptyCard;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Instances are immutable holders: every view field is final and is set once by the private
 * constructor, called from bind.
 */
public final class ListScreenBinding2 implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final PscEmptyCard emptyCard;

    @NonNull
    public final PscEmptyCard errorCard;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView titleText;

    private ListScreenBinding2(@NonNull LinearLayout rootView, @NonNull PscEmptyCard emptyCard,
            @NonNull PscEmptyCard errorCard, @NonNull ProgressBar progressBar,
            @NonNull RecyclerView recyclerView, @NonNull MaterialToolbar toolbar,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.emptyCard = emptyCard;
        this.errorCard = errorCard;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListScreenBinding2 bind(@NonNull View rootView) {
        int id;
        // If both the empty card and the recycler were missing, only ViewIds.emptyCard would be
        // reported, because the block breaks at the first null and id does not change after that.
        missingId: {
            id = ViewIds.emptyCard;
            PscEmptyCard emptyCard = ViewBindings.findChildViewById(rootView, id);
            if (emptyCard == null) {
                break missingId;
            }

            id = ViewIds.errorCard;
            PscEmptyCard errorCard = ViewBindings.findChildViewById(rootView, id);
            if (errorCard == null) {
                break missingId;
            }

            id = ViewIds.listProgress;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = ViewIds.listRecycler;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Uses the same ViewIds.toolbar id as AppBarBinding.
            id = ViewIds.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = ViewIds.listTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The cast is checked only after every child has been found, so a root of another type
            // fails with ClassCastException rather than with the missing view message.
            return new ListScreenBinding2((LinearLayout) rootView, emptyCard, errorCard,
                    progressBar, recyclerView, toolbar, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
