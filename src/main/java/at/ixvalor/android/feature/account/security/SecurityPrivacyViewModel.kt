/*
 * Drives a security and privacy settings screen with three independent preferences: biometric
 * sign-in, a Google payment account association, and a gambling block. Screen data lives in one
 * ViewState held in a MutableStateFlow, while one-shot events go out as ViewEffects through an
 * unbuffered Channel. The Google association is loaded once from init, gated by a remote config
 * flag; biometrics and gambling block are re-read on every onFragmentResume. Enabling biometrics
 * takes two steps: toggleBiometricsState emits a prompt effect carrying a cipher, and only when
 * the screen passes the outcome back to handleBiometricPromptResult can the state reach ENABLED.
 */
package at.ixvalor.android.feature.account.security

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.ixvalor.android.core.common.biometrics.PscBiometricPrompt
import at.ixvalor.android.core.common.extensions.awaitSingle
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.feature.account.security.googlepayment.FetchAccountAssociationStatus
import at.ixvalor.android.feature.account.security.googlepayment.GoogleLinkedAccountsApi
import at.ixvalor.android.feature.account.security.googlepayment.domain.DeauthorizedAccountAssociationException
import at.ixvalor.android.feature.account.security.googlepayment.domain.ExpiredAccountAssociationException
import at.ixvalor.android.feature.account.security.googlepayment.domain.InvalidAccountAssociationsException
import auth.AuthenticationStorage
import app.biometric.BiometricAvailability
import app.biometrics.CipherAuthenticator
import app.config.RemoteConfigCache
import app.crypto.CipherKeys
import app.crypto.CipherProvider
import java.util.Date
import javax.crypto.Cipher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.resources2.ResourceIds

