/*
 * Injection contract that BaseTopUpFragment casts its component to before injecting.
 */
package at.ixvalor.android.core.ui.components.topup;

public interface TopUpFragmentComponent {

    void injectFragment(TopUpSuccessFragment fragment);
}
