package at.ixvalor.android.welcome;

import at.ixvalor.android.feedback.FeedbackChooser;

import app.text.Alerter;
import resources.StringResourceUtil;

/**
 * Setter class to inject into a {@link WelcomeFragment}.
 */

public final class WelcomeFragmentSetters {
  /**
   * Sets the feature decisions injected into {@link WelcomeFragment}.
   */
  public static void setWelcomeCallbacks(WelcomeFragment fragment,
      FeatureDecisions multiMerchantCallbacks) {
    // Method and parameter names here do not match the fields they fill. Go by the field on the
    // left of each assignment.
    fragment.featureDecisions = multiMerchantCallbacks;
  }

  /**
   * Sets the feedback chooser injected into {@link WelcomeFragment}.
   */
  public static void setFeedbackController(WelcomeFragment fragment, FeedbackChooser controller) {
    fragment.feedbackManager = controller;
  }

  /**
   * Sets the alerter injected into {@link WelcomeFragment}.
   */
  public static void setSessionTracker(WelcomeFragment fragment, Alerter sessionTracker) {
    // The Alerter ends up in the analytics field.
    fragment.analytics = sessionTracker;
  }

  /**
   * Sets the string resource helper injected into {@link WelcomeFragment}.
   */
  public static void setStateStore(WelcomeFragment fragment,
      StringResourceUtil resourceInformationProvider) {
    fragment.stringResourceUtil = resourceInformationProvider;
  }

  /**
   * Sets the action tracker injected into {@link WelcomeFragment}.
   */
  public static void setActionTracker(WelcomeFragment fragment,
      WelcomeActionTracker welcomeScreenGoogleAnalyticsTracker) {
    // WelcomeActionTracker and WelcomeActionListener fill two separate fields,
    // welcomeScreenGoogleAnalyticsTracker and welcomeScreenTracker.
    fragment.welcomeScreenGoogleAnalyticsTracker = welcomeScreenGoogleAnalyticsTracker;
  }

  /**
   * Sets the action listener injected into {@link WelcomeFragment}.
   */
  public static void setActionListener(WelcomeFragment fragment,
      WelcomeActionListener welcomeScreenTracker) {
    fragment.welcomeScreenTracker = welcomeScreenTracker;
  }
}
