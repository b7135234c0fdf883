/*
 * Checks that StartupManager does nothing until a customer logs in, then runs startup tasks in
 * ascending priority until one returns true. Host provides frame_container, so a controller for
 * main_nav exists, and every task asserts that it receives that controller. Three entries with
 * priorities 2, 0 and 1 are passed to AllMatchesSelector out of order. After login only "a" and
 * "b" run.
 */
package at.ixvalor.android.main.startup

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.core2.BugsnagErrorReporter
import app.priority.PriorityMatcher
import app.selector.AllMatchesSelector
import at.ixvalor.android.LayoutResources
import at.ixvalor.android.R
import at.ixvalor.android.core.common.login.CustomerInfo
import at.ixvalor.android.core.common.model.MobilePhoneNumber
import at.ixvalor.android.core.common.session.Customer
import at.ixvalor.android.core.common.session.CustomerInMemorySession
import java.util.AbstractMap
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** After login, MainActivity's startup tasks run by priority on the main nav host of frame_container until one handles. */
@RunWith(RobolectricTestRunner::class)
class StartupManagerTest {

    /**
     * Host provides the layout holding the main nav host, so
     * Navigation.findNavController(activity, R.id.main_nav) can resolve.
     */
    class Host : FragmentActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(LayoutResources.frame_container)
        }
    }

    @Test
    fun loginRunsTasksByPriorityUntilOneHandles() = runBlocking {
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val calls = mutableListOf<String>()
        // Each entry pairs a matcher that accepts any non-null customer with a task that records
        // its name and returns handled.
        fun entry(priority: Int, name: String, handled: Boolean) = AbstractMap.SimpleImmutableEntry(
            object : PriorityMatcher<Customer?>(priority) { override fun matches(t: Customer?) = t != null },
            object : StartupTask {
                override suspend fun handleActivityCreate(navController: NavController, activity: FragmentActivity): Boolean {
                    assertSame(Navigation.findNavController(activity, R.id.main_nav), navController)
                    calls += name
                    return handled
                }
            } as StartupTask)
        val session = CustomerInMemorySession()
        val manager = StartupManager(AllMatchesSelector(setOf(entry(2, "c", false), entry(0, "a", false), entry(1, "b", true))),
            session, BugsnagErrorReporter())

        // Dispatchers.Unconfined runs onActivityCreate in place until it suspends. The assertion
        // just after it therefore sees no calls before login, and the login below drives the tasks
        // before the next assertion.
        val job = launch(Dispatchers.Unconfined) { manager.onActivityCreate(activity, null) }
        assertEquals(emptyList<String>(), calls)
        session.login(CustomerInfo("anna", "Anna", "Berg", Date(0), 7, "AT", MobilePhoneNumber("+43", "1"), emptyMap(), false,
            null, "key", "1", null, emptyMap(), false, false, false, "A"))
        // "a" at priority 0 returns false, so "b" at priority 1 runs and returns true, which stops
        // the run. "c" at priority 2 is never called.
        assertEquals(listOf("a", "b"), calls)
        // Cancels the still-suspended onActivityCreate coroutine, since runBlocking waits for its
        // children before it can return.
        job.cancel()
    }
}
