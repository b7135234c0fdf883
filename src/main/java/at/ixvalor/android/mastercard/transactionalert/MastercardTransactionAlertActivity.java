/*
 * Hosts the transaction alert screen in a plain frame whose navigation host supplies the fragment,
 * and wires the toolbar the fragment hands in to the navigation controller. Up presses that the
 * navigation graph cannot handle fall back to this activity, which either closes itself or defers
 * to the platform's parent-activity navigation.
 */
package at.ixvalor.android.mastercard.transactionalert;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import at.ixvalor.android.ViewIds;
import at.ixvalor.android.core.common.navigation.ToolbarHost;
import app.ui.base.BaseBindingActivity;
import app.ui.binding.FrameLayoutBinding;
import dagger.android.AndroidInjection;

public class MastercardTransactionAlertActivity extends BaseBindingActivity<FrameLayoutBinding>
        implements ToolbarHost, AppBarConfiguration.OnNavigateUpListener {
    @Override
    protected FrameLayoutBinding inflateBinding(@NonNull LayoutInflater inflater) {
        return FrameLayoutBinding.inflate(inflater);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Its injector serves the alert fragment (AndroidSupportInjection finds it through this activity).
        AndroidInjection.inject(this);
        // Injection runs before super.onCreate because fragments restored during super.onCreate
        // may already ask this activity's injector for their dependencies.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void attachToolbar(@NonNull Toolbar toolbar) {
        NavController navController = Navigation.findNavController(this, ViewIds.navHostFragment);
        // Registering this activity as the fallback makes NavigationUI call onNavigateUp when the
        // graph has no destination to go up to, such as at its start destination.
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder().setFallbackOnNavigateUpListener(this).build();
        NavigationUI.setupWithNavController(toolbar, navController, appBarConfiguration);
    }

    @Override
    public boolean onNavigateUp() {
        // With no parent activity intent, up simply finishes this activity instead of attempting
        // parent navigation.
        if (getParentActivityIntent() == null) {
            finish();
            return true;
        } else {
            return super.onNavigateUp();
        }
    }
}