class SecurityPrivacyViewModel(
    private val biometricsInformationProvider: BiometricAvailability,
    private val authenticationStorage: AuthenticationStorage,
    private val activateBiometricAuthentication: CipherAuthenticator,
    private val encryptCipherProvider: CipherProvider,
    private val configService: RemoteConfigCache,
    private val fetchAccountAssociationStatus: FetchAccountAssociationStatus,
    private val googleLinkedAccountsApi: GoogleLinkedAccountsApi,
    private val securityApi: SecurityApi,
    private val errorReporter: ErrorReporter,
    private val gamblingBlockStateMapper: GamblingBlockStatusMapper,
) : ViewModel() {

    /**
     * The defaults describe the screen before anything has loaded; gamblingBlockHours is only
     * written by a successful status fetch in onFragmentResume and keeps its last value through
     * later failures.
     */
    data class ViewState(
        val biometricsPreferenceState: BiometricsPreferenceState = BiometricsPreferenceState.UNAVAILABLE,
        val googlePaymentPreferenceState: GooglePaymentPreferenceState = GooglePaymentPreferenceState.UNAVAILABLE,
        val googlePaymentPreferenceSummary: TextResource? = null,
        val gamblingBlockState: GamblingBlockState = GamblingBlockState.Disabled,
        val gamblingBlockHours: Int? = null
    )

    /**
     * Each failure value except UNAVAILABLE matches one exception type in
     * handleAccountAssociationError; UNAVAILABLE covers both the disabled config flag and any
     * unrecognised error.
     */
    enum class GooglePaymentPreferenceState {
        AUTHORIZED,
        LOADING,
        UNAVAILABLE,
        DEAUTHORIZED,
        INVALID_ACCOUNT,
        EXPIRED_ACCOUNT
    }

    /**
     * BIOMETRICS_NOT_ENROLLED means the device reports support but isAvailable returns false.
     */
    enum class BiometricsPreferenceState {
        ENABLED,
        DISABLED,
        BIOMETRICS_NOT_ENROLLED,
        UNAVAILABLE
    }

    /**
     * Apart from Loading, values come either from gamblingBlockStateMapper for a server response
     * or are set directly after an activate or deactivate call, for example Enabled after a failed
     * deactivation.
     */
    sealed interface GamblingBlockState {
        data object Disabled : GamblingBlockState
        data object Enabled : GamblingBlockState
        data object Loading : GamblingBlockState
        data class PendingDeactivation(val hoursLeft: Int) : GamblingBlockState
        data object Unavailable : GamblingBlockState
    }

    /**
     * The public type is a read-only Flow, but the object is the StateFlow itself, so a new
     * collector gets the current ViewState at once and repeated equal values are conflated.
     */
    private val mutableState = MutableStateFlow(ViewState())
    val state: Flow<ViewState> = mutableState

    /**
     * The channel has no buffer, so each send suspends until the screen collects it; this is why
     * every send runs inside a viewModelScope coroutine, and each effect reaches only one
     * collector.
     */
    private val effectChannel = Channel<ViewEffect>()
    val effects: Flow<ViewEffect> = effectChannel.receiveAsFlow()

    sealed interface ViewEffect {
        object GooglePaymentDeauthorized : ViewEffect
        object BiometricsNotEnrolled : ViewEffect
        data class ShowError(@StringRes val errorIdRes: Int) : ViewEffect
        data class ShowErrorString(val error: String) : ViewEffect
        data class ResolveError(val throwable: Throwable) : ViewEffect
        data class ShowBiometricPrompt(val cipher: Cipher) : ViewEffect
        data class ShowEnableGamblingBlockPrompt(val hoursTimeout: Int) : ViewEffect
        data class ShowDisableGamblingBlockPrompt(val hoursTimeout: Int) : ViewEffect
    }

    /**
     * Only the Google association is loaded here; the other two preferences wait for
     * onFragmentResume.
     */
    init {
        fetchGooglePaymentPreferenceState()
    }

    /**
     * Waits for the first result from the authenticator's create stream that is not empty; data
     * means ENABLED, otherwise DISABLED, and the generic error is shown only when the result
     * carries an error.
     */
    @OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
    private fun activateBiometricAuthentication(cipher: Cipher) = viewModelScope.launch {
        val result = activateBiometricAuthentication.create(cipher).filter { !it.isEmpty() }.awaitSingle()
        if (result.hasData()) {
            mutableState.update { it.copy(biometricsPreferenceState = BiometricsPreferenceState.ENABLED) }
        } else {
            mutableState.update { it.copy(biometricsPreferenceState = BiometricsPreferenceState.DISABLED) }
            result.error?.apply {
                effectChannel.send(ViewEffect.ShowError(ResourceIds.genericError))
            }
        }
    }

    /**
     * Order matters: support is checked first, so unsupported hardware is UNAVAILABLE whatever
     * else holds, and the stored preference is consulted only when biometrics are available. For
     * example, supported true, available false and stored enabled true gives
     * BIOMETRICS_NOT_ENROLLED.
     */
    private fun resolveBiometricsState(): BiometricsPreferenceState = when {
        !biometricsInformationProvider.isSupported() -> BiometricsPreferenceState.UNAVAILABLE
        biometricsInformationProvider.isAvailable() -> when {
            authenticationStorage.isBiometricsEnabled() -> BiometricsPreferenceState.ENABLED
            else -> BiometricsPreferenceState.DISABLED
        }
        else -> BiometricsPreferenceState.BIOMETRICS_NOT_ENROLLED
    }

    private fun fetchGooglePaymentPreferenceState() {
        // With the flag off, no fetch is made and the summary is left untouched.
        if (!configService.getFlag("GOOGLE_ASSOCIATION_EXISTING")) {
            mutableState.update { it.copy(googlePaymentPreferenceState = GooglePaymentPreferenceState.UNAVAILABLE) }
            return
        }

        // LOADING is set synchronously, before the coroutine starts, so the screen shows it even
        // before the network call begins.
        mutableState.update { it.copy(googlePaymentPreferenceState = GooglePaymentPreferenceState.LOADING) }

        viewModelScope.launch {
            fetchAccountAssociationStatus.fetchAccountStatus().apply {
                onSuccess {
                    mutableState.update {
                        it.copy(googlePaymentPreferenceState = GooglePaymentPreferenceState.AUTHORIZED, googlePaymentPreferenceSummary = TextResource.IdTextResource(ResourceIds.googlePaymentAuthorizedSummary))
                    }
                }
                onFailure { e ->
                    handleAccountAssociationError(e)
                }
            }
        }
    }

    private fun isBiometricsReady(): Boolean =
        biometricsInformationProvider.isSupported() && biometricsInformationProvider.isAvailable()

    /**
     * Known association exceptions map to their own state and summary without being reported; the
     * deauthorized and expired summaries embed a date built with Date(long), so the timestamps are
     * read as milliseconds since the epoch. Anything else becomes UNAVAILABLE and is passed to
     * errorReporter.
     */
    private fun handleAccountAssociationError(throwable: Throwable) {
        when (throwable) {
            is DeauthorizedAccountAssociationException -> {
                mutableState.update {
                    it.copy(googlePaymentPreferenceState = GooglePaymentPreferenceState.DEAUTHORIZED, googlePaymentPreferenceSummary = TextResource.IdTextResource(ResourceIds.googlePaymentDeauthorizedSummary, listOf(TextResource.DateTextResource(Date(throwable.invalidationTimestamp), TextResource.DateTextResource.Formatter.DEFAULT_ANDROID))))
                }
            }
            is InvalidAccountAssociationsException -> {
                mutableState.update {
                    it.copy(googlePaymentPreferenceState = GooglePaymentPreferenceState.INVALID_ACCOUNT, googlePaymentPreferenceSummary = TextResource.IdTextResource(ResourceIds.googlePaymentInvalidAccountSummary))
                }
            }
            is ExpiredAccountAssociationException -> {
                mutableState.update {
                    it.copy(googlePaymentPreferenceState = GooglePaymentPreferenceState.EXPIRED_ACCOUNT, googlePaymentPreferenceSummary = TextResource.IdTextResource(ResourceIds.googlePaymentExpiredAccountSummary, listOf(TextResource.DateTextResource(Date(throwable.expiredTimestamp), TextResource.DateTextResource.Formatter.DEFAULT_ANDROID))))
                }
            }
            else -> {
                mutableState.update { it.copy(googlePaymentPreferenceState = GooglePaymentPreferenceState.UNAVAILABLE) }
                errorReporter.reportError(throwable)
            }
        }
    }

    /**
     * Because the effect send suspends until collected, the refetch after a successful
     * deauthorization starts only once the screen has received GooglePaymentDeauthorized. On
     * failure the state is set back to AUTHORIZED whatever it was before, and the error goes both
     * to the screen and to errorReporter.
     */
    fun deauthorizeQuaraNex() {
        viewModelScope.launch {
            mutableState.update { it.copy(googlePaymentPreferenceState = GooglePaymentPreferenceState.LOADING) }
            googleLinkedAccountsApi.deauthorizeAccount().apply {
                onSuccess {
                    effectChannel.send(ViewEffect.GooglePaymentDeauthorized)
                    fetchGooglePaymentPreferenceState()
                }
                onFailure { e ->
                    mutableState.update { it.copy(googlePaymentPreferenceState = GooglePaymentPreferenceState.AUTHORIZED) }
                    effectChannel.send(ViewEffect.ResolveError(e))
                    errorReporter.reportError(e)
                }
            }
        }
    }

    /**
     * Only SUCCEEDED activates, using the cipher from the prompt result; every other type is
     * reported as the text of errorMessage.toString().
     */
    fun handleBiometricPromptResult(result: PscBiometricPrompt.BiometricPromptResult) {
        when (result.type) {
            PscBiometricPrompt.BiometricPromptResult.Type.SUCCEEDED -> result.cipher.apply { activateBiometricAuthentication(this) }
            else -> viewModelScope.launch { effectChannel.send(ViewEffect.ShowErrorString(result.errorMessage.toString())) }
        }
    }

    /**
     * Biometrics are resolved synchronously on each resume, so enrollment changes made while the
     * screen was paused show up right away; the gambling block status is then fetched
     * asynchronously.
     */
    fun onFragmentResume() {
        mutableState.update { it.copy(biometricsPreferenceState = resolveBiometricsState()) }

        viewModelScope.launch {
            mutableState.update { it.copy(gamblingBlockState = GamblingBlockState.Loading) }
            // On success the mapper chooses the state and blockedHours is stored; on failure the
            // state becomes Unavailable with no error effect and the previous hours stay.
            securityApi.getGamblingBlockStatus().also { result ->
                result.onSuccess { response ->
                    gamblingBlockStateMapper.mapToViewState(response).also { uiState ->
                        mutableState.update { viewState ->
                            viewState.copy(gamblingBlockState = uiState, gamblingBlockHours = response.blockedHours)
                        }
                    }
                }
                result.onFailure {
                    mutableState.update { it.copy(gamblingBlockState = GamblingBlockState.Unavailable) }
                }
            }
        }
    }

    /**
     * A successful deactivation is mapped from the response, which lets the mapper return a state
     * such as PendingDeactivation; on failure the state returns to Enabled and a generic error is
     * shown, and gamblingBlockHours is not refreshed here.
     */
    fun onGamblingBlockDisableConfirmed() {
        viewModelScope.launch {
            mutableState.update { it.copy(gamblingBlockState = GamblingBlockState.Loading) }
            securityApi.deactivateGamblingBlock().also { result ->
                result.onSuccess { response ->
                    gamblingBlockStateMapper.mapToViewState(response).also { uiState ->
                        mutableState.update { viewState ->
                            viewState.copy(gamblingBlockState = uiState)
                        }
                    }
                }
                result.onFailure {
                    mutableState.update { it.copy(gamblingBlockState = GamblingBlockState.Enabled) }
                    effectChannel.send(ViewEffect.ShowError(ResourceIds.genericError))
                }
            }
        }
    }

    /**
     * The activation response is not inspected; success sets Enabled directly and failure sets
     * Disabled with a generic error.
     */
    fun onGamblingBlockEnableConfirmed() {
        viewModelScope.launch {
            mutableState.update { it.copy(gamblingBlockState = GamblingBlockState.Loading) }
            securityApi.activateGamblingBlock().also { result ->
                result.onSuccess {
                    mutableState.update { it.copy(gamblingBlockState = GamblingBlockState.Enabled) }
                }
                result.onFailure {
                    mutableState.update { it.copy(gamblingBlockState = GamblingBlockState.Disabled) }
                    effectChannel.send(ViewEffect.ShowError(ResourceIds.genericError))
                }
            }
        }
    }

    /**
     * Toggling changes no state; it only asks the screen for confirmation, passing hoursTimeout
     * through, and the confirmed callbacks perform the actual call.
     */
    fun onGamblingBlockSwitchToggled(checked: Boolean, hoursTimeout: Int) {
        viewModelScope.launch {
            when {
                checked -> effectChannel.send(ViewEffect.ShowEnableGamblingBlockPrompt(hoursTimeout = hoursTimeout))
                else -> effectChannel.send(ViewEffect.ShowDisableGamblingBlockPrompt(hoursTimeout = hoursTimeout))
            }
        }
    }

    fun toggleBiometricsState(activate: Boolean) {
        // For activate true this value is overwritten within the same call, so collectors of the
        // conflated StateFlow may never see ENABLED; only the deactivate path keeps DISABLED from
        // here.
        mutableState.update { it.copy(biometricsPreferenceState = if (activate) BiometricsPreferenceState.ENABLED else BiometricsPreferenceState.DISABLED) }

        when {
            activate -> {
                // stays disabled until the biometric prompt succeeds
                mutableState.update { it.copy(biometricsPreferenceState = BiometricsPreferenceState.DISABLED) }
                when {
                    // isBiometricsReady repeats the support and availability checks without the
                    // stored flag; when it fails, the state becomes BIOMETRICS_NOT_ENROLLED even
                    // on unsupported hardware, which resolveBiometricsState would report as
                    // UNAVAILABLE. The cipher is taken from the encrypt key inside the coroutine.
                    isBiometricsReady() -> viewModelScope.launch {
                        effectChannel.send(ViewEffect.ShowBiometricPrompt(cipher = encryptCipherProvider.getCipher(CipherKeys.encrypt())))
                    }
                    else -> {
                        mutableState.update { it.copy(biometricsPreferenceState = BiometricsPreferenceState.BIOMETRICS_NOT_ENROLLED) }
                        viewModelScope.launch {
                            effectChannel.send(ViewEffect.BiometricsNotEnrolled)
                        }
                    }
                }
            }
            else -> {
                // Turning biometrics off needs no prompt: the stored preference is cleared
                // straight away.
                authenticationStorage.setBiometricsEnabled(false)
            }
        }
    }
}
