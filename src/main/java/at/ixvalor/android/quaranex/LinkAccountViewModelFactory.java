/*
 * Static entry point that builds LinkAccountViewModel from outside the package, since its
 * constructor is package-private.
 */
package at.ixvalor.android.quaranex;

import app.helpers.BundleMap;
import app.linking.LinkAccountUseCase;

public final class LinkAccountViewModelFactory {
    public static LinkAccountViewModel get(LinkAccountUseCase interactor, BundleMap data) {
        return new LinkAccountViewModel(interactor, data);
    }
}
