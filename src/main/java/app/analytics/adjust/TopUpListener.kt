package app.analytics.adjust

/**
 * Tracks that the activation top-up was opened.
 */
interface TopUpListener {
    fun onTopUpOpened()
}
