/*
 * Binds a view tree rooted in a ConstraintLayout to 16 typed references: five PscCardContentView
 * cards, five MaterialCardView option cards, a scroll view, a toolbar, three PscPreferenceView
 * entries and a PscDisclaimerView. bind looks each one up by its AccountViewIds id in a fixed
 * order and throws a NullPointerException naming the first id it cannot find. Otherwise it passes
 * the views by position to the private constructor, which stores them in final fields that never
 * change. getRoot returns the root that bind was given.
 */
package account.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.core.ui.components.PscCardContentView;
import at.ixvalor.android.core.ui.components.PscDisclaimerView;
import at.ixvalor.android.feature.account.AccountViewIds;
import at.ixvalor.android.feature.account.PscPreferenceView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

/**
 * AccountPreferencesBinding implements {@link ViewBinding}.
 */
public final class AccountPreferencesBinding implements ViewBinding {
    /**
     * Private root, reached only through getRoot; it is the rootView passed to bind, after a cast.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Each public field is set once in the constructor, from a lookup that bind has already
     * checked for null.
     */
    @NonNull
    public final PscCardContentView firstContentCard;

    @NonNull
    public final PscCardContentView secondContentCard;

    @NonNull
    public final PscCardContentView thirdContentCard;

    @NonNull
    public final PscCardContentView fourthContentCard;

    @NonNull
    public final PscCardContentView fifthContentCard;

    @NonNull
    public final MaterialCardView firstOptionCard;

    @NonNull
    public final MaterialCardView secondOptionCard;

    @NonNull
    public final MaterialCardView thirdOptionCard;

    @NonNull
    public final MaterialCardView fourthOptionCard;

    @NonNull
    public final MaterialCardView fifthOptionCard;

    @NonNull
    public final ScrollView settingsScrollView;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * disclaimerView sits between the preference views in the fields, the parameters and the
     * lookup order, so the order follows position in that list and not type.
     */
    @NonNull
    public final PscPreferenceView firstPreference;

    @NonNull
    public final PscDisclaimerView disclaimerView;

    @NonNull
    public final PscPreferenceView secondPreference;

    @NonNull
    public final PscPreferenceView thirdPreference;

    /**
     * Only bind calls this, and only after every lookup succeeded. Arguments are matched by
     * position and several share a type, so the order of bind's call must match this list exactly,
     * or views of the same type are swapped without any compile error.
     */
    private AccountPreferencesBinding(@NonNull final ConstraintLayout rootLayout,
            @NonNull final PscCardContentView firstContentCard,
            @NonNull final PscCardContentView secondContentCard,
            @NonNull final PscCardContentView thirdContentCard,
            @NonNull final PscCardContentView fourthContentCard,
            @NonNull final PscCardContentView fifthContentCard,
            @NonNull final MaterialCardView firstOptionCard,
            @NonNull final MaterialCardView secondOptionCard,
            @NonNull final MaterialCardView thirdOptionCard,
            @NonNull final MaterialCardView fourthOptionCard,
            @NonNull final MaterialCardView fifthOptionCard,
            @NonNull final ScrollView settingsScrollView,
            @NonNull final MaterialToolbar toolbar,
            @NonNull final PscPreferenceView firstPreference,
            @NonNull final PscDisclaimerView disclaimerView,
            @NonNull final PscPreferenceView secondPreference,
            @NonNull final PscPreferenceView thirdPreference) {
        this.rootLayout = rootLayout;
        this.firstContentCard = firstContentCard;
        this.secondContentCard = secondContentCard;
        this.thirdContentCard = thirdContentCard;
        this.fourthContentCard = fourthContentCard;
        this.fifthContentCard = fifthContentCard;
        this.firstOptionCard = firstOptionCard;
        this.secondOptionCard = secondOptionCard;
        this.thirdOptionCard = thirdOptionCard;
        this.fourthOptionCard = fourthOptionCard;
        this.fifthOptionCard = fifthOptionCard;
        this.settingsScrollView = settingsScrollView;
        this.toolbar = toolbar;
        this.firstPreference = firstPreference;
        this.disclaimerView = disclaimerView;
        this.secondPreference = secondPreference;
        this.thirdPreference = thirdPreference;
    }

