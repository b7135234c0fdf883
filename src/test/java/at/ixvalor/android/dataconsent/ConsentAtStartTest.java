/*
 * Writes the two consent flags into a SharedPreferences file, then runs a StatusUpdater built from
 * a consent store over those preferences and an analytics applier. It runs on immediate
 * schedulers, so all its work completes inside the blocking subscribe. The asserts then read the
 * SDK switches directly.
 */
package at.ixvalor.android.dataconsent;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.test.core.app.ApplicationProvider;

import app.scheduling.CombinedSchedulerProvider;
import app.workflow.status.StatusUpdater;

import com.google.android.gms.analytics.GoogleAnalytics;

import crashreporting.CrashReporter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.schedulers.Schedulers;

/** The consent switches stored on the data-consent screen decide what the SDKs may do once the app starts. */
@RunWith(RobolectricTestRunner.class)
public class ConsentAtStartTest {

  @Test
  public void storedConsentIsAppliedToTheSdks() {
    Context context = ApplicationProvider.getApplicationContext();
    SharedPreferences preferences = context.getSharedPreferences("d", Context.MODE_PRIVATE);
    // commit writes synchronously, so the values are stored before the updater reads them.
    preferences.edit()
        .putBoolean(context.getString(at.ixvalor.android.R.string.data_consent_key_performance), true)
        .putBoolean(context.getString(at.ixvalor.android.R.string.data_consent_key_analytics), false)
        .commit();

    new StatusUpdater(DataConsentPreferencesStoreProvider.create(context, preferences, preferences.edit()),
        new AnalyticsConsentApplier(context),
        new CombinedSchedulerProvider(Schedulers::immediate, Schedulers::immediate)).build().toBlocking().subscribe();

    assertTrue(CrashReporter.isEnabled());
    // Analytics consent was stored as false, so the app opt-out is expected to be true.
    assertTrue(GoogleAnalytics.getInstance(context).getAppOptOut());
  }
}
