package at.ixvalor.android.feature.iban.subscriptionplan;

/**
 * ChooseSubscriptionPlanHiltBase casts the object from generatedComponent() to this interface.
 */
public interface ChooseSubscriptionPlanInjector {
  void injectChooseSubscriptionPlan(ChooseSubscriptionPlanFragment chooseSubscriptionPlanFragment);
}
