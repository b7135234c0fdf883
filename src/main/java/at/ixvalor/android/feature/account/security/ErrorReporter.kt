package at.ixvalor.android.feature.account.security

/**
 * Callers report handled exceptions here without depending on a concrete reporting library.
 */
interface ErrorReporter {

    /**
     * Reports error to the error service. Manually report handled exceptions with this method.
     */
    fun reportError(throwable: Throwable)
}
