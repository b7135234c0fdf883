package v4

/**
 * Outcome of one identity-verification flow. Without any result from the SDK (the screen was left
 * before a result) both error fields are null: that is a cancelled flow.
 */
data class IxrerexOutcome(
    val isSuccess: Boolean,
    val shouldRetry: Boolean,
    val errorCode: String?,
    val errorMessage: String?,
) {
    val isRetryable: Boolean
        get() = shouldRetry

    val isCancelled: Boolean
        get() = !isSuccess && errorCode == null && errorMessage == null

    val message: String?
        get() = errorMessage
}
