package at.ixvalor.android.common.internal.di.modules;

import at.ixvalor.android.common.push.PscFirebaseMessagingService;

import dagger.android.AndroidInjector;

/**
 * Interface, used for injecting dependencies into the push servcie
 */
public interface PscFirebaseMessagingServiceInjector extends AndroidInjector<PscFirebaseMessagingService> {
}
