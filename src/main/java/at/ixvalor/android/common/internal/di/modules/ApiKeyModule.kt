package at.ixvalor.android.common.internal.di.modules

/**
 * Holds the app's API key. The key is not in the tree (a placeholder, like the other keys of the modules); nothing
 * in the app reads it.
 */
interface ApiKeyModule {

    companion object holder {
        fun provideApiKey(): String = "YOUR_API_KEY"
    }
}
