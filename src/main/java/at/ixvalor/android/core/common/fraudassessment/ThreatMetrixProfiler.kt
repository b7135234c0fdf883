package at.ixvalor.android.core.common.fraudassessment

import android.content.Context
import com.tortazo.threatmetrix.TMXConfig
import com.tortazo.threatmetrix.TMXEndNotifier
import com.tortazo.threatmetrix.TMXProfiling
import com.tortazo.threatmetrix.TMXProfilingHandle
import java.util.concurrent.TimeUnit

class ThreatMetrixProfiler {

    /**
     * Every instance of this class works on the same library-wide profiling instance.
     */
    private val profiling: TMXProfiling = TMXProfiling.getInstance()

    /**
     * Starts the profiling process with given [TMXEndNotifier] which profiles the devices
     * using ThreatMetrix.
     *
     * @return the [TMXProfilingHandle] that can be used to cancel the profiling activity if required.
     */
    fun startProfiling(endNotifier: TMXEndNotifier): TMXProfilingHandle = profiling.profile(endNotifier)

    /**
     * Configures the shared instance. The Int timeout is widened to Long milliseconds for the
     * library.
     */
    fun init(config: Config) {
        profiling.init(
            TMXConfig()
                .setOrgId(config.orgId)
                .setContext(config.context)
                .setProfileTimeout(config.timeoutMillis.toLong(), TimeUnit.MILLISECONDS)
                .setRegisterForLocationServices(config.registerForLocationServices)
        )
    }

    /**
     * `true` pauses location services and `false` resumes them.
     */
    fun setLocationServicesPaused(pause: Boolean) {
        profiling.pauseLocationServices(pause)
    }

    /**
     * timeoutMillis is in milliseconds. context is handed to the library configuration.
     */
    data class Config(
        val orgId: String,
        val context: Context,
        val registerForLocationServices: Boolean,
        val timeoutMillis: Int
    )
}
