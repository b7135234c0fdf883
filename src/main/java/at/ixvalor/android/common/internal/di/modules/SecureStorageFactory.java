/*
 * Builds a PreferenceStore from a FileSerializer, a FileChecker and a Context through
 * AppModule.Companion.provideCache; the module method is named for a cache, but its result is a
 * PreferenceStore.
 */
package at.ixvalor.android.common.internal.di.modules;

import android.content.Context;

import app.files.FileChecker;

import app.remoteconfig.FileSerializer;

import app.storage2.PreferenceStore;

public final class SecureStorageFactory {
    public static PreferenceStore provideSecureStorage(
            FileSerializer serializer,
            FileChecker fileChecker,
            Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                AppModule.Companion
                        .provideCache(serializer, fileChecker, context));
    }
}
