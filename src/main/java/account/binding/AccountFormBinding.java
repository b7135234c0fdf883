/*
 * Wraps an already built view tree whose root is a ConstraintLayout and keeps direct references to
 * 49 of its descendant views, so callers can reach them without repeating id lookups. The static
 * bind method is the only way to get an instance. It looks up each view by its AccountViewIds id
 * in a fixed order, and as soon as one lookup returns null it stops and throws a
 * NullPointerException naming that id's resource. When every lookup succeeds, bind passes the
 * views by position to the private constructor, which stores them in public final fields. getRoot
 * later returns the root that bind was given, and an instance holds no other state.
 */
package account.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.core.ui.components.BlockingOverlayLoadingView;
import at.ixvalor.android.feature.account.AccountViewIds;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * AccountFormBinding implements {@link ViewBinding}.
 */
public final class AccountFormBinding implements ViewBinding {
    /**
     * Root of the bound tree, kept private and reached only through getRoot; it is the same object
     * bind received, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Each public field holds a view that bind found under the root. All are final and set once in
     * the constructor, so a changed view tree needs a new bind call rather than a reassigned
     * field.
     */
    @NonNull
    public final MaterialAutoCompleteTextView accountDropdown;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ImageButton infoButton;

    @NonNull
    public final MaterialButton confirmButton;

    @NonNull
    public final MaterialButton cancelButton;

    @NonNull
    public final MaterialButton resendButton;

    @NonNull
    public final MaterialButton removeButton;

    @NonNull
    public final ImageButton clearButton;

    /**
     * The seven row layouts share one type and are told apart only by the id each was looked up
     * with.
     */
    @NonNull
    public final ConstraintLayout firstRowLayout;

    @NonNull
    public final ConstraintLayout secondRowLayout;

    @NonNull
    public final ConstraintLayout thirdRowLayout;

    @NonNull
    public final ConstraintLayout fourthRowLayout;

    @NonNull
    public final ConstraintLayout fifthRowLayout;

    @NonNull
    public final ConstraintLayout sixthRowLayout;

    @NonNull
    public final ConstraintLayout seventhRowLayout;

    @NonNull
    public final MaterialCardView primaryCard;

    @NonNull
    public final MaterialCardView secondaryCard;

    @NonNull
    public final View dividerView;

    /**
     * The edit fields and the TextInputLayout fields ibanLayout and phoneLayout are separate
     * lookups, and bind needs every one of them to be present.
     */
    @NonNull
    public final TextInputEditText ibanInput;

    @NonNull
    public final TextInputEditText phoneInput;

    @NonNull
    public final Group formGroup;

    @NonNull
    public final Group errorGroup;

    @NonNull
    public final Group loadingGroup;

    @NonNull
    public final Group contentGroup;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final ImageView iconImage;

    /**
     * Filled from AccountViewIds.scrollView, not from an id that matches this field name.
     */
    @NonNull
    public final ScrollView contentScrollView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextInputLayout ibanLayout;

    @NonNull
    public final TextInputLayout phoneLayout;

    @NonNull
    public final TextInputLayout amountLayout;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final TextView descriptionText;

    /**
     * The fourteen labels are all TextView and differ only by their ids; nothing in this class
     * gives them any further meaning.
     */
    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final TextView thirdLabel;

    @NonNull
    public final TextView fourthLabel;

    @NonNull
    public final TextView fifthLabel;

    @NonNull
    public final TextView sixthLabel;

    @NonNull
    public final TextView seventhLabel;

    @NonNull
    public final TextView eighthLabel;

    @NonNull
    public final TextView ninthLabel;

    @NonNull
    public final TextView tenthLabel;

    @NonNull
    public final TextView eleventhLabel;

    @NonNull
    public final TextView twelfthLabel;

    @NonNull
    public final TextView thirteenthLabel;

    @NonNull
    public final TextView fourteenthLabel;

