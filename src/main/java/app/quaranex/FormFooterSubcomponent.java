/*
 * Dagger Android injector for QuaraNexAuthenticationFormFooterFragment; it only fixes the type
 * parameter and adds no members.
 */
package app.quaranex;

import at.ixvalor.android.quaranex.QuaraNexAuthenticationFormFooterFragment;

import dagger.android.AndroidInjector;

public interface FormFooterSubcomponent
        extends AndroidInjector<QuaraNexAuthenticationFormFooterFragment> {
}
