package at.ixvalor.android.feature.iban.subscriptionplan;

/**
 * ChooseSubscriptionPlanHiltBase casts the object from q() to this interface.
 */
public interface ChooseSubscriptionPlanInjector {
  void injectChooseSubscriptionPlan(ChooseSubscriptionPlanFragment chooseSubscriptionPlanFragment);
}
