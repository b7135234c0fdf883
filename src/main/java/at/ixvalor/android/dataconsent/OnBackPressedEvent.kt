/*
 * Back-press event holding a snapshot of the switches. toPreferences passes them to StatusFlags by
 * position: performance, then targeting, then analytics. That order must match StatusFlags'
 * constructor.
 */
package at.ixvalor.android.dataconsent

import app.workflow.status.WorkflowRepository.StatusFlags

data class OnBackPressedEvent (private val dataPreferencesState: DataConsentPreferences.DataPreferencesState) : DataConsentEvent{
    fun toPreferences(): StatusFlags {
        return StatusFlags(
            dataPreferencesState.performancePrefChecked,
            dataPreferencesState.targetingPrefChecked,
            dataPreferencesState.analyticsPrefChecked
        )
    }
}
