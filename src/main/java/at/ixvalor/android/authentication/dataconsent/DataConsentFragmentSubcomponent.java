/*
 * Dagger injector for the consent fragment, with no members of its own.
 */
package at.ixvalor.android.authentication.dataconsent;

import dagger.android.AndroidInjector;

public interface DataConsentFragmentSubcomponent extends AndroidInjector<DataConsentFragment> {

}
