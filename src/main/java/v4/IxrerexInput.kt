package v4

/**
 * What the identity-verification flow is started with: the SDK token of the workflow step.
 */
data class IxrerexInput(val token: String)
