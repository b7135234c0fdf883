/*
 * Groups the three consent switches of a preference screen and turns their checked states into a
 * plain value. Factory.create looks up each switch by a key from string resources. It throws if
 * any switch is missing, so the preferences must already be loaded into the manager.
 */
package at.ixvalor.android.dataconsent

import androidx.preference.PreferenceManager
import at.ixvalor.android.StringResources
import at.ixvalor.android.common.ui.component.PscSwitchPreference

class DataConsentPreferences private constructor(val performancePref: PscSwitchPreference,
                             val analyticsPref: PscSwitchPreference,
                             val targetingPref: PscSwitchPreference) {
    companion object Factory {
        fun create(manager: PreferenceManager): DataConsentPreferences {
            val context = manager.context
            val performanceCheckbox: PscSwitchPreference? =
                    manager.findPreference(context.getString(StringResources.styleH))
            val analyticsCheckbox: PscSwitchPreference? =
                    manager.findPreference(context.getString(StringResources.styleG))
            val targetingCheckbox: PscSwitchPreference? =
                    manager.findPreference(context.getString(StringResources.styleI))
            return DataConsentPreferences(performanceCheckbox!!, analyticsCheckbox!!,
                    targetingCheckbox!!)
        }
    }

    /**
     * The arguments follow the data class order of performance, targeting, analytics, not the
     * constructor order.
     */
    fun toState() = DataPreferencesState(performancePref.isChecked, targetingPref.isChecked,
            analyticsPref.isChecked)

    data class DataPreferencesState(
            val performancePrefChecked: Boolean,
            val targetingPrefChecked: Boolean,
            val analyticsPrefChecked: Boolean)
}
