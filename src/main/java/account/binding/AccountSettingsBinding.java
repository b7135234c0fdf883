/*
 * Holds typed references to the views of an account settings screen under a ConstraintLayout root:
 * a toolbar, a scroll view, an image, two buttons, two text views, two PscCardContentView views
 * and three MaterialCardView cards. Only the static bind method creates instances, because the
 * constructor is private. bind resolves each view by its AccountViewIds constant, stops at the
 * first one that is absent, and otherwise hands all of them to the constructor to store in final
 * fields. getRoot returns the root view.
 */
package account.binding;

import android.view.View;
import android.widget.ImageView;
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

public final class AccountSettingsBinding implements ViewBinding {
    /**
     * Private, and exposed only through getRoot. It holds the same object passed to bind, after
     * the cast.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * All public fields are final and non-null for any instance, because bind passes a view only
     * after its null check has passed.
     */
    @NonNull
    public final MaterialButton firstSettingsButton;
    @NonNull
    public final MaterialButton secondSettingsButton;
    @NonNull
    public final PscCardContentView firstSettingsContent;
    @NonNull
    public final PscCardContentView secondSettingsContent;
    @NonNull
    public final MaterialCardView firstSettingsCard;
    @NonNull
    public final MaterialCardView secondSettingsCard;
    /**
     * There are three cards but only two PscCardContentView fields. The binding does not tie any
     * card to a content view.
     */
    @NonNull
    public final MaterialCardView thirdSettingsCard;
    @NonNull
    public final ImageView settingsImage;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final TextView firstSettingsText;
    @NonNull
    public final TextView secondSettingsText;

    /**
     * The constructor only assigns fields and performs no checks. It is private, so every instance
     * comes through bind's lookups.
     */
    private AccountSettingsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialButton firstSettingsButton,
            @NonNull MaterialButton secondSettingsButton,
            @NonNull PscCardContentView firstSettingsContent,
            @NonNull PscCardContentView secondSettingsContent,
            @NonNull MaterialCardView firstSettingsCard,
            @NonNull MaterialCardView secondSettingsCard,
            @NonNull MaterialCardView thirdSettingsCard,
            @NonNull ImageView settingsImage,
            @NonNull ScrollView scrollView,
            @NonNull MaterialToolbar toolbar,
            @NonNull TextView firstSettingsText,
            @NonNull TextView secondSettingsText
    ) {
        this.rootView = rootView;
        this.firstSettingsButton = firstSettingsButton;
        this.secondSettingsButton = secondSettingsButton;
        this.firstSettingsContent = firstSettingsContent;
        this.secondSettingsContent = secondSettingsContent;
        this.firstSettingsCard = firstSettingsCard;
        this.secondSettingsCard = secondSettingsCard;
        this.thirdSettingsCard = thirdSettingsCard;
        this.settingsImage = settingsImage;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.firstSettingsText = firstSettingsText;
        this.secondSettingsText = secondSettingsText;
    }
    /**
     * Returns the stored root as a ConstraintLayout rather than the plain View declared by
     * ViewBinding.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    // Looks up every required child view; throws naming the first one that is missing.
    @NonNull
    public static AccountSettingsBinding bind(@NonNull View rootView) {
        // The single id variable is overwritten before each of the twelve lookups. After a failure
        // it still holds the ID that came back null, which the error message relies on.
        int id;
        id = AccountViewIds.firstSettingsButton;
        // A null result means no view with this ID exists under rootView. A view of the wrong type
        // instead fails the cast with ClassCastException.
        MaterialButton firstSettingsButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (firstSettingsButton != null) {
            id = AccountViewIds.secondSettingsButton;
            MaterialButton secondSettingsButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (secondSettingsButton != null) {
                id = AccountViewIds.firstSettingsContent;
                PscCardContentView firstSettingsContent = (PscCardContentView) ViewBindings.findChildViewById(rootView, id);
                if (firstSettingsContent != null) {
                    id = AccountViewIds.secondSettingsContent;
                    PscCardContentView secondSettingsContent = (PscCardContentView) ViewBindings.findChildViewById(rootView, id);
                    if (secondSettingsContent != null) {
                        id = AccountViewIds.firstSettingsCard;
                        MaterialCardView firstSettingsCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
                        if (firstSettingsCard != null) {
                            id = AccountViewIds.secondSettingsCard;
                            MaterialCardView secondSettingsCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
                            if (secondSettingsCard != null) {
                                id = AccountViewIds.thirdSettingsCard;
                                MaterialCardView thirdSettingsCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
                                if (thirdSettingsCard != null) {
                                    // The image, scroll view, toolbar and both texts are checked
                                    // only after all buttons, content views and cards were found.
                                    // For example, if secondSettingsButton and settingsImage are
                                    // both missing, the error names secondSettingsButton.
                                    id = AccountViewIds.settingsImage;
                                    ImageView settingsImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (settingsImage != null) {
                                        // This is the same scrollView ID constant the details and
                                        // form bindings look for.
                                        id = AccountViewIds.scrollView;
                                        ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
                                        if (scrollView != null) {
                                            id = AccountViewIds.toolbar;
                                            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
                                            if (toolbar != null) {
                                                id = AccountViewIds.firstSettingsText;
                                                TextView firstSettingsText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (firstSettingsText != null) {
                                                    id = AccountViewIds.secondSettingsText;
                                                    TextView secondSettingsText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (secondSettingsText != null) {

                                                        // This line is reached only when every lookup
                                                        // returned non-null. rootView is cast to
                                                        // ConstraintLayout only here, so a
                                                        // non-ConstraintLayout root fails with
                                                        // ClassCastException after all children were found.
                                                        return new AccountSettingsBinding(
                                                                (ConstraintLayout) rootView,
                                                                firstSettingsButton,
                                                                secondSettingsButton,
                                                                firstSettingsContent,
                                                                secondSettingsContent,
                                                                firstSettingsCard,
                                                                secondSettingsCard,
                                                                thirdSettingsCard,
                                                                settingsImage,
                                                                scrollView,
                                                                toolbar,
                                                                firstSettingsText,
                                                                secondSettingsText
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
        // Control gets here from the first failed check. The numeric id is converted to its full
        // resource name for the message, and getResourceName throws Resources.NotFoundException if
        // no resource has that ID.
        String resourceName = rootView.getResources().getResourceName(id);
        // Failure is reported as NullPointerException rather than a checked exception, so bind's
        // callers are not forced to handle it.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
