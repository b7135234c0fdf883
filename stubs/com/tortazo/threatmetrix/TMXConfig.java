// Stand-in for ThreatMetrix (TMX) fraud profiling SDK: settings for TMXProfiling.init.
package com.tortazo.threatmetrix;

import android.content.Context;

import java.util.concurrent.TimeUnit;

public final class TMXConfig {
    String orgId;
    Context context;
    long profileTimeoutMillis;
    boolean registerForLocationServices;

    public TMXConfig setOrgId(String orgId) {
        this.orgId = orgId;
        return this;
    }

    public TMXConfig setContext(Context context) {
        this.context = context;
        return this;
    }

    public TMXConfig setProfileTimeout(long timeout, TimeUnit unit) {
        this.profileTimeoutMillis = unit.toMillis(timeout);
        return this;
    }

    public TMXConfig setRegisterForLocationServices(boolean register) {
        this.registerForLocationServices = register;
        return this;
    }
}
