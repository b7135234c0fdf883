/*
 * Contract the legacy fragment component must implement to inject a PinTopUpLegacyFragment.
 */
package at.ixvalor.android.pintopup;

public interface PinTopUpLegacyFragmentInjector {

    void injectLegacyFragment(PinTopUpLegacyFragment fragment);
}
