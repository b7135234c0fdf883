// Stand-in for Salesforce Marketing Cloud MobilePush SDK: the contact's profile id and attributes, written into the local registration.
package com.salesforce.marketingcloud.sfmcsdk;

import com.salesforce.marketingcloud.registration.RegistrationManager;

public final class Identity {
    private final RegistrationManager registrationManager;

    Identity(RegistrationManager registrationManager) {
        this.registrationManager = registrationManager;
    }

    /** The profile id is the registration's contact key. */
    public void setProfileId(String profileId) {
        registrationManager.edit().setContactKey(profileId).commit();
    }

    public void setProfileAttribute(String key, String value) {
        registrationManager.edit().setAttribute(key, value).commit();
    }
}
