package callbacks

/**
 * Host of the e-mail confirmation screen (ConfirmEmailFragment2): told the confirmed address, or that the
 * confirmation finished; as the workflow screens' host (actions.ActionCallbacks) also the next step or the end.
 */
interface ActionCallbacks : actions.ActionCallbacks {
    fun onEmailAddressReceived(emailAddress: String)

    fun onCompleted()
}