    @NonNull
    public final BlockingOverlayLoadingView loadingOverlay;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null. Arguments are matched by position and many share a type, such as the sixteen TextView
     * parameters. Swapping two arguments in bind's call therefore still compiles but binds the
     * wrong views, so the order here, in the assignments and in that call must stay identical.
     */
    private AccountFormBinding(@NonNull final ConstraintLayout rootLayout,
            @NonNull final MaterialAutoCompleteTextView accountDropdown,
            @NonNull final ImageButton backButton, @NonNull final ImageButton infoButton,
            @NonNull final MaterialButton confirmButton,
            @NonNull final MaterialButton cancelButton, @NonNull final MaterialButton resendButton,
            @NonNull final MaterialButton removeButton, @NonNull final ImageButton clearButton,
            @NonNull final ConstraintLayout firstRowLayout,
            @NonNull final ConstraintLayout secondRowLayout,
            @NonNull final ConstraintLayout thirdRowLayout,
            @NonNull final ConstraintLayout fourthRowLayout,
            @NonNull final ConstraintLayout fifthRowLayout,
            @NonNull final ConstraintLayout sixthRowLayout,
            @NonNull final ConstraintLayout seventhRowLayout,
            @NonNull final MaterialCardView primaryCard,
            @NonNull final MaterialCardView secondaryCard, @NonNull final View dividerView,
            @NonNull final TextInputEditText ibanInput,
            @NonNull final TextInputEditText phoneInput, @NonNull final Group formGroup,
            @NonNull final Group errorGroup, @NonNull final Group loadingGroup,
            @NonNull final Group contentGroup, @NonNull final Guideline startGuideline,
            @NonNull final ImageView logoImage, @NonNull final ImageView iconImage,
            @NonNull final ScrollView contentScrollView,
            @NonNull final MaterialToolbar toolbar,
            @NonNull final TextInputLayout ibanLayout,
            @NonNull final TextInputLayout phoneLayout,
            @NonNull final TextInputLayout amountLayout, @NonNull final TextView headerText,
            @NonNull final TextView descriptionText, @NonNull final TextView firstLabel,
            @NonNull final TextView secondLabel, @NonNull final TextView thirdLabel,
            @NonNull final TextView fourthLabel, @NonNull final TextView fifthLabel,
            @NonNull final TextView sixthLabel, @NonNull final TextView seventhLabel,
            @NonNull final TextView eighthLabel, @NonNull final TextView ninthLabel,
            @NonNull final TextView tenthLabel, @NonNull final TextView eleventhLabel,
            @NonNull final TextView twelfthLabel, @NonNull final TextView thirteenthLabel,
            @NonNull final TextView fourteenthLabel,
            @NonNull final BlockingOverlayLoadingView loadingOverlay) {
        // Plain assignments with no checks; the non-null guarantee rests entirely on bind testing
        // each lookup before it calls this constructor.
        this.rootLayout = rootLayout;
        this.accountDropdown = accountDropdown;
        this.backButton = backButton;
        this.infoButton = infoButton;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.resendButton = resendButton;
        this.removeButton = removeButton;
        this.clearButton = clearButton;
        this.firstRowLayout = firstRowLayout;
        this.secondRowLayout = secondRowLayout;
        this.thirdRowLayout = thirdRowLayout;
        this.fourthRowLayout = fourthRowLayout;
        this.fifthRowLayout = fifthRowLayout;
        this.sixthRowLayout = sixthRowLayout;
        this.seventhRowLayout = seventhRowLayout;
        this.primaryCard = primaryCard;
        this.secondaryCard = secondaryCard;
        this.dividerView = dividerView;
        this.ibanInput = ibanInput;
        this.phoneInput = phoneInput;
        this.formGroup = formGroup;
        this.errorGroup = errorGroup;
        this.loadingGroup = loadingGroup;
        this.contentGroup = contentGroup;
        this.startGuideline = startGuideline;
        this.logoImage = logoImage;
        this.iconImage = iconImage;
        this.contentScrollView = contentScrollView;
        this.toolbar = toolbar;
        this.ibanLayout = ibanLayout;
        this.phoneLayout = phoneLayout;
        this.amountLayout = amountLayout;
        this.headerText = headerText;
        this.descriptionText = descriptionText;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
        this.sixthLabel = sixthLabel;
        this.seventhLabel = seventhLabel;
        this.eighthLabel = eighthLabel;
        this.ninthLabel = ninthLabel;
        this.tenthLabel = tenthLabel;
        this.eleventhLabel = eleventhLabel;
        this.twelfthLabel = twelfthLabel;
        this.thirteenthLabel = thirteenthLabel;
        this.fourteenthLabel = fourteenthLabel;
        this.loadingOverlay = loadingOverlay;
    }

    /**
     * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout, so callers get the
     * layout type without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Builds a binding from rootView by looking up each required child in turn. Every step first
     * stores the id in the shared id variable and then searches for it. So when a lookup yields
     * null and the code breaks out of the labelled block, id still holds the id that failed. For
     * example, if every view exists except the toolbar, 28 lookups succeed, id equals
     * AccountViewIds.toolbar at the break, and the exception message names that resource.
     */
    @NonNull
    public static AccountFormBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that its last value survives the break and can be
        // read by the error path below.
        int id;
        // The block ends in a return, so the statements after it run only when a break missingId
        // leaves the block early.
        missingId:

