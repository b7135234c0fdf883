/*
 * Holds typed references to the views of an input form under a ConstraintLayout root: a toolbar, a
 * scroll view, a button, a PscDisclaimerView, three TextInputEditText fields and three
 * TextInputLayout containers. The private constructor leaves bind as the only entry point. bind
 * looks up each view by its AccountViewIds constant, throws on the first one it cannot find, and
 * otherwise passes all of them to the constructor. Callers use the public final fields and
 * getRoot.
 */
package account.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import at.ixvalor.android.core.ui.components.PscDisclaimerView;
import at.ixvalor.android.feature.account.AccountViewIds;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InputFormBinding implements ViewBinding {
    /**
     * Private, and reached only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final MaterialButton formButton;
    @NonNull
    public final PscDisclaimerView formDisclaimer;
    /**
     * The input fields and the layouts are kept as separate fields. Nothing here checks that an
     * edit text sits inside the layout with the matching ordinal.
     */
    @NonNull
    public final TextInputEditText firstFormInput;
    @NonNull
    public final TextInputEditText secondFormInput;
    @NonNull
    public final TextInputEditText thirdFormInput;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final TextInputLayout firstFormInputLayout;
    @NonNull
    public final TextInputLayout secondFormInputLayout;
    @NonNull
    public final TextInputLayout thirdFormInputLayout;

    /**
     * The constructor assigns each argument with no validation. Non-null values are guaranteed by
     * bind's checks.
     */
    private InputFormBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialButton formButton,
            @NonNull PscDisclaimerView formDisclaimer,
            @NonNull TextInputEditText firstFormInput,
            @NonNull TextInputEditText secondFormInput,
            @NonNull TextInputEditText thirdFormInput,
            @NonNull ScrollView scrollView,
            @NonNull MaterialToolbar toolbar,
            @NonNull TextInputLayout firstFormInputLayout,
            @NonNull TextInputLayout secondFormInputLayout,
            @NonNull TextInputLayout thirdFormInputLayout
    ) {
        this.rootView = rootView;
        this.formButton = formButton;
        this.formDisclaimer = formDisclaimer;
        this.firstFormInput = firstFormInput;
        this.secondFormInput = secondFormInput;
        this.thirdFormInput = thirdFormInput;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.firstFormInputLayout = firstFormInputLayout;
        this.secondFormInputLayout = secondFormInputLayout;
        this.thirdFormInputLayout = thirdFormInputLayout;
    }
    /**
     * Returns the root typed as ConstraintLayout instead of View.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    // Looks up every required child view; throws naming the first one that is missing.
    @NonNull
    public static InputFormBinding bind(@NonNull View rootView) {
        // id is updated before every lookup. When one returns null, it still holds that view's ID
        // for the message after the nested ifs.
        int id;
        id = AccountViewIds.formButton;
        // findChildViewById yields null when the ID is not found under rootView. A view with the
        // right ID but another type fails the cast with ClassCastException instead.
        MaterialButton formButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (formButton != null) {
            id = AccountViewIds.formDisclaimer;
            PscDisclaimerView formDisclaimer = (PscDisclaimerView) ViewBindings.findChildViewById(rootView, id);
            if (formDisclaimer != null) {
                id = AccountViewIds.firstFormInput;
                TextInputEditText firstFormInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                if (firstFormInput != null) {
                    id = AccountViewIds.secondFormInput;
                    TextInputEditText secondFormInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                    if (secondFormInput != null) {
                        id = AccountViewIds.thirdFormInput;
                        TextInputEditText thirdFormInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                        if (thirdFormInput != null) {
                            id = AccountViewIds.scrollView;
                            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
                            if (scrollView != null) {
                                id = AccountViewIds.toolbar;
                                MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
                                if (toolbar != null) {
                                    // The three layouts are searched only after all three edit
                                    // texts, the scroll view and the toolbar were found. If
                                    // thirdFormInput and firstFormInputLayout are both absent, the
                                    // message names thirdFormInput.
                                    id = AccountViewIds.firstFormInputLayout;
                                    TextInputLayout firstFormInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (firstFormInputLayout != null) {
                                        id = AccountViewIds.secondFormInputLayout;
                                        TextInputLayout secondFormInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (secondFormInputLayout != null) {
                                            id = AccountViewIds.thirdFormInputLayout;
                                            TextInputLayout thirdFormInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (thirdFormInputLayout != null) {

                                                // This line is reached only after all ten lookups
                                                // succeeded. The root cast to ConstraintLayout
                                                // happens here, so a root of another type fails with
                                                // ClassCastException only once every child was
                                                // found.
                                                return new InputFormBinding(
                                                        (ConstraintLayout) rootView,
                                                        formButton,
                                                        formDisclaimer,
                                                        firstFormInput,
                                                        secondFormInput,
                                                        thirdFormInput,
                                                        scrollView,
                                                        toolbar,
                                                        firstFormInputLayout,
                                                        secondFormInputLayout,
                                                        thirdFormInputLayout
                                                );
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from the first failed check. The id is turned into its resource name for the
        // message, and Resources.NotFoundException is thrown instead if the ID has no resource.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
