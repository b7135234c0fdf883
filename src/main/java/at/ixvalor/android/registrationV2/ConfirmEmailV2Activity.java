/*
 * Hosts the email-confirmation navigation flow and its toolbar. createTaskStackBuilder puts the
 * main activity and its parents under this activity, whose intent carries the registration
 * reference and code. onCreate injects, finds the NavController and sets the graph with those
 * extras as start arguments. The toolbar's up button falls back to onNavigateUp, which finishes
 * the activity when there is no parent intent.
 */
package at.ixvalor.android.registrationV2;

import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import at.ixvalor.android.DimenIds;
import dagger.android.AndroidInjection;
import at.ixvalor.android.ViewIds;
import at.ixvalor.android.core.common.navigation.ToolbarHost;
import at.ixvalor.android.main.MainActivity;
import app.ui.base.BaseBindingActivity;
import app.ui.binding.FrameBinding;

import java.util.Objects;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

public class ConfirmEmailV2Activity extends BaseBindingActivity<FrameBinding> implements ToolbarHost, AppBarConfiguration.OnNavigateUpListener {

    /**
     * Both fields are set in onCreate, so attachToolbar must not run before it.
     */
    private AppBarConfiguration appBarConfiguration;

    private NavController navController;

    @Override
    protected FrameBinding inflateBinding(@NonNull LayoutInflater layoutInflater) {
        return FrameBinding.inflate(layoutInflater);
    }

    //handle toolbar navigation events
    private void onNavigationClick(View view) {
        // Calls the fallback directly, and onCreate sets that fallback to this activity, so
        // toolbar navigation goes to onNavigateUp.
        AppBarConfiguration.OnNavigateUpListener handlerProvider = appBarConfiguration.getFallbackOnNavigateUpListener();
        Objects.requireNonNull(handlerProvider);
        handlerProvider.onNavigateUp();
    }

    private static Intent createIntent(Context context, String registrationReference, String activationCode) {
        Intent intent = new Intent(context, ConfirmEmailV2Activity.class);
        intent.putExtra("key_extra_registration_reference", registrationReference);
        intent.putExtra("key_extra_confirm_code", activationCode);
        // SINGLE_TOP reuses an instance already at the top instead of stacking a second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    @NonNull
    public static TaskStackBuilder createTaskStackBuilder(@NonNull Context context, @NonNull String registrationReference, @NonNull String activationCode) {
        Intent mainIntent = MainActivity.newTaskIntent(context);
        Intent targetIntent = createIntent(context, registrationReference, activationCode);
        // The main activity and its parent chain go first, so back from this screen returns there.
        return TaskStackBuilder
                .create(context)
                .addNextIntentWithParentStack(mainIntent)
                .addNextIntent(targetIntent);
    }

    @Override
    public void attachToolbar(@NonNull Toolbar toolbar) {
        NavigationUI.setupWithNavController(toolbar, navController, appBarConfiguration);
        // Set after setupWithNavController, so this listener replaces the one that call installs.
        toolbar.setNavigationOnClickListener(this::onNavigationClick);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Its injector serves the confirmation fragment (AndroidSupportInjection finds it through this activity).
        AndroidInjection.inject(this);
        // Called after injection, so fragments restored during this call can already be injected.
        super.onCreate(savedInstanceState);
        navController = Navigation.findNavController(this, ViewIds.navHostFragment);
        appBarConfiguration =  new AppBarConfiguration.Builder()
                .setFallbackOnNavigateUpListener(this)
                .build();
        // Parsing throws if either extra is missing. The round trip through
        // ConfirmEmailFragmentArgs hands the start destination both strings in a Bundle.
        navController.setGraph(DimenIds.colorA, ConfirmEmailIntentParser
                .fromIntent(getIntent())
                .toBundle());
    }

    @Override
    public boolean onNavigateUp() {
        // With no parent intent, up closes this activity and reports the event as handled;
        // otherwise the default handling runs.
        if (getParentActivityIntent() == null) {
            finish();
            return true;
        } else {
            return super.onNavigateUp();
        }
    }
}
