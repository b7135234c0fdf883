package at.ixvalor.android.common.internal.di.modules;

import android.content.Context;

import filecheck.FileChecker;

import app.remoteconfig.FileSerializer;

import app.storage2.PreferenceStore;

/**
 * Serializer, file checker and Context are forwarded in this order to ApplicationModule.companion,
 * giving a PreferenceStore.
 */
public final class SecureStorageFactory implements bi.f_2 {
    public static PreferenceStore provideSecureStorage(
            FileSerializer serializer,
            FileChecker fileChecker,
            Context context) {
        return bi.e_2.e(
                ApplicationModule.companion
                        .provideSecureStorage(serializer, fileChecker, context));
    }
}
