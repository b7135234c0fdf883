package at.ixvalor.android

/** Sets the session's access token in the app's graph, as a log-in does. */
object SessionTokens {
    fun set(application: BaseApplication, token: String) =
        (application.generatedComponent() as DaggerApplicationComponent.SingletonC).sessionStoreProvider.get().setSession(token)
}