        {
            // id is overwritten before every lookup, so at any point it names the view currently
            // being searched for.
            id = AccountViewIds.accountDropdown;
            // ViewBindings.findChildViewById searches the children of rootView for the id and
            // returns null when none has it. The result type comes from the variable, so a view
            // with this id but of another class throws ClassCastException at the assignment and
            // never reaches the null check.
            MaterialAutoCompleteTextView accountDropdown = ViewBindings.findChildViewById(rootView, id);
            if (accountDropdown == null) {
                // Stops at the first missing view. Later views are not looked up, so each call
                // reports only one missing id even when several are absent.
                break missingId;
            }

            id = AccountViewIds.backButton;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = AccountViewIds.infoButton;
            ImageButton infoButton = ViewBindings.findChildViewById(rootView, id);
            if (infoButton == null) {
                break missingId;
            }

            id = AccountViewIds.confirmButton;
            MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = AccountViewIds.cancelButton;
            MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = AccountViewIds.resendButton;
            MaterialButton resendButton = ViewBindings.findChildViewById(rootView, id);
            if (resendButton == null) {
                break missingId;
            }

            id = AccountViewIds.removeButton;
            MaterialButton removeButton = ViewBindings.findChildViewById(rootView, id);
            if (removeButton == null) {
                break missingId;
            }

            id = AccountViewIds.clearButton;
            ImageButton clearButton = ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }

