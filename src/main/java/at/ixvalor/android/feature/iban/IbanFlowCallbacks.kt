package at.ixvalor.android.feature.iban

internal interface IbanFlowCallbacks {
    /**
     * A flow screen calls these to report dismiss, back or retry.
     */
    fun onDismiss()

    fun onBack()

    fun onRetry()
}
