/*
 * Gives typed access to the views of one inflated layout built around an amount input. The static
 * bind method looks up each required child view by its IbanIds constant. It throws a
 * NullPointerException naming the first ID it cannot find, and only when every view is present
 * does it hand them to the private constructor. The views then stay in public final fields, and
 * the root is reached through getRoot. Nothing here inflates a layout or changes a view; it only
 * resolves and holds references.
 */
package app.iban.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.core.ui.components.MonetaryAmountEditText;
import at.ixvalor.android.feature.iban.IbanIds;
import at.ixvalor.android.feature.iban.components.PagingBottomBar;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class IbanAmountBinding implements ViewBinding {
    /**
     * Kept private so callers go through getRoot; it is the same object that was passed to bind,
     * cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final PagingBottomBar pagingBar;
    @NonNull
    public final MonetaryAmountEditText etAmount;
    /**
     * Holds the view found under IbanIds.ibanInput, which bind receives as its ibanInput local.
     */
    @NonNull
    public final TextInputEditText etDescription;
    @NonNull
    public final ScrollView scrollContent;
    @NonNull
    public final MaterialToolbar tbMain;
    @NonNull
    public final TextInputLayout inputLayoutFirst;
    @NonNull
    public final TextInputLayout inputLayoutSecond;
    /**
     * Holds the view found under IbanIds.amountTextOne; tvTotalAmount below is filled from
     * IbanIds.amountTextTwo.
     */
    @NonNull
    public final TextView tvFee;
    @NonNull
    public final TextView tvTotalAmount;
    @NonNull
    public final TextView textThree;
    /**
     * Found under IbanIds.textRow15, the same constant IbanOverviewBinding uses for its textRow15
     * field, so changing that ID touches both bindings.
     */
    @NonNull
    public final TextView textFour;

    /**
     * Private so that instances exist only through bind, which has already checked each argument
     * for null. Several parameters share a type, such as the four TextViews, so a swapped argument
     * in bind would still compile and would silently put the wrong view in a field.
     */
    private IbanAmountBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull Barrier barrier,
            @NonNull PagingBottomBar pagingBar,
            @NonNull MonetaryAmountEditText amountInput,
            @NonNull TextInputEditText ibanInput,
            @NonNull ScrollView scrollContent,
            @NonNull MaterialToolbar toolbar,
            @NonNull TextInputLayout inputLayoutFirst,
            @NonNull TextInputLayout inputLayoutSecond,
            @NonNull TextView textOne,
            @NonNull TextView textTwo,
            @NonNull TextView textThree,
            @NonNull TextView textFour) {
        this.rootLayout = rootLayout;
        this.barrier = barrier;
        this.pagingBar = pagingBar;
        this.etAmount = amountInput;
        this.etDescription = ibanInput;
        this.scrollContent = scrollContent;
        this.tbMain = toolbar;
        this.inputLayoutFirst = inputLayoutFirst;
        this.inputLayoutSecond = inputLayoutSecond;
        this.tvFee = textOne;
        this.tvTotalAmount = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static IbanAmountBinding bind(@NonNull View view) {
        // Lookups run in a fixed order, and each failure returns through missingId, which throws,
        // so only the first absent ID is reported. ViewBindings.findChildViewById searches below
        // the given root, not the root itself. If the view under an ID has a class other than the
        // local's type, the assignment throws ClassCastException instead of the missingId message.
        Barrier barrier = ViewBindings.findChildViewById(view, IbanIds.barrier);
        if (barrier == null) {
            return missingId(view, IbanIds.barrier);
        }
        PagingBottomBar pagingBar = ViewBindings.findChildViewById(view, IbanIds.amountPagingBar);
        if (pagingBar == null) {
            return missingId(view, IbanIds.amountPagingBar);
        }
        MonetaryAmountEditText amountInput = ViewBindings.findChildViewById(view, IbanIds.amountInput);
        if (amountInput == null) {
            return missingId(view, IbanIds.amountInput);
        }
        TextInputEditText ibanInput = ViewBindings.findChildViewById(view, IbanIds.ibanInput);
        if (ibanInput == null) {
            return missingId(view, IbanIds.ibanInput);
        }
        ScrollView scrollContent = ViewBindings.findChildViewById(view, IbanIds.scrollContent);
        if (scrollContent == null) {
            return missingId(view, IbanIds.scrollContent);
        }
        MaterialToolbar toolbar = ViewBindings.findChildViewById(view, IbanIds.toolbar);
        if (toolbar == null) {
            return missingId(view, IbanIds.toolbar);
        }
        TextInputLayout inputLayoutFirst = ViewBindings.findChildViewById(view, IbanIds.inputLayoutFirst);
        if (inputLayoutFirst == null) {
            return missingId(view, IbanIds.inputLayoutFirst);
        }
        TextInputLayout inputLayoutSecond = ViewBindings.findChildViewById(view, IbanIds.inputLayoutSecond);
        if (inputLayoutSecond == null) {
            return missingId(view, IbanIds.inputLayoutSecond);
        }
        TextView textOne = ViewBindings.findChildViewById(view, IbanIds.amountTextOne);
        if (textOne == null) {
            return missingId(view, IbanIds.amountTextOne);
        }
        TextView textTwo = ViewBindings.findChildViewById(view, IbanIds.amountTextTwo);
        if (textTwo == null) {
            return missingId(view, IbanIds.amountTextTwo);
        }
        TextView textThree = ViewBindings.findChildViewById(view, IbanIds.amountTextThree);
        if (textThree == null) {
            return missingId(view, IbanIds.amountTextThree);
        }
        TextView textFour = ViewBindings.findChildViewById(view, IbanIds.textRow15);
        if (textFour == null) {
            return missingId(view, IbanIds.textRow15);
        }
        // The cast requires the bound root to be a ConstraintLayout; any other root type throws
        // ClassCastException here, after all child lookups have already succeeded.
        return new IbanAmountBinding(
                (ConstraintLayout) view,
                barrier,
                pagingBar,
                amountInput,
                ibanInput,
                scrollContent,
                toolbar,
                inputLayoutFirst,
                inputLayoutSecond,
                textOne,
                textTwo,
                textThree,
                textFour);
    }

    /**
     * Always throws; the return type lets callers write {@code return missingId(...)}.
     */
    @NonNull
    private static IbanAmountBinding missingId(@NonNull View root, int missingId) {
        // Turns the numeric ID into its resource name in the package:type/entry form, so the
        // exception message points at the layout entry. getResourceName throws
        // Resources.NotFoundException if the ID is unknown to these resources.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
