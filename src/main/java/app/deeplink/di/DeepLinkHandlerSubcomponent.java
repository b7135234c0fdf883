package app.deeplink.di;

import at.ixvalor.android.deeplink.DeepLinkHandlerActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for the DeepLinkHandlerActivity.
 * <p>
 * This component is responsible for injecting the DeepLinkHandlerActivity.
 */
public interface DeepLinkHandlerSubcomponent extends AndroidInjector<DeepLinkHandlerActivity> {

}
