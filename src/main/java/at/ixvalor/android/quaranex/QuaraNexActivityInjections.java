package at.ixvalor.android.quaranex;

import dagger.android.DispatchingAndroidInjector;

import services.SecondaryService;
import tracking.Tracker;

/**
 * Each setter writes one package-private field of the activity directly, so this class must stay
 * in the same package.
 */
public final class QuaraNexActivityInjections {
    public static void setSecondaryService(QuaraNexLinkAccountActivity target, SecondaryService function) {
        target.secondaryService = function;
    }

    public static void setDispatchingAndroidInjector(QuaraNexLinkAccountActivity target, DispatchingAndroidInjector<Object> function) {
        target.androidInjector = function;
    }

    public static void setTracker(QuaraNexLinkAccountActivity target, Tracker function) {
        target.tracker = function;
    }

}
