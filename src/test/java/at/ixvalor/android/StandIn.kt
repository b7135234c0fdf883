/*
 * The backend stand-in (stubs/backend) for the tests that run the app against it: a JUnit rule that starts it with the
 * seed data and points the app at it, then clears what it set and stops it. Per test: `@get:Rule val standIn = StandIn()`
 * (Java: `@Rule public StandIn standIn = new StandIn();`); once for a class, before its Application starts:
 * `@JvmField @ClassRule val standIn = StandIn()` in the companion (Java: `@ClassRule public static StandIn standIn`).
 */
package at.ixvalor.android

import at.ixvalor.android.common.internal.di.modules.NetworkModule
import backend.Backend
import org.junit.rules.ExternalResource

/** [flags]: the feature-flag datafile host too; [pointAtStart] false: the test calls [pointTheApp] once it has set its state. */
class StandIn(private val flags: Boolean = false, private val pointAtStart: Boolean = true) : ExternalResource() {
    lateinit var backend: Backend

    override fun before() {
        backend = Backend.start(0, Backend.SEED)
        if (pointAtStart) pointTheApp()
    }

    fun pointTheApp() {
        System.setProperty(NetworkModule.API_BASE_URL_PROPERTY, backend.url())
        if (flags) System.setProperty(DaggerApplicationComponent.FEATURE_FLAG_DATAFILE_HOST_PROPERTY, backend.url().removeSuffix("/"))
    }

    override fun after() {
        System.clearProperty(NetworkModule.API_BASE_URL_PROPERTY)
        if (flags) System.clearProperty(DaggerApplicationComponent.FEATURE_FLAG_DATAFILE_HOST_PROPERTY)
        backend.stop()
    }
}
