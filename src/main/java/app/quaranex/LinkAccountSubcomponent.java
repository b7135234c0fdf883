/*
 * Dagger Android injector bound to LinkAccountFragment, with no members of its own.
 */
package app.quaranex;

import at.ixvalor.android.quaranex.LinkAccountFragment;

import dagger.android.AndroidInjector;

public interface LinkAccountSubcomponent extends AndroidInjector<LinkAccountFragment> {
}
