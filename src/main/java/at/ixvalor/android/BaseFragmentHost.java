package at.ixvalor.android;

/**
 * Abstract with an empty body, so the first concrete subclass must implement every abstract method
 * of all the interfaces listed here.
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
    th.a_2,
    xh.a_2.a_3,
    yh.f_2.a_2,
    ai.a_2
{
}
