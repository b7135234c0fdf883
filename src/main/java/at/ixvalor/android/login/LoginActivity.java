/*
 * Hosts the login navigation graph in a fragment container and lets the toolbar follow it.
 * attachToolbar binds a given Toolbar to the nav controller of the nav host fragment, with this
 * activity as the fallback when the controller cannot navigate up by itself. onNavigateUp then
 * finishes the activity when no parent intent is set, and otherwise hands the event to the
 * back-press dispatcher. Injection comes from InjectableActivity while the activity is being
 * created.
 */
package at.ixvalor.android.login;

import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.Navigation;

import at.ixvalor.android.LayoutResources;
import at.ixvalor.android.ViewIds;
import at.ixvalor.android.authentication.LayoutResProvider;
import at.ixvalor.android.core.common.navigation.ToolbarHost;
import at.ixvalor.android.main.MainActivity;

import app.ui.binding.FragmentContainerBinding;
import app.helpers.ActivityUtils;
import toolbar.ToolbarOwner;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

/**
 * This activity represents the different login entry screens. It handles the toolbar
 * and provides a fragment container for the login navigation graph.
 */
public class LoginActivity extends InjectableActivity<FragmentContainerBinding>
        implements ToolbarHost, AppBarConfiguration.OnNavigateUpListener, ToolbarOwner, LayoutResProvider {

    @NonNull
    public static Intent createIntent(@NonNull Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // REORDER_TO_FRONT brings an existing LoginActivity in the task forward instead of
        // creating another one, and SINGLE_TOP avoids a new instance when it is already on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    /**
     * Creates a TaskStackBuilder with {@link MainActivity} as root and {@link LoginActivity} as top level.
     */
    @NonNull
    public static TaskStackBuilder createTaskStackBuilder(@NonNull Context context) {
        Intent mainIntent = MainActivity.newTaskIntent(context);
        Intent loginIntent = LoginActivity.createIntent(context);
        // Plain addNextIntent adds no manifest parent chain, so the back stack is exactly
        // MainActivity below LoginActivity.
        return TaskStackBuilder
                .create(context)
                .addNextIntent(mainIntent)
                .addNextIntent(loginIntent);
    }

    @Override
    protected FragmentContainerBinding inflateBinding(@NonNull LayoutInflater inflater) {
        return FragmentContainerBinding.inflate(inflater);
    }

    @Override
    public int getLayoutResId() {
        return LayoutResources.activityLogin;
    }

    @Override
    public void attachToolbar(@NonNull Toolbar toolbar) {
        NavigationUI.setupWithNavController(toolbar, Navigation.findNavController(this, ViewIds.navHostFragment),
                new AppBarConfiguration.Builder().setFallbackOnNavigateUpListener(this).build());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.disableScreenshots(this);
    }

    @Override
    public boolean onNavigateUp() {
        if (getParentActivityIntent() == null) {
            // close activity by default if no parent has been set
            finish();
            return true;
        }
        // Returns true in both branches, so the navigation library treats the up event as handled.
        getOnBackPressedDispatcher().onBackPressed();
        return true;
    }
}
