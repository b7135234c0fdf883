// Stand-in for Salesforce Marketing Cloud MobilePush SDK: configure() sets up the local push module; requestSdk() hands the instance over once configured.
package com.salesforce.marketingcloud.sfmcsdk;

import android.content.Context;

import com.salesforce.marketingcloud.MarketingCloudConfig;
import com.salesforce.marketingcloud.messages.push.PushMessageManager;
import com.salesforce.marketingcloud.notifications.NotificationManager;
import com.salesforce.marketingcloud.registration.RegistrationManager;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener;

import java.util.ArrayList;
import java.util.List;

public final class SFMCSdk {
    public interface InitializationListener {
        void onInitialized(InitializationStatus status);
    }

    public interface SFMCSdkReadyListener {
        void ready(SFMCSdk sdk);
    }

    private static SFMCSdk instance;
    private static final List<SFMCSdkReadyListener> pending = new ArrayList<>();

    private final Identity identity;
    private final PushModuleInterface pushModule;

    private SFMCSdk(Identity identity, PushModuleInterface pushModule) {
        this.identity = identity;
        this.pushModule = pushModule;
    }

    /** Sets up the modules the config names; fails (status -1) when it names no push module. */
    public static void configure(Context context, SFMCSdkModuleConfig config, InitializationListener listener) {
        RegistrationManager registrationManager = new RegistrationManager(context);
        MarketingCloudConfig pushConfig = config.getPushModuleConfig();
        PushModuleInterface pushModule = null;
        if (pushConfig != null) {
            NotificationManager notificationManager =
                    new NotificationManager(context, pushConfig.notificationCustomizationOptions());
            PushMessageManager pushMessageManager = new PushMessageManager(notificationManager, registrationManager);
            pushModule = new PushModuleInterface() {
                @Override public PushMessageManager getPushMessageManager() { return pushMessageManager; }
                @Override public RegistrationManager getRegistrationManager() { return registrationManager; }
                @Override public NotificationManager getNotificationManager() { return notificationManager; }
            };
        }
        List<SFMCSdkReadyListener> waiting;
        SFMCSdk sdk = new SFMCSdk(new Identity(registrationManager), pushModule);
        synchronized (SFMCSdk.class) {
            instance = sdk;
            waiting = new ArrayList<>(pending);
            pending.clear();
        }
        if (listener != null) {
            listener.onInitialized(new InitializationStatus(pushModule != null ? InitializationStatus.SUCCESS : InitializationStatus.FAILURE));
        }
        for (SFMCSdkReadyListener ready : waiting) ready.ready(sdk);
    }

    /** Runs the listener now if configure() has run, else as soon as it does. */
    public static void requestSdk(SFMCSdkReadyListener listener) {
        SFMCSdk sdk;
        synchronized (SFMCSdk.class) {
            sdk = instance;
            if (sdk == null) {
                pending.add(listener);
                return;
            }
        }
        listener.ready(sdk);
    }

    public Identity getIdentity() {
        return identity;
    }

    /** Hands the push module to the listener; without one (configure failed) the listener is not called. */
    public void mp(PushModuleReadyListener listener) {
        if (pushModule != null) listener.ready(pushModule);
    }
}
