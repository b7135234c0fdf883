/*
 * An abstract type with no members of its own. It gathers the launcher activity injector, many
 * feature activity injectors and components, and Hilt's activity component with its view-model
 * factory and fragment-builder entry points. Any concrete subclass must implement every injection
 * method these interfaces declare.
 */
package at.ixvalor.android;

/**
 * LauncherActivityInjector is the type BaseActivity.inject casts the generated component to. An
 * activity component built on this type therefore passes that cast.
 */
public abstract class BaseFragmentHost implements
    LauncherActivityInjector,
    at.ixvalor.android.authentication.strongcustomerauthenticationverification.VerificationActivityInjector,
    at.ixvalor.android.content.ui.activity.InformationActivityInjector,
    at.ixvalor.android.calmefen.ui.activity.feedback.FeedbackActivityInjector,
    at.ixvalor.android.googlepay.AppToAppComponent,
    at.ixvalor.android.quaranex.QuaraNexActivityComponent,
    at.ixvalor.android.login.LoginActivityComponent,
    at.ixvalor.android.main.MainActivityInjector,
    at.ixvalor.android.mastercard.paymentauthorization.MasterCardPaymentAuthorizationInjector,
    at.ixvalor.android.modirum.auth.IbanModirumAuthActivityInjector,
    at.ixvalor.android.pintopup.PinTopUpActivityInjector,
    at.ixvalor.android.scan2pay.PaymentActivityComponent,
    at.ixvalor.android.scan2pay.Scan2PayActivityComponent,
    at.ixvalor.android.welcome.WelcomeActivityInjector,
    dagger.hilt.android.components.ActivityComponent,
    dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
    dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    dagger.hilt.internal.GeneratedComponent
{
}
