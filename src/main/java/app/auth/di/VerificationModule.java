/*
 * Holds the provider logic for the verification screen: a view model scoped to a fragment, and a
 * Retrofit-generated push verification service. VerificationViewModelFactory and
 * PushServiceFactory call these methods and add null checks.
 */
package app.auth.di;

import androidx.lifecycle.ViewModelProvider;

import at.ixvalor.android.authentication.strongcustomerauthenticationverification.PushNotificationVerificationRetrofitService;
import at.ixvalor.android.authentication.strongcustomerauthenticationverification.VerificationFragment;
import at.ixvalor.android.authentication.strongcustomerauthenticationverification.VerificationViewModel2;

import retrofit.RestAdapter;

public final class VerificationModule {

    public static VerificationViewModel2 provideViewModel(VerificationFragment fragment, ViewModelProvider.Factory factory) {
        // ViewModelProvider returns the VerificationViewModel2 already stored for this fragment if
        // there is one, and uses the factory only to create the first instance.
        VerificationViewModel2 vm = new ViewModelProvider(fragment,factory)
                .get(VerificationViewModel2.class);

        return vm;
    }

    public static PushNotificationVerificationRetrofitService providePushService(RestAdapter restAdapter) {
        return restAdapter.create(PushNotificationVerificationRetrofitService.class);

    }
}
