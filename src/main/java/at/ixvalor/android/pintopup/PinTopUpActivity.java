/*
 * Hosts the PIN top-up screens inside a navigation fragment container, with Hilt injection
 * supplied by PinTopUpBaseActivity. When a toolbar is attached, the toolbar is driven by the
 * NavController of the nav host fragment. Up presses the controller cannot handle fall back to
 * this activity's onNavigateUp().
 */
package at.ixvalor.android.pintopup;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.Navigation;

import at.ixvalor.android.ViewIds;

import app.ui.binding.FragmentContainerBinding;

import at.ixvalor.android.core.common.navigation.ToolbarHost;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

@Deprecated(forRemoval = true)
public class PinTopUpActivity extends PinTopUpBaseActivity<FragmentContainerBinding> implements
        ToolbarHost,
        AppBarConfiguration.OnNavigateUpListener {

    @Override
    protected FragmentContainerBinding inflateBinding(@NonNull LayoutInflater inflater) {
        return FragmentContainerBinding.inflate(inflater);
    }

    @Override
    public void attachToolbar(@NonNull Toolbar toolbar) {
        // The nav host view must already be in the inflated layout; otherwise this lookup throws,
        // so attachToolbar only works after the content view is set.
        var navController = Navigation.findNavController(this, ViewIds.navHostFragment);

        // The builder is given no top-level destinations, so the Up arrow shows even on the start
        // destination. There navigateUp() fails and the fallback listener handles the press.
        var appBarConfiguration = new AppBarConfiguration.Builder()
                .setFallbackOnNavigateUpListener(this)
                .build();
        NavigationUI.setupWithNavController(toolbar, navController, appBarConfiguration);
    }

}
