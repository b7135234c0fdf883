package at.ixvalor.android.common.internal.di.modules;

/**
 * The only factory here reading ApiKeyModule.holder; it returns a plain String.
 */
public final class ApiKeyProviderFactory implements bi.f_2 {
    public static String provideApiKey() {
        return bi.e_2.e(ApiKeyModule.holder.provideApiKey());
    }
}
