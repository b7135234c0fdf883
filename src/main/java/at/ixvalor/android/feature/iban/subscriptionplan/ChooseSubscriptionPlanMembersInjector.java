/*
 * Static setters the generated injection code uses to put the IbanFlowCallbacks into
 * ibanGlobalNavigator and the IbanTracker into tracker, assigning the fragment's fields directly.
 */
package at.ixvalor.android.feature.iban.subscriptionplan;

import at.ixvalor.android.feature.iban.IbanFlowCallbacks;
import at.ixvalor.android.feature.iban.IbanTracker;

public final class ChooseSubscriptionPlanMembersInjector {
    public static void injectMenuNavigator(ChooseSubscriptionPlanFragment instance,
                                          IbanFlowCallbacks menuNavigator) {
        instance.ibanGlobalNavigator = menuNavigator;
    }
    public static void injectFactory(ChooseSubscriptionPlanFragment instance,
                                      IbanTracker factory) {
        instance.tracker = factory;
    }
}
