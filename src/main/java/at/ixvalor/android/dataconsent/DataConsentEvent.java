package at.ixvalor.android.dataconsent;

/*package*/ interface DataConsentEvent {

}
