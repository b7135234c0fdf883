/*
 * Event that builds an acceptance request with its default value.
 */
package at.ixvalor.android.login.termsandconditions

class AcceptEvent : TermsEvent {
    fun createRequest(): AcceptTermsAndConditionsRequest {
        return AcceptTermsAndConditionsRequest()
    }
}
