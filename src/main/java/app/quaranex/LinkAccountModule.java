/*
 * Static providers for the link-account feature. One builds the Retrofit service proxy from the
 * RestAdapter. The other gets the fragment-scoped LinkAccountViewModel through ViewModelProvider.
 */
package app.quaranex;

import androidx.lifecycle.ViewModelProvider;

import at.ixvalor.android.quaranex.LinkAccountFragment;
import at.ixvalor.android.quaranex.LinkAccountRetrofitService;
import at.ixvalor.android.quaranex.LinkAccountViewModel;

import retrofit.RestAdapter;

public final class LinkAccountModule {
    public static LinkAccountRetrofitService provideLinkAccountService(RestAdapter retrofit) {
        return retrofit.create(LinkAccountRetrofitService.class);
    }

    public static LinkAccountViewModel provideLinkAccountViewModel(LinkAccountFragment fragment, ViewModelProvider.Factory factory) {
        // ViewModelProvider returns the same instance for this fragment on later calls and uses
        // the factory only the first time.
        return new ViewModelProvider(fragment, factory).get(LinkAccountViewModel.class);
    }
}
