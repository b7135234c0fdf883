package app.config

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class RemoteConfigCache {

    private val readyLatch = CountDownLatch(1)
    private val configValues = ConcurrentHashMap<String, Boolean>()

    /**
     * Waits up to 3 seconds for the config to load, then returns the flag or [default] if not present.
     */
    @JvmOverloads
    fun getFlag(configKey: String, default: Boolean = false): Boolean {
        try {
            // Blocks the calling thread for up to 3 seconds until loadConfig runs.
            val ready = readyLatch.await(3, TimeUnit.SECONDS)
            // After a timeout the latch is released, so later calls return at once even if config
            // never loads.
            if (!ready) {
                // unblock subsequent calls
                readyLatch.countDown()
            }
            // A stored value wins whenever the key exists; default applies only to absent keys.
            return if (configValues.containsKey(configKey)) configValues[configKey] ?: false else default
        } catch (e: InterruptedException) {
            // Restores the interrupt flag so callers can still see the interruption.
            Thread.currentThread().interrupt()
            return default
        }
    }

    /**
     * Stores the config and releases waiting lookups.
     */
    fun loadConfig(config: Map<String, Boolean>) {
        // Values are stored before the latch opens, so released readers already see them.
        this.configValues.putAll(config)
        this.readyLatch.countDown()
    }

    /**
     * Merge additional config without releasing the latch again.
     */
    fun mergeConfig(config: Map<String, Boolean>) {
        // Waiting readers stay blocked until loadConfig or the timeout.
        this.configValues.putAll(config)
    }

    companion object
}