            id = AccountViewIds.firstRowLayout;
            ConstraintLayout firstRowLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstRowLayout == null) {
                break missingId;
            }

            id = AccountViewIds.secondRowLayout;
            ConstraintLayout secondRowLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondRowLayout == null) {
                break missingId;
            }

            id = AccountViewIds.thirdRowLayout;
            ConstraintLayout thirdRowLayout = ViewBindings.findChildViewById(rootView, id);
            if (thirdRowLayout == null) {
                break missingId;
            }

            id = AccountViewIds.fourthRowLayout;
            ConstraintLayout fourthRowLayout = ViewBindings.findChildViewById(rootView, id);
            if (fourthRowLayout == null) {
                break missingId;
            }

            id = AccountViewIds.fifthRowLayout;
            ConstraintLayout fifthRowLayout = ViewBindings.findChildViewById(rootView, id);
            if (fifthRowLayout == null) {
                break missingId;
            }

            id = AccountViewIds.sixthRowLayout;
            ConstraintLayout sixthRowLayout = ViewBindings.findChildViewById(rootView, id);
            if (sixthRowLayout == null) {
                break missingId;
            }

            id = AccountViewIds.seventhRowLayout;
            ConstraintLayout seventhRowLayout = ViewBindings.findChildViewById(rootView, id);
            if (seventhRowLayout == null) {
                break missingId;
            }

            id = AccountViewIds.primaryCard;
            MaterialCardView primaryCard = ViewBindings.findChildViewById(rootView, id);
            if (primaryCard == null) {
                break missingId;
            }

            id = AccountViewIds.secondaryCard;
            MaterialCardView secondaryCard = ViewBindings.findChildViewById(rootView, id);
            if (secondaryCard == null) {
                break missingId;
            }

            // Bound as a plain View, so a view of any class that carries this id satisfies the
            // lookup.
            id = AccountViewIds.dividerView;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = AccountViewIds.ibanInput;
            TextInputEditText ibanInput = ViewBindings.findChildViewById(rootView, id);
            if (ibanInput == null) {
                break missingId;
            }

            id = AccountViewIds.phoneInput;
            TextInputEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
            if (phoneInput == null) {
                break missingId;
            }

            // The four Group lookups follow. A Group is a ConstraintLayout helper rather than
            // visible content, but bind still fails if any of them is missing.
            id = AccountViewIds.formGroup;
            Group formGroup = ViewBindings.findChildViewById(rootView, id);
            if (formGroup == null) {
                break missingId;
            }

            id = AccountViewIds.errorGroup;
            Group errorGroup = ViewBindings.findChildViewById(rootView, id);
            if (errorGroup == null) {
                break missingId;
            }

            id = AccountViewIds.loadingGroup;
            Group loadingGroup = ViewBindings.findChildViewById(rootView, id);
            if (loadingGroup == null) {
                break missingId;
            }

            id = AccountViewIds.contentGroup;
            Group contentGroup = ViewBindings.findChildViewById(rootView, id);
            if (contentGroup == null) {
                break missingId;
            }

            id = AccountViewIds.startGuideline;
            Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
            if (startGuideline == null) {
                break missingId;
            }

            id = AccountViewIds.logoImage;
            ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = AccountViewIds.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            // The id is scrollView while the variable and field are named contentScrollView, so a
            // failure here reports the scrollView resource name.
            id = AccountViewIds.scrollView;
            ScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
            if (contentScrollView == null) {
                break missingId;
            }

            id = AccountViewIds.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = AccountViewIds.ibanLayout;
            TextInputLayout ibanLayout = ViewBindings.findChildViewById(rootView, id);
            if (ibanLayout == null) {
                break missingId;
            }

            id = AccountViewIds.phoneLayout;
            TextInputLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
            if (phoneLayout == null) {
                break missingId;
            }

            id = AccountViewIds.amountLayout;
            TextInputLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
            if (amountLayout == null) {
                break missingId;
            }

            id = AccountViewIds.headerText;
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            id = AccountViewIds.descriptionText;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            // The labels are looked up in ordinal order, so the lowest-numbered missing label is
            // the one reported.
            id = AccountViewIds.firstLabel;
            TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstLabel == null) {
                break missingId;
            }

            id = AccountViewIds.secondLabel;
            TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondLabel == null) {
                break missingId;
            }

            id = AccountViewIds.thirdLabel;
            TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
            if (thirdLabel == null) {
                break missingId;
            }

            id = AccountViewIds.fourthLabel;
            TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
            if (fourthLabel == null) {
                break missingId;
            }

            id = AccountViewIds.fifthLabel;
            TextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
            if (fifthLabel == null) {
                break missingId;
            }

            id = AccountViewIds.sixthLabel;
            TextView sixthLabel = ViewBindings.findChildViewById(rootView, id);
            if (sixthLabel == null) {
                break missingId;
            }

            id = AccountViewIds.seventhLabel;
            TextView seventhLabel = ViewBindings.findChildViewById(rootView, id);
            if (seventhLabel == null) {
                break missingId;
            }

            id = AccountViewIds.eighthLabel;
            TextView eighthLabel = ViewBindings.findChildViewById(rootView, id);
            if (eighthLabel == null) {
                break missingId;
            }

            id = AccountViewIds.ninthLabel;
            TextView ninthLabel = ViewBindings.findChildViewById(rootView, id);
            if (ninthLabel == null) {
                break missingId;
            }

            id = AccountViewIds.tenthLabel;
            TextView tenthLabel = ViewBindings.findChildViewById(rootView, id);
            if (tenthLabel == null) {
                break missingId;
            }

            id = AccountViewIds.eleventhLabel;
            TextView eleventhLabel = ViewBindings.findChildViewById(rootView, id);
            if (eleventhLabel == null) {
                break missingId;
            }

            id = AccountViewIds.twelfthLabel;
            TextView twelfthLabel = ViewBindings.findChildViewById(rootView, id);
            if (twelfthLabel == null) {
                break missingId;
            }

            id = AccountViewIds.thirteenthLabel;
            TextView thirteenthLabel = ViewBindings.findChildViewById(rootView, id);
            if (thirteenthLabel == null) {
                break missingId;
            }

            id = AccountViewIds.fourteenthLabel;
            TextView fourteenthLabel = ViewBindings.findChildViewById(rootView, id);
            if (fourteenthLabel == null) {
                break missingId;
            }

            // Last lookup, so a missing overlay is reported only after every other view in the
            // list was found.
            id = AccountViewIds.loadingOverlay;
            BlockingOverlayLoadingView loadingOverlay = ViewBindings.findChildViewById(rootView, id);
            if (loadingOverlay == null) {
                break missingId;
            }

            // Reached only when all 49 lookups succeeded. The cast of rootView is not checked
            // earlier, so a root that is not a ConstraintLayout throws ClassCastException here
            // even though all the children were found.
            return new AccountFormBinding((ConstraintLayout) rootView, accountDropdown, backButton, infoButton,
                    confirmButton, cancelButton, resendButton, removeButton, clearButton, firstRowLayout, secondRowLayout,
                    thirdRowLayout, fourthRowLayout, fifthRowLayout, sixthRowLayout, seventhRowLayout, primaryCard,
                    secondaryCard, dividerView, ibanInput, phoneInput, formGroup, errorGroup, loadingGroup, contentGroup,
                    startGuideline, logoImage, iconImage, contentScrollView, toolbar, ibanLayout, phoneLayout, amountLayout,
                    headerText, descriptionText, firstLabel, secondLabel, thirdLabel, fourthLabel, fifthLabel, sixthLabel,
                    seventhLabel, eighthLabel, ninthLabel, tenthLabel, eleventhLabel, twelfthLabel, thirteenthLabel,
                    fourteenthLabel, loadingOverlay);
        }
        // Turns the numeric id left by the failed lookup into its resource name for a readable
        // message. getResourceName throws Resources.NotFoundException instead if the id is not a
        // known resource.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports a missing required view at bind time instead of leaving a null field to fail at
        // first use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
