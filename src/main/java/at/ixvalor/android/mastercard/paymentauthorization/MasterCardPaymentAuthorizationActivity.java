/*
 * Hosts the navigation graph that shows a card payment authorization. It inflates
 * FrameContainerTwoBinding, links a supplied toolbar to the nav controller under
 * ViewIds.masterCardNavHost, and disables screenshots after creation. An up press that navigation
 * cannot handle comes back to onNavigateUp, which finishes the activity when no parent activity is
 * declared.
 */
package at.ixvalor.android.mastercard.paymentauthorization;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import at.ixvalor.android.LayoutResources;
import at.ixvalor.android.ViewIds;

import at.ixvalor.android.authentication.LayoutResProvider;
import at.ixvalor.android.core.common.navigation.ToolbarHost;

import app.ui.binding.FrameContainerTwoBinding;

import app.helpers.ActivityUtils;

/**
 * This Activity handles the incoming push notifications to authorize card payments.
 */
public class MasterCardPaymentAuthorizationActivity
        extends MasterCardActivityBase<FrameContainerTwoBinding>
        implements ToolbarHost, AppBarConfiguration.OnNavigateUpListener,
        LayoutResProvider {

    @Override
    protected FrameContainerTwoBinding inflateBinding(@NonNull final LayoutInflater inflater) {
        return FrameContainerTwoBinding.inflate(inflater);
    }

    @Override
    public int getLayoutResId() {
        return LayoutResources.masterCardPaymentAuthorization;
    }

    @Override
    public void attachToolbar(@NonNull final Toolbar toolbar) {
        // This activity is the fallback listener, so an up press on the start destination reaches
        // onNavigateUp below.
        NavigationUI.setupWithNavController(toolbar, Navigation.findNavController(this, ViewIds.masterCardNavHost),
                new AppBarConfiguration.Builder()
                        .setFallbackOnNavigateUpListener(this)
                        .build());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstaceState) {
        super.onCreate(savedInstaceState);
        // Runs on every creation, including recreation, after the base class has injected the
        // activity.
        ActivityUtils.disableScreenshots(this);
    }

    @Override
    public boolean onNavigateUp() {
        // With no parent activity intent, up closes this screen, and returning true reports the
        // press as handled.
        if (getParentActivityIntent() == null) {
            finish();
            return true;
        } else {
            return super.onNavigateUp();
        }
    }

}
