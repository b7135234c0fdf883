package at.ixvalor.android.common.internal.di.modules;

import android.content.Context;

import filecheck.FileChecker;

import app.remoteconfig.FileSerializer;

import app.storage2.PreferenceStore;

/**
 * Serializer, file checker and Context are forwarded in this order to ApplicationModule.companion,
 * giving a PreferenceStore.
 */
public final class SecureStorageFactory {
    public static PreferenceStore provideSecureStorage(
            FileSerializer serializer,
            FileChecker fileChecker,
            Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                ApplicationModule.companion
                        .provideSecureStorage(serializer, fileChecker, context));
    }
}
