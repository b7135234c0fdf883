/*
 * Binds four buttons from a ConstraintLayout-rooted layout, and can also inflate that layout
 * first. inflate builds the view tree from LayoutResources.fourButtons, optionally adds it to the
 * parent, then hands the root to bind. bind looks up each button by id in a fixed order and
 * throws, naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import at.ixvalor.android.ViewIds;
import at.ixvalor.android.LayoutResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FourButtonsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnAccountDetails;

    @NonNull
    public final Button btnMyPlan;

    @NonNull
    public final Button btnShareQrCode;

    @NonNull
    public final Button btnCancel;

    private FourButtonsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAccountDetails,
            @NonNull Button btnMyPlan, @NonNull Button btnShareQrCode,
            @NonNull Button btnCancel) {
        this.rootView = rootView;
        this.btnAccountDetails = btnAccountDetails;
        this.btnMyPlan = btnMyPlan;
        this.btnShareQrCode = btnShareQrCode;
        this.btnCancel = btnCancel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FourButtonsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from parent
        // without adding the view, and the attach happens separately below. With a null parent the
        // root gets no such params.
        View root = inflater.inflate(LayoutResources.fourButtons, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException after the layout has already been inflated.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FourButtonsBinding bind(@NonNull View rootView) {
        int id;
        // Leaves the block with the id of the first required view that is missing.
        missingId: {
            id = ViewIds.fourButtonsFirstButton;
            Button btnAccountDetails = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnAccountDetails == null) {
                break missingId;
            }

            // btnMyPlan is found under ViewIds.actionButton, the id that DialogButtonsBinding uses
            // for firstButton. Lookups go by id only, so the field names and the id names need not
            // match.
            id = ViewIds.actionButton;
            Button btnMyPlan = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnMyPlan == null) {
                break missingId;
            }

            id = ViewIds.fourButtonsThirdButton;
            Button btnShareQrCode = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnShareQrCode == null) {
                break missingId;
            }

            id = ViewIds.fourButtonsFourthButton;
            Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            return new FourButtonsBinding((ConstraintLayout) rootView, btnAccountDetails, btnMyPlan,
                    btnShareQrCode, btnCancel);
        }
        // Example: btnAccountDetails and btnMyPlan are found but btnShareQrCode is missing, so id
        // is ViewIds.fourButtonsThirdButton and that name is reported. btnCancel is never looked
        // up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
