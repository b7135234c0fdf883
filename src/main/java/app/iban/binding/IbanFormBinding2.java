/*
 * Holds the root ConstraintLayout and fifteen required child views of an entry form: an IBAN field
 * and a holder-name field with their TextInputLayouts, two buttons, a paging bar, a toolbar, an
 * info card, separators, header and footer text, and an inner content layout. bind looks up every
 * child under the given root by an IbanIds constant in a fixed order. It passes the results to the
 * private constructor, which stores them in final fields that callers read directly. A missing
 * view aborts binding with a NullPointerException naming the first absent resource.
 */
package app.iban.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.feature.iban.IbanIds;
import at.ixvalor.android.feature.iban.components.IbanEditText;
import at.ixvalor.android.feature.iban.components.PagingBottomBar;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class IbanFormBinding2 implements ViewBinding {
    /**
     * Same object that was passed to bind, cast to ConstraintLayout; getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final PagingBottomBar pagingBar;
    /**
     * Holds the view found under IbanIds.primaryButton.
     */
    @NonNull
    public final Button btnScanCode;
    /**
     * Holds the view found under IbanIds.secondaryButton.
     */
    @NonNull
    public final Button btnUploadCode;
    /**
     * A ConstraintLayout found by id under the root, separate from rootLayout.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final MaterialCardView infoCard;
    @NonNull
    public final View separatorTop;
    @NonNull
    public final View separatorBottom;
    /**
     * Typed as the feature's IbanEditText, so the view under IbanIds.ibanInput must be of that
     * class.
     */
    @NonNull
    public final IbanEditText ibanInput;
    /**
     * Holds the view found under IbanIds.holderNameInput.
     */
    @NonNull
    public final TextInputEditText etRecipientName;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final MaterialToolbar tbMain;
    @NonNull
    public final TextInputLayout ibanLayout;
    @NonNull
    public final TextInputLayout holderLayout;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final TextView footerText;

    /**
     * Private, so bind is the only caller; bind has already ruled out null arguments, and the two
     * Button parameters must stay in primary, secondary order to reach btnScanCode and
     * btnUploadCode.
     */
    private IbanFormBinding2(@NonNull ConstraintLayout rootLayout,
                             @NonNull PagingBottomBar pagingBar, @NonNull Button primaryButton, @NonNull Button secondaryButton,
                             @NonNull ConstraintLayout contentLayout, @NonNull MaterialCardView infoCard,
                             @NonNull View separatorTop, @NonNull View separatorBottom, @NonNull IbanEditText ibanInput,
                             @NonNull TextInputEditText holderNameInput, @NonNull ScrollView scrollView,
                             @NonNull MaterialToolbar toolbar, @NonNull TextInputLayout ibanLayout,
                             @NonNull TextInputLayout holderLayout, @NonNull TextView headerText,
                             @NonNull TextView footerText) {
        this.rootLayout = rootLayout;
        this.pagingBar = pagingBar;
        this.btnScanCode = primaryButton;
        this.btnUploadCode = secondaryButton;
        this.contentLayout = contentLayout;
        this.infoCard = infoCard;
        this.separatorTop = separatorTop;
        this.separatorBottom = separatorBottom;
        this.ibanInput = ibanInput;
        this.etRecipientName = holderNameInput;
        this.scrollView = scrollView;
        this.tbMain = toolbar;
        this.ibanLayout = ibanLayout;
        this.holderLayout = holderLayout;
        this.headerText = headerText;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static IbanFormBinding2 bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // Fifteen lookups run in this order; the first that returns null breaks out and is the
        // only one reported, even if later ones would also fail.
        missingId: {
            id = IbanIds.pagingBar;
            PagingBottomBar pagingBar = ViewBindings.findChildViewById(rootView, id);
            if (pagingBar == null) {
                break missingId;
            }

            id = IbanIds.primaryButton;
            Button primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = IbanIds.secondaryButton;
            Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = IbanIds.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = IbanIds.infoCard;
            MaterialCardView infoCard = ViewBindings.findChildViewById(rootView, id);
            if (infoCard == null) {
                break missingId;
            }

            id = IbanIds.separatorTop;
            View separatorTop = ViewBindings.findChildViewById(rootView, id);
            if (separatorTop == null) {
                break missingId;
            }

            id = IbanIds.separatorBottom;
            View separatorBottom = ViewBindings.findChildViewById(rootView, id);
            if (separatorBottom == null) {
                break missingId;
            }

            id = IbanIds.ibanInput;
            IbanEditText ibanInput = ViewBindings.findChildViewById(rootView, id);
            if (ibanInput == null) {
                break missingId;
            }

            id = IbanIds.holderNameInput;
            TextInputEditText holderNameInput = ViewBindings.findChildViewById(rootView, id);
            if (holderNameInput == null) {
                break missingId;
            }

            id = IbanIds.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // Uses the id constant named toolbar; the result becomes tbMain.
            id = IbanIds.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = IbanIds.ibanLayout;
            TextInputLayout ibanLayout = ViewBindings.findChildViewById(rootView, id);
            if (ibanLayout == null) {
                break missingId;
            }

            id = IbanIds.holderLayout;
            TextInputLayout holderLayout = ViewBindings.findChildViewById(rootView, id);
            if (holderLayout == null) {
                break missingId;
            }

            // IbanConfirmBinding looks up the same IbanIds.headerText constant, but each lookup
            // only searches the root given to its own bind.
            id = IbanIds.headerText;
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            id = IbanIds.footerText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeeded; the root must be a
            // ConstraintLayout, or the cast throws a ClassCastException.
            return new IbanFormBinding2((ConstraintLayout) rootView, pagingBar, primaryButton,
                    secondaryButton, contentLayout, infoCard, separatorTop, separatorBottom, ibanInput,
                    holderNameInput, scrollView, toolbar, ibanLayout, holderLayout, headerText,
                    footerText);
        }
        // Reached only via a break, so id names the failed lookup; getResourceName gives its
        // "package:type/entry" form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
