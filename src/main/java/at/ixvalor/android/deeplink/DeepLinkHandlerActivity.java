package at.ixvalor.android.deeplink;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import at.ixvalor.android.feature.dashboard.DashboardItem;
import at.ixvalor.android.limitupgrade.ui.activity.LimitUpgradeActivity;
import at.ixvalor.android.login.LoginActivity;
import at.ixvalor.android.main.MainActivity;
import at.ixvalor.android.registration.ui.activity.ConfirmEmailActivity;
import at.ixvalor.android.registrationV2.ConfirmEmailV2Activity;
import at.ixvalor.android.scan2pay.Scan2PayActivity;
import dagger.android.AndroidInjection;
import timber.log.Timber;

/**
 * Activity that processes deep link URIs and routes the user to the appropriate screen.
 * <p>
 * It hands the intent's {@link Uri} to a {@link DeepLinkRouter} and finishes itself afterwards.
 */
public class DeepLinkHandlerActivity extends Activity implements DeepLinkCallbacks {

    /*package*/ DeepLinkRouter deepLinkHandler;

    @Override
    public void openScan2Pay() {

        startActivity(Scan2PayActivity.createIntent(this));
    }

    @Override
    public void openLimitUpgrade() {

        LimitUpgradeActivity.createTaskStackBuilder(this).startActivities();
    }

    @Override
    public void openLogin() {

        LoginActivity.createTaskStackBuilder(this).startActivities();
    }

    @Override
    public void openConfirmEmail(final long customerNumber, @NonNull final String emailConfirmCode) {

        ConfirmEmailActivity.createTaskStackBuilder(this, customerNumber, emailConfirmCode).startActivities();
    }

    @Override
    public void openDashboard(final DashboardItem i) {

        this.startActivity(MainActivity.startTabIntent(this, i));
    }

    @Override
    public void openConfirmEmailV2(@NonNull final String registrationReference, @NonNull final String emailConfirmCode) {

        ConfirmEmailV2Activity.createTaskStackBuilder(this, registrationReference, emailConfirmCode).startActivities();
    }

    /**
     * Entry point for handling the incoming intent. Invalid URIs are logged,
     * and the activity always finishes.
     *
     * @param savedInstanceState the saved instance state, may be {@code null}
     */
    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {

        AndroidInjection.inject(this);

        super.onCreate(savedInstanceState);

        final Uri uri = this.getIntent().getData();

        try {

            this.deepLinkHandler.route(uri);

        } catch (final IllegalArgumentException ex) {

            Timber.e(ex, "Invalid URI");

        } finally {

            this.finish();
        }
    }
}
