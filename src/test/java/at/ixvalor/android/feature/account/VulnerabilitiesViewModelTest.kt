/*
 * Tests VulnerabilitiesViewModel against a FakeProfileApi that offers one health group. In that
 * group hearing is never selected, and sight is selected only when sightSelected is true, which
 * also sets the returned consent. The fake keeps the last update request it receives. state()
 * drains the main looper before taking the current state, so each read sees the effects of the
 * view-model calls made before it. The tests follow loading into a header plus items, then
 * changing the selection and consent, the submit and save flags, and the request sent on save.
 */
package at.ixvalor.android.feature.account

import android.os.Looper
import at.ixvalor.android.feature.account.accountdetails.personaldetails.vulnerabilities.VulnerabilitiesMapper
import at.ixvalor.android.feature.account.accountdetails.personaldetails.vulnerabilities.VulnerabilitiesViewModel
import at.ixvalor.android.feature.account.accountdetails.personaldetails.vulnerabilities.VulnerabilityItem
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VulnerabilitiesViewModelTest {

    /**
     * sightSelected drives both the declared selection and the consent the response carries.
     */
    private class FakeProfileApi(private val sightSelected: Boolean = true) : ProfileApi {
        /**
         * The last request passed to updateVulnerabilities; null until a save.
         */
        var sent: ProfileApi.SelectedVulnerabilitiesRequest? = null
        override suspend fun getVulnerabilityOptions() = Result.success(
            ProfileApi.VulnerabilitiesResponse(
                listOf(ProfileApi.VulnerabilitiesData("health", listOf(ProfileApi.Vulnerability("hearing", false), ProfileApi.Vulnerability("sight", sightSelected)))),
                consent = sightSelected
            )
        )
        override suspend fun updateVulnerabilities(request: ProfileApi.SelectedVulnerabilitiesRequest): Result<Unit> {
            sent = request
            return Result.success(Unit)
        }
        /**
         * Every other endpoint throws, so the view model may only load the options and send an
         * update.
         */
        override suspend fun requestEmailChange(request: ProfileApi.ChangeEmailRequest) = error("not used")
        override suspend fun requestPhoneChange(request: ProfileApi.PhoneChangeRequest) = error("not used")
        override suspend fun confirmPhoneChange(request: ProfileApi.ConfirmPhoneChangeRequest) = error("not used")
        override suspend fun changePassword(request: ProfileApi.ChangePasswordRequest) = error("not used")
        override suspend fun deleteProfile() = error("not used")
        override suspend fun getCustomerProfile() = error("not used")
        override suspend fun getCancellableStatus() = error("not used")
        override suspend fun getSelectedVulnerabilities() = error("not used")
    }

    /**
     * Main-thread work is drained before the read, so work the view model posted has already
     * landed.
     */
    private fun state(viewModel: VulnerabilitiesViewModel) = runBlocking {
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.observeState().first()
    }

    @Test
    fun loadsGroupedOptionsAndSavesTheSelectedOnes() {
        val api = FakeProfileApi()
        val viewModel = VulnerabilitiesViewModel(api, VulnerabilitiesMapper())

        val loaded = state(viewModel)
        val items = loaded.vulnerabilities!!
        // The group header comes first, ahead of its items.
        assertTrue(items[0] is VulnerabilityItem.GroupHeaderItem)
        // Item ids keep the order the API listed them in.
        assertEquals(listOf("hearing", "sight"), items.filterIsInstance<VulnerabilityItem.VulnerabilityItem>().map { it.id })
        // Consent starts accepted because the response carried consent = true along with the
        // declared sight.
        assertTrue(loaded.isConsentAccepted)
        assertFalse(loaded.isLoading)

        // selecting "hearing" as well keeps the new selection and asks for consent again
        val selected = items.map { if (it is VulnerabilityItem.VulnerabilityItem) it.copy(isSelected = true) else it }
        // Every item is now selected, and hearing is the addition to the declared sight.
        viewModel.updateSelection(selected)
        assertEquals(selected, state(viewModel).vulnerabilities)
        // The changed selection withdraws consent, and without consent submit is disabled.
        assertFalse(state(viewModel).isConsentAccepted)
        assertFalse(state(viewModel).isSubmitEnabled)
        viewModel.setConsentAccepted(true)
        // Accepting consent again is enough to enable submit for the changed selection.
        assertTrue(state(viewModel).isSubmitEnabled)

        viewModel.updateVulnerabilities(selected, isConsentAccepted = true)
        assertTrue(state(viewModel).changesSaved)
        // The request lists only the selected ids, in list order.
        assertEquals(listOf("hearing", "sight"), api.sent!!.selectedVulnerabilities)
        assertTrue(api.sent!!.consent)
    }

    @Test
    fun aSelectionCountsAsNewOnlyWhereItDiffersFromTheDeclaredOne() {
        // Nothing is declared here: sight comes unselected and consent comes false.
        val viewModel = VulnerabilitiesViewModel(FakeProfileApi(sightSelected = false), VulnerabilitiesMapper())
        val items = state(viewModel).vulnerabilities!!
        // select() marks exactly the given ids as selected and leaves headers untouched; called
        // with no ids it clears every item.
        fun select(vararg ids: String) = items.map {
            if (it is VulnerabilityItem.VulnerabilityItem) it.copy(isSelected = it.id in ids) else it
        }

        // nothing declared yet: ticking two may be saved once consented
        viewModel.updateSelection(select("hearing", "sight"))
        viewModel.setConsentAccepted(true)
        assertTrue(state(viewModel).isSubmitEnabled)

        // back to what was declared: nothing new to save
        viewModel.updateSelection(select())
        // Both flags are checked: isSaveAllowed for the selection itself and isSubmitEnabled for
        // the button.
        assertFalse(state(viewModel).isSaveAllowed)
        assertFalse(state(viewModel).isSubmitEnabled)
    }
}
