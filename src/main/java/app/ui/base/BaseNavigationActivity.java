package app.ui.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.AnimRes;
import androidx.annotation.AnimatorRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import at.ixvalor.android.ViewIds;

import app.playservices.BaseLoginFragment;
import app.playservices.InjectableFragment;

/**
 * Base activity that shows its fragments in a single container.
 *
 * @param <V> The ViewBinding type for this activity
 */
public abstract class BaseNavigationActivity<V extends androidx.viewbinding.ViewBinding> extends BaseToolbarActivity<V> {

    // ───────────────────────────────────────────────────────────
    // Helper Methods
    // ───────────────────────────────────────────────────────────

    private void replaceFragment(Fragment fragment, boolean add_to_back_stack) {
        // A null fragment is ignored and the container's visibility is left unchanged.
        if (fragment != null) {
            final FragmentTransaction fragment_transaction = getSupportFragmentManager().beginTransaction().replace(ViewIds.fragmentContainer, fragment);
            if (add_to_back_stack) {
                fragment_transaction.addToBackStack(null);
            }

            // Plain commit throws if state is already saved, unlike showFragmentWithAnimation.
            fragment_transaction.commit();

            // Ensure container is visible
            findViewById(ViewIds.fragmentContainer).setVisibility(View.VISIBLE);
        }
    }

    private void notifyCurrentFragment() {
        // The fragment currently in the container, or null if it is empty.
        final Fragment top = getSupportFragmentManager().findFragmentById(ViewIds.fragmentContainer);

        // Both checks are separate, so a fragment of both types gets both calls.
        if (top instanceof BaseLoginFragment) {
            ((BaseLoginFragment) top).onInjectReady();
        }

        if (top instanceof InjectableFragment) {
            ((InjectableFragment) top).onInjectReady();
        }
    }

    // ───────────────────────────────────────────────────────────
    // Abstract Methods
    // ───────────────────────────────────────────────────────────

    /**
     * Creates the initial fragment to show when the activity starts.
     *
     * @return The fragment to display initially
     */
    protected abstract Fragment createInitialFragment();

    /**
     * Shows a new fragment in the fragment container.
     * Note: The initial fragment is shown automatically via {@link #createInitialFragment()}.
     *
     * @param fragment The fragment to show
     */
    protected void showFragment(Fragment fragment) {
        replaceFragment(fragment, false);
    }

    protected void showFragmentWithAnimation(Fragment fragment, @AnimRes @AnimatorRes int enter_animation, @AnimRes @AnimatorRes int exit_animation) {
        if (fragment != null) {
            // Never added to the back stack.
            FragmentTransaction fragment_transaction = getSupportFragmentManager().beginTransaction().setCustomAnimations(enter_animation, exit_animation).replace(ViewIds.fragmentContainer, fragment);
            // With state saved, this commit does not throw, but the change may be lost on restore.
            if (getSupportFragmentManager().isStateSaved()) {
                fragment_transaction.commitAllowingStateLoss();
            } else {
                fragment_transaction.commit();
            }
            // Ensure container is visible
            findViewById(ViewIds.fragmentContainer).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // Runs before super, so the fragment is still on top when notified.
        notifyCurrentFragment();
        super.onBackPressed();
    }

    @Override
    protected void onPostCreate(@Nullable final Bundle saved_instance_state) {
        // Runs after onCreate, so the container exists. On restore the fragment manager brings
        // back the last fragment, and adding another would duplicate it.
        super.onPostCreate(saved_instance_state);

        // Only show initial fragment if not restoring from saved state
        if (saved_instance_state == null) {
            showFragment(createInitialFragment());
        }
    }
}
