package callbacks

/**
 * Host of the e-mail confirmation screen (ConfirmEmailFragment2): told the confirmed address, or that the
 * confirmation finished.
 */
interface ActionCallbacks {
    fun onEmailAddressReceived(emailAddress: String)

    fun onCompleted()
}
