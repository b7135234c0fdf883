/*
 * Loads the security overview and exposes it as ViewData for the trusted-devices screen. At init
 * it collects the session's logged-in states. For each emission it marks loading, calls
 * getSecurityOverview and maps the response through DeviceUiMapper. collectLatest cancels the
 * block still running for an older emission, so only the newest state's result is written.
 */
package at.ixvalor.android.feature.account.security.trusteddevices

import androidx.annotation.DrawableRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.common.session.CustomerInMemorySession
import at.ixvalor.android.core.common.util.toErrorText
import at.ixvalor.android.feature.account.security.SecurityApi

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TrustedDevicesViewModel internal constructor(
    session: CustomerInMemorySession,
    private val mapper: DeviceUiMapper,
    private val securityApi: SecurityApi
) : ViewModel() {

    /**
     * state is exposed only as a read-only Flow, and mutableState is written only inside this
     * class.
     */
    private val mutableState = MutableStateFlow(ViewData())
    val state: Flow<ViewData> = mutableState

    init {
        viewModelScope.launch {
            session.getLoggedInStates().collectLatest {
                // Each emission sets loading first and leaves the earlier devices and error in
                // place until the new result arrives.
                mutableState.update { it.copy(loading = true) }
                // On success the error is cleared. On failure only loading and the error change,
                // so devices from an earlier success stay visible.
                securityApi.getSecurityOverview()
                    .onSuccess { response ->
                        mutableState.update { viewData ->
                            viewData.copy(
                                loading = false,
                                errorTextResource = null,
                                pushDevice = mapper.mapPushDevice(response.pushDevices),
                                trustedDevices = mapper.mapTrustedDevices(response.trustedDevices)
                            )
                        }
                    }
                    .onFailure { exception -> mutableState.update { viewData ->
                        viewData.copy(
                            loading = false,
                            errorTextResource = exception.toErrorText()
                        )
                    } }
            }
        }
    }

    /**
     * Null device fields mean nothing has been mapped yet or the response did not provide them.
     */
    data class ViewData(
        val loading: Boolean = false,
        val pushDevice: DeviceUiModel? = null,
        val trustedDevices: List<DeviceUiModel>? = null,
        val errorTextResource: TextResource.ResourceNameTextResource? = null
    )

    /**
     * icon holds a drawable resource id, either an AccountIconIds entry or the default device
     * icon.
     */
    data class DeviceUiModel(
        @param:DrawableRes val icon: Int,
        val titleTextResource: TextResource,
        val descriptionTextResource: TextResource
    )
}
