package at.ixvalor.android.content.ui.activity

import android.content.Context
import android.content.Intent
import androidx.appcompat.widget.Toolbar
import androidx.navigation.Navigation
import at.ixvalor.android.LayoutResources
import at.ixvalor.android.ViewIds
import at.ixvalor.android.core.common.navigation.ToolbarHost
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI

/**
 * Activity for info activity.
 *
 */
class InformationActivity :
    InjectableActivity(LayoutResources.activityInformation), ToolbarHost,
    AppBarConfiguration.OnNavigateUpListener {

    override fun attachToolbar(toolbar: Toolbar) {
        // Connects the toolbar to the navigation controller hosted in ViewIds.navHostFragment, so
        // up and back follow the navigation graph.
        NavigationUI.setupWithNavController(
            toolbar,
            Navigation.findNavController(this, ViewIds.navHostFragment),
            AppBarConfiguration.Builder().setFallbackOnNavigateUpListener(this).build()
        )
    }

    /**
     * Finishes the activity when there is no parent activity to navigate up to.
     *
     * @return true if the activity was finished, otherwise the result of the default handling
     */
    override fun onNavigateUp(): Boolean {
        // With no parent activity, default up handling has nowhere to go. The activity finishes
        // instead and the event is reported as handled.
        if (parentActivityIntent == null) {
            finish()
            return true
        }
        return super.onNavigateUp()
    }

    companion object {

        /**
         * Create a new [Intent] for [InformationActivity].
         *
         * @param context that belongs to [Intent]
         * @return [Intent] for [InformationActivity]
         */
        fun createIntent(context: Context?): Intent =
            Intent(context, InformationActivity::class.java)
    }
}
