package at.ixvalor.android.calmefen.ui.activity.feedback;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import at.ixvalor.android.core.common.navigation.ToolbarFragment;

public abstract class CalmeFenFeedbackHiltFragment extends ToolbarFragment implements ai.b_2 {

    private ContextWrapper contextWrapper;
    private boolean contextAvailable;

    private volatile yh.f_2 fragmentComponentManager;
    private final Object componentLock = new Object();

    private boolean injected = false;

    private void ensureComponentContext() {
        // The wrapper is built once and never reset here, so getContext keeps returning the same
        // wrapper.
        if (contextWrapper == null) {
            contextWrapper = yh.f_2.b(super.getContext(), this);
            contextAvailable = uh.a_2.a(super.getContext());
        }
    }

    protected void injectFragment() {

        // Both onAttach overloads call this, and the flag keeps injection to a single run.
        if (!injected) {
            injected = true;
            final FeedbackFragmentInjector injector = (FeedbackFragmentInjector) q();
            injector.injectFragment((CalmeFenTopUpFeedbackFragment) ai.d_2.a(this));

        }
    }

    @Override
    public Context getContext() {

        // Before attach, with no context available, this returns null instead of building a
        // wrapper.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }

        ensureComponentContext();

        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return xh.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);

        ensureComponentContext();

        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned so it carries the context from yh.f_2.c rather than the original
        // one.
        return inflater.cloneInContext(yh.f_2.c(inflater, this));
    }

    @Override
    public final Object q() {
        return fragmentComponentManager().q();
    }

    public final yh.f_2 fragmentComponentManager() {

        // The volatile field plus the lock create exactly one manager, even under concurrent first
        // calls.
        if (fragmentComponentManager == null) {
            synchronized (componentLock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = createComponentManager();
                }
            }
        }

        return fragmentComponentManager;
    }

    protected yh.f_2 createComponentManager() {
        return new yh.f_2(this);
    }

    CalmeFenFeedbackHiltFragment(int layoutResId) {
        super(layoutResId);
    }

    CalmeFenFeedbackHiltFragment() {
    }

    @MainThread
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Attaching to a different activity than the one the wrapper was built for fails this
        // check, so retained fragments are not supported.
        ai.c_2.c(wrapper == null || yh.f_2.d(wrapper) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments "
                                + "should not be retained.");
        ensureComponentContext();
        injectFragment();
    }

}
