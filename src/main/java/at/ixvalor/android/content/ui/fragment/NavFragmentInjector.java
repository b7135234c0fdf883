/*
 * A static setter that assigns a MessagePresenter to a TosFragment2's tosPresenter field, with no
 * null check.
 */
package at.ixvalor.android.content.ui.fragment;

import content.presenter.MessagePresenter;

public final class NavFragmentInjector {
    public static void injectStore(TosFragment2 fragment, MessagePresenter messagePresenter) {
        fragment.tosPresenter = messagePresenter;
    }
}
