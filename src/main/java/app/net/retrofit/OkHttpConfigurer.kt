package app.net.retrofit

import okhttp3.OkHttpClient

/** Hook for configuring an [OkHttpClient.Builder]; it applies nothing. **/
class OkHttpConfigurer {
    /**
     * Leaves the builder unchanged, so the client keeps whatever settings were already applied to
     * it.
     */
    fun configure(builder: OkHttpClient.Builder) {
    }
}
