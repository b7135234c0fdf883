package at.ixvalor.android.main.startup

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController
import at.ixvalor.android.ViewIds
import at.ixvalor.android.core.common.session.Customer
import at.ixvalor.android.core.common.session.CustomerInMemorySession
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.collectLatest
import app.core2.BugsnagErrorReporter
import app.selector.AllMatchesSelector

class StartupManager(
    private val taskProvider: AllMatchesSelector<StartupTask, Customer?>,
    private val session: CustomerInMemorySession,
    private val errorLogger: BugsnagErrorReporter
) {

    /**
     * Called when the activity is created. During onCreate, savedInstanceState is given when the activity is recreated after
     * being destroyed by the system (due to configuration changes, etc.). This can be null if the activity is started for
     * the first time.
     */
    suspend fun onActivityCreate(activity: FragmentActivity, savedInstanceState: Bundle?) {
        // In case savedInstanceState is not null, it means the activity was recreated, so the startup tasks are not run again
        if (savedInstanceState != null) {
            // A recreated activity neither runs the tasks nor collects the states.
            return
        }
        // collectLatest cancels the running task loop when a new logged-in state arrives and
        // restarts it for the new customer. This call only returns once the flow completes.
        session.getLoggedInStates().collectLatest { customerState ->
            taskProvider
                .selectAll(customerState.customer)
                .forEach { startupTask ->
                    try {
                        // The lookup sits inside the try, so a missing nav host is logged and the
                        // next task is still tried.
                        val navController = activity.findNavController(ViewIds.navHost)
                        if (startupTask.handleActivityCreate(navController, activity)) {
                            // Stops the remaining tasks for this state only. A later state runs
                            // the chain again.
                            return@collectLatest
                        }
                    } catch (exception: CancellationException) {
                        // Rethrown so that cancellation by collectLatest is not logged as a task
                        // failure.
                        throw exception
                    } catch (exception: Exception) {
                        errorLogger.handle(exception)
                    }
                }
        }
    }

    /**
     * Passes a new intent to the startup tasks of the current customer until one of them handles it.
     */
    suspend fun onActivityNewIntent(activity: FragmentActivity, intent: Intent) {
        // Unlike creation, this also runs on a recreated activity.
        session.getLoggedInStates().collectLatest { customerState ->
            taskProvider
                .selectAll(customerState.customer)
                .forEach { startupTask ->
                    try {
                        val navController = activity.findNavController(ViewIds.navHost)
                        if (startupTask.handleNewIntent(navController, activity, intent)) {
                            return@collectLatest
                        }
                    } catch (exception: CancellationException) {
                        throw exception
                    } catch (exception: Exception) {
                        errorLogger.handle(exception)
                    }
                }
        }
    }
}
