package at.ixvalor.android.common.push

/**
 * Names used by the push setup.
 */
interface PushConstants2 {

    companion object tags {
        /** The name under which the push token is provided. */
        fun pushToken(): String = "push_token"
    }
}
