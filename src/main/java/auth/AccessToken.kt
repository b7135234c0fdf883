/*
 * Wraps a token string with its header name and a shared EMPTY instance.
 */
package auth

data class AccessToken(val value: String) {
    val headerName: String = "Authorization"

    public companion object {
        @JvmField
        public val EMPTY: AccessToken = AccessToken(value = "empty")
    }
}
