package at.ixvalor.android.main.startup

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController

/**
 * Returning true from either handler stops StartupManager from offering the event to later tasks.
 * handleNewIntent defaults to false, so tasks that ignore intents never stop the chain.
 */
interface StartupTask {
    /**
     * Called when the activity is created for the first time.
     *
     * returns true if the event has been handled
     */
    suspend fun handleActivityCreate(
        navController: NavController,
        activity: FragmentActivity
    ): Boolean


    /**
     *  returns true if the event has been handled
     */
    suspend fun handleNewIntent(
        navController: NavController,
        activity: FragmentActivity,
        intent: Intent
    ): Boolean = false

}
