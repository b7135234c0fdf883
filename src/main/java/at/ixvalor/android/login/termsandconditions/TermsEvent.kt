package at.ixvalor.android.login.termsandconditions

// Events sent from the View to ViewModel
interface TermsEvent