    /**
     * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Uses the same lookup scheme as AccountFormBinding.bind: id is set before each search, so
     * after a break out of the labelled block it names the view that was missing. For example, if
     * only disclaimerView is absent, the first thirteen lookups succeed, id holds
     * AccountViewIds.disclaimerView at the break, and the thrown message names that resource.
     */
    @NonNull
    public static AccountPreferencesBinding bind(@NonNull View rootView) {
        int id;
        // The block ends in a return, so the error path after it runs only through a break.
        missingId:

        {
            id = AccountViewIds.firstContentCard;
            // Null means no child of rootView carries the id. A view with the id but of another
            // class throws ClassCastException at this assignment instead.
            PscCardContentView firstContentCard = ViewBindings.findChildViewById(rootView, id);
            if (firstContentCard == null) {
                break missingId;
            }

            id = AccountViewIds.secondContentCard;
            PscCardContentView secondContentCard = ViewBindings.findChildViewById(rootView, id);
            if (secondContentCard == null) {
                break missingId;
            }

            id = AccountViewIds.thirdContentCard;
            PscCardContentView thirdContentCard = ViewBindings.findChildViewById(rootView, id);
            if (thirdContentCard == null) {
                break missingId;
            }

            id = AccountViewIds.fourthContentCard;
            PscCardContentView fourthContentCard = ViewBindings.findChildViewById(rootView, id);
            if (fourthContentCard == null) {
                break missingId;
            }

            id = AccountViewIds.fifthContentCard;
            PscCardContentView fifthContentCard = ViewBindings.findChildViewById(rootView, id);
            if (fifthContentCard == null) {
                break missingId;
            }

            id = AccountViewIds.firstOptionCard;
            MaterialCardView firstOptionCard = ViewBindings.findChildViewById(rootView, id);
            if (firstOptionCard == null) {
                break missingId;
            }

            id = AccountViewIds.secondOptionCard;
            MaterialCardView secondOptionCard = ViewBindings.findChildViewById(rootView, id);
            if (secondOptionCard == null) {
                break missingId;
            }

            id = AccountViewIds.thirdOptionCard;
            MaterialCardView thirdOptionCard = ViewBindings.findChildViewById(rootView, id);
            if (thirdOptionCard == null) {
                break missingId;
            }

            id = AccountViewIds.fourthOptionCard;
            MaterialCardView fourthOptionCard = ViewBindings.findChildViewById(rootView, id);
            if (fourthOptionCard == null) {
                break missingId;
            }

            id = AccountViewIds.fifthOptionCard;
            MaterialCardView fifthOptionCard = ViewBindings.findChildViewById(rootView, id);
            if (fifthOptionCard == null) {
                break missingId;
            }

            // Uses the scrollView id that AccountFormBinding also looks up, stored here as
            // settingsScrollView.
            id = AccountViewIds.scrollView;
            ScrollView settingsScrollView = ViewBindings.findChildViewById(rootView, id);
            if (settingsScrollView == null) {
                break missingId;
            }

            // toolbar is another id that both bindings look up.
            id = AccountViewIds.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = AccountViewIds.firstPreference;
            PscPreferenceView firstPreference = ViewBindings.findChildViewById(rootView, id);
            if (firstPreference == null) {
                break missingId;
            }

            id = AccountViewIds.disclaimerView;
            PscDisclaimerView disclaimerView = ViewBindings.findChildViewById(rootView, id);
            if (disclaimerView == null) {
                break missingId;
            }

            id = AccountViewIds.secondPreference;
            PscPreferenceView secondPreference = ViewBindings.findChildViewById(rootView, id);
            if (secondPreference == null) {
                break missingId;
            }

            id = AccountViewIds.thirdPreference;
            PscPreferenceView thirdPreference = ViewBindings.findChildViewById(rootView, id);
            if (thirdPreference == null) {
                break missingId;
            }

            // The root cast is first checked here, so a rootView that is not a ConstraintLayout
            // throws ClassCastException even when all sixteen children were found.
            return new AccountPreferencesBinding((ConstraintLayout) rootView, firstContentCard, secondContentCard,
                    thirdContentCard, fourthContentCard, fifthContentCard, firstOptionCard, secondOptionCard,
                    thirdOptionCard, fourthOptionCard, fifthOptionCard, settingsScrollView, toolbar, firstPreference,
                    disclaimerView, secondPreference, thirdPreference);
        }
        // Turns the failed id into its resource name for the message. An id the resources do not
        // know throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
