/*
 * Defines the states the view model sends to the consent screen. Each state carries a BooleanFlag
 * that onAttached passes to applyModel to show or hide the loading overlay. Most subclasses then
 * add one effect: finishing the activity, showing the error through alerter, or setting the three
 * switches. Only loadingState passes a flag other than BooleanFlag.ofFalse(). Every other state
 * hides the overlay. Factory methods return the states typed as FragmentValue.
 */
package at.ixvalor.android.dataconsent

import kotlin.jvm.JvmStatic
import app.workflow.status.WorkflowRepository.StatusFlags
import result.mapping.BooleanFlag
import result.mapping.FragmentValue

open class DataConsentState
    /**
     * Private, so only code inside this class, such as StateFactory.loadingState, can choose a
     * flag other than false.
     */
    private constructor(
        model: BooleanFlag,
    ) : FragmentValue<DataConsentPreferencesFragment, BooleanFlag>(model){

    constructor() : this(BooleanFlag.ofFalse())

    override fun onAttached(fragment: DataConsentPreferencesFragment) {
        super.onAttached(fragment)
        // Subclasses call super first, so the overlay is updated before their own effect runs.
        fragment.applyModel(value)
    }

    // Same effect as CloseState: hide the overlay and finish the host activity.
    class FinishState : DataConsentState() {
        override fun onAttached(fragment: DataConsentPreferencesFragment) {
            super.onAttached(fragment)

            fragment.requireActivity().finish()
        }
    }

    class ErrorState(private val error: Throwable) : DataConsentState() {
        override fun onAttached(fragment: DataConsentPreferencesFragment) {
            super.onAttached(fragment)

            fragment.alerter.showError(error)
        }
    }

    class PreferencesState(private val dataConsentPreferences: StatusFlags):
        DataConsentState() {
        override fun onAttached(fragment: DataConsentPreferencesFragment) {
            super.onAttached(fragment)

            // Mapping: locked goes to analyticsPref, visible to targetingPref and enabled to
            // performancePref, the same pairing AnalyticsConsentApplier uses for its SDKs.
            fragment.presenter.analyticsPref.setChecked(dataConsentPreferences.locked)
            fragment.presenter.targetingPref.setChecked(dataConsentPreferences.visible)
            fragment.presenter.performancePref.setChecked(dataConsentPreferences.enabled)
        }
    }

    class CloseState : DataConsentState() {
        override fun onAttached(fragment: DataConsentPreferencesFragment) {
            super.onAttached(fragment)

            fragment.requireActivity().finish()
        }
    }


        companion object StateFactory {

            @JvmStatic
            fun finishedState(): FragmentValue<DataConsentPreferencesFragment, BooleanFlag> {
                return FinishState()
            }

            @JvmStatic
            fun preferencesState(preferences: StatusFlags): FragmentValue<DataConsentPreferencesFragment, BooleanFlag> {
                return PreferencesState(preferences)
            }

            @JvmStatic
            fun closedState(): FragmentValue<DataConsentPreferencesFragment, BooleanFlag> {
                return CloseState()
            }

            @JvmStatic
            fun loadingState(): FragmentValue<DataConsentPreferencesFragment, BooleanFlag> {
                // The only state built with BooleanFlag.loading(), passed to applyModel through
                // the private constructor.
                return DataConsentState(BooleanFlag.loading())
            }

            @JvmStatic
            fun errorState(error: Throwable): FragmentValue<DataConsentPreferencesFragment, BooleanFlag> {
                return ErrorState(error)
            }
        }
}
