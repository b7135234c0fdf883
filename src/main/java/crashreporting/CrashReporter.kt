package crashreporting

/**
 * Whether the user allows crash reports (data-consent "performance" switch), set at app start and
 * whenever the consent changes.
 */
object CrashReporter {

    @Volatile
    private var enabled = false

    @JvmStatic
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    @JvmStatic
    fun isEnabled(): Boolean = enabled
}
