/*
 * Extension functions on the security and privacy fragment binding that push view-model states
 * into its preference views and wire the gambling-block switch back to a callback. Each bind
 * function maps one state value onto a preference view's properties. The gambling-block binding
 * also shows a disclaimer in place of the preference when the block is unavailable.
 */
package at.ixvalor.android.feature.account.security

import androidx.core.view.isVisible
import at.ixvalor.android.feature.account.databinding.FragmentSecurityPrivacyBinding
import app.resources2.ResourceIds
import at.ixvalor.android.core.common.format.TextResource
import kotlin.collections.listOf

fun FragmentSecurityPrivacyBinding.bindBiometricsState(
    state: SecurityPrivacyViewModel.BiometricsPreferenceState
) {
    with(secondPreference) {
        // Only UNAVAILABLE hides it; BIOMETRICS_NOT_ENROLLED stays visible but unchecked, with its
        // own description.
        isVisible = state != SecurityPrivacyViewModel.BiometricsPreferenceState.UNAVAILABLE
        setPreferenceChecked(state == SecurityPrivacyViewModel.BiometricsPreferenceState.ENABLED)

        if (state == SecurityPrivacyViewModel.BiometricsPreferenceState.BIOMETRICS_NOT_ENROLLED) {
            setDescription(TextResource.IdTextResource(ResourceIds.biometricsNotEnrolledDescription))
        } else {
            setDescription(TextResource.IdTextResource(ResourceIds.biometricsDescription))
        }
    }
}

fun FragmentSecurityPrivacyBinding.bindGooglePaymentState(
    state: SecurityPrivacyViewModel.GooglePaymentPreferenceState
) {
    with(thirdPreference) {
        isVisible = state != SecurityPrivacyViewModel.GooglePaymentPreferenceState.UNAVAILABLE
        // Only AUTHORIZED makes it interactive; LOADING shows the spinner while the view stays
        // disabled and its switch hidden.
        isEnabled = state == SecurityPrivacyViewModel.GooglePaymentPreferenceState.AUTHORIZED
        switchVisible = state == SecurityPrivacyViewModel.GooglePaymentPreferenceState.AUTHORIZED
        loading = state == SecurityPrivacyViewModel.GooglePaymentPreferenceState.LOADING

        setPreferenceChecked(state == SecurityPrivacyViewModel.GooglePaymentPreferenceState.AUTHORIZED)
    }
}

fun FragmentSecurityPrivacyBinding.bindGamblingBlockState(
    state: SecurityPrivacyViewModel.GamblingBlockState
) {
    // These resets must come first because only some branches set these values: after Unavailable,
    // a later Enabled would otherwise leave the preference hidden and the disclaimer showing.
    disclaimerView.isVisible = false
    with(viewGamblingBlock) {
        loading = false
        isVisible = true

        when(state) {
            // Loading leaves the checked state as it was; only the spinner appears, and the switch
            // is hidden.
            SecurityPrivacyViewModel.GamblingBlockState.Loading -> {
                loading = true
                switchVisible = false
                setDescription(TextResource.IdTextResource(ResourceIds.gamblingBlockDescription))
            }
            SecurityPrivacyViewModel.GamblingBlockState.Enabled -> {
                switchVisible = true
                setPreferenceChecked(true)
                setDescription(TextResource.IdTextResource(ResourceIds.gamblingBlockDescription))
            }
            SecurityPrivacyViewModel.GamblingBlockState.Disabled -> {
                switchVisible = true
                setPreferenceChecked(false)
                setDescription(TextResource.IdTextResource(ResourceIds.gamblingBlockDescription))
            }
            is SecurityPrivacyViewModel.GamblingBlockState.PendingDeactivation -> {
                switchVisible = true
                setPreferenceChecked(false)
                // hoursLeft is passed as a text argument into the description, so 5 becomes "5".
                setDescription(
                    TextResource.IdTextResource(
                        ResourceIds.gamblingBlockPendingDeactivationDescription,
                        listOf(TextResource.SimpleTextResource(state.hoursLeft.toString()))
                    )
                )
            }
            // Only visibility changes here; the switch and description keep their previous values
            // while hidden.
            SecurityPrivacyViewModel.GamblingBlockState.Unavailable -> {
                isVisible = false
                disclaimerView.isVisible = true
            }
        }
    }
}

fun FragmentSecurityPrivacyBinding.bindGamblingBlockToggle(
    hours: Int,
    onGamblingBlockSwitchToggled: (checked: Boolean, hours: Int) -> Unit
) {
    // hours is captured when the listener is set; changing it takes another call, which replaces
    // this listener.
    viewGamblingBlock.binding.switchPreference.setOnCheckedChangeListener { _, isChecked ->
        onGamblingBlockSwitchToggled(isChecked, hours)
    }
}
