/*
 * Holds typed references to the views of an account details screen: a ConstraintLayout root with a
 * toolbar, a scroll view, a button, a text view, five MaterialCardView cards and five
 * PscCardContentView views. The constructor is private, so the static bind method is the only way
 * to get an instance. bind looks each view up by its AccountViewIds constant under the given root
 * and passes them all to the constructor, which stores them in final fields. Callers then read the
 * public fields directly and reach the root through getRoot.
 */
package account.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import at.ixvalor.android.core.ui.components.PscCardContentView;
import at.ixvalor.android.feature.account.AccountViewIds;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AccountDetailsBinding implements ViewBinding {
    /**
     * The root is typed as ConstraintLayout because bind casts the view it is given. It is kept
     * private, so getRoot is the only way to reach it.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final MaterialButton detailsButton;
    @NonNull
    public final PscCardContentView firstDetailsContent;
    @NonNull
    public final PscCardContentView secondDetailsContent;
    @NonNull
    public final PscCardContentView thirdDetailsContent;
    @NonNull
    public final PscCardContentView fourthDetailsContent;
    @NonNull
    public final PscCardContentView fifthDetailsContent;
    @NonNull
    public final MaterialCardView firstDetailsCard;
    @NonNull
    public final MaterialCardView secondDetailsCard;
    @NonNull
    public final MaterialCardView thirdDetailsCard;
    @NonNull
    public final MaterialCardView fourthDetailsCard;
    @NonNull
    public final MaterialCardView fifthDetailsCard;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final TextView detailsText;

    /**
     * The constructor stores each argument as given and does no checks of its own. It relies on
     * bind having already rejected every null.
     */
    private AccountDetailsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialButton detailsButton,
            @NonNull PscCardContentView firstDetailsContent,
            @NonNull PscCardContentView secondDetailsContent,
            @NonNull PscCardContentView thirdDetailsContent,
            @NonNull PscCardContentView fourthDetailsContent,
            @NonNull PscCardContentView fifthDetailsContent,
            @NonNull MaterialCardView firstDetailsCard,
            @NonNull MaterialCardView secondDetailsCard,
            @NonNull MaterialCardView thirdDetailsCard,
            @NonNull MaterialCardView fourthDetailsCard,
            @NonNull MaterialCardView fifthDetailsCard,
            @NonNull ScrollView scrollView,
            @NonNull MaterialToolbar toolbar,
            @NonNull TextView detailsText
    ) {
        this.rootView = rootView;
        this.detailsButton = detailsButton;
        this.firstDetailsContent = firstDetailsContent;
        this.secondDetailsContent = secondDetailsContent;
        this.thirdDetailsContent = thirdDetailsContent;
        this.fourthDetailsContent = fourthDetailsContent;
        this.fifthDetailsContent = fifthDetailsContent;
        this.firstDetailsCard = firstDetailsCard;
        this.secondDetailsCard = secondDetailsCard;
        this.thirdDetailsCard = thirdDetailsCard;
        this.fourthDetailsCard = fourthDetailsCard;
        this.fifthDetailsCard = fifthDetailsCard;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.detailsText = detailsText;
    }
    /**
     * Narrows the return type of ViewBinding.getRoot from View to ConstraintLayout, so callers can
     * use ConstraintLayout methods without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    // Looks up every required child view; throws naming the first one that is missing.
    @NonNull
    public static AccountDetailsBinding bind(@NonNull View rootView) {
        // id is reassigned just before each lookup. When a lookup returns null, control drops out
        // of the nested ifs with id still holding that view's ID, so the message at the end can
        // name it.
        int id;
        id = AccountViewIds.detailsButton;
        // findChildViewById returns null when no view with this ID is found under rootView. If a
        // view with the ID exists but is not a MaterialButton, the cast throws ClassCastException
        // rather than reaching the missing-view message.
        MaterialButton detailsButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (detailsButton != null) {
            // Lookups run in a fixed order, and each runs only if every earlier one succeeded.
            // With both firstDetailsContent and toolbar missing, the check stops at
            // firstDetailsContent, so only that ID appears in the message and the toolbar is never
            // searched for.
            id = AccountViewIds.firstDetailsContent;
            PscCardContentView firstDetailsContent = (PscCardContentView) ViewBindings.findChildViewById(rootView, id);
            if (firstDetailsContent != null) {
                id = AccountViewIds.secondDetailsContent;
                PscCardContentView secondDetailsContent = (PscCardContentView) ViewBindings.findChildViewById(rootView, id);
                if (secondDetailsContent != null) {
                    id = AccountViewIds.thirdDetailsContent;
                    PscCardContentView thirdDetailsContent = (PscCardContentView) ViewBindings.findChildViewById(rootView, id);
                    if (thirdDetailsContent != null) {
                        id = AccountViewIds.fourthDetailsContent;
                        PscCardContentView fourthDetailsContent = (PscCardContentView) ViewBindings.findChildViewById(rootView, id);
                        if (fourthDetailsContent != null) {
                            id = AccountViewIds.fifthDetailsContent;
                            PscCardContentView fifthDetailsContent = (PscCardContentView) ViewBindings.findChildViewById(rootView, id);
                            if (fifthDetailsContent != null) {
                                // The five cards are looked up after the five content views. The
                                // binding keeps them as ten separate fields and does not relate
                                // any card to any content view.
                                id = AccountViewIds.firstDetailsCard;
                                MaterialCardView firstDetailsCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
                                if (firstDetailsCard != null) {
                                    id = AccountViewIds.secondDetailsCard;
                                    MaterialCardView secondDetailsCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
                                    if (secondDetailsCard != null) {
                                        id = AccountViewIds.thirdDetailsCard;
                                        MaterialCardView thirdDetailsCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
                                        if (thirdDetailsCard != null) {
                                            id = AccountViewIds.fourthDetailsCard;
                                            MaterialCardView fourthDetailsCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
                                            if (fourthDetailsCard != null) {
                                                id = AccountViewIds.fifthDetailsCard;
                                                MaterialCardView fifthDetailsCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
                                                if (fifthDetailsCard != null) {
                                                    // scrollView and toolbar use the same AccountViewIds
                                                    // constants as the settings and form bindings. Each
                                                    // of those layouts must therefore carry views with
                                                    // these IDs for its bind to succeed.
                                                    id = AccountViewIds.scrollView;
                                                    ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
                                                    if (scrollView != null) {
                                                        id = AccountViewIds.toolbar;
                                                        MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
                                                        if (toolbar != null) {
                                                            id = AccountViewIds.detailsText;
                                                            TextView detailsText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (detailsText != null) {

                                                                // This line is reached only when all fourteen child
                                                                // lookups succeeded. The cast of rootView to
                                                                // ConstraintLayout happens here, after the children,
                                                                // so a root of another type raises
                                                                // ClassCastException only once every child was
                                                                // found.
                                                                return new AccountDetailsBinding(
                                                                        (ConstraintLayout) rootView,
                                                                        detailsButton,
                                                                        firstDetailsContent,
                                                                        secondDetailsContent,
                                                                        thirdDetailsContent,
                                                                        fourthDetailsContent,
                                                                        fifthDetailsContent,
                                                                        firstDetailsCard,
                                                                        secondDetailsCard,
                                                                        thirdDetailsCard,
                                                                        fourthDetailsCard,
                                                                        fifthDetailsCard,
                                                                        scrollView,
                                                                        toolbar,
                                                                        detailsText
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
                    }
                }
            }
        }
        // Control reaches this line by falling out of whichever if failed first. getResourceName
        // turns the numeric id into its full resource name, and it throws
        // Resources.NotFoundException instead if the id has no resource.
        String resourceName = rootView.getResources().getResourceName(id);
        // A missing required view is signalled with NullPointerException, so code that wants to
        // handle a failed bind must catch that type. Nothing is returned on this path.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
