package at.ixvalor.android;

/**
 * Generated resource ids.
 */
public final class IdIds {
    /**
     * 2132344838 = 0x7F190006, with type byte 0x19 rather than the 0x0B of ViewIds.
     */
    public static int id_a = 2132344838;
    // data consent (DataConsentPreferencesFragment: the preference screen)
    public static int dataConsentPreferences = R.xml.data_consent_preferences;
}
