/*
 * Contract the fragment component must implement so that PinTopUpBaseFragment can inject a
 * PinTopUpFragment.
 */
package at.ixvalor.android.pintopup;

public interface PinTopUpFragmentInjector {

    void injectFragment(PinTopUpFragment fragment);
}
