package at.ixvalor.android.core.ui.stringpicker;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import at.ixvalor.android.core.common.navigation.ToolbarFragment;
import yh.f_2;

public abstract class BaseItemSelectorFragment extends ToolbarFragment implements ai.b_2 {
    private final Object componentLock = new Object();
    private ContextWrapper contextWrapper;
    private boolean contextRetained;
    private volatile f_2 componentManager;
    private boolean injected = false;

    BaseItemSelectorFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void ensureComponentContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = f_2.b(super.getContext(), this);
            this.contextRetained = uh.a_2.a(super.getContext());
        }
    }

    protected void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            ((ItemSelectorCallbacks) this.q()).onItemSelectorAttached(ai.d_2.a(this));
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !this.contextRetained) {
            return null;
        } else {
            this.ensureComponentContext();
            return this.contextWrapper;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return xh.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentContext();
        this.injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(f_2.c(inflater, this));
    }

    @Override
    public final Object q() {
        return this.componentManagerOf().q();
    }

    public final f_2 componentManagerOf() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected f_2 createComponentManager() {
        return new f_2(this);
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Preconditions(activity);
        this.ensureComponentContext();
        this.injectOnce();
    }

    // A retained fragment must not be re-attached to a different activity.
    private void Preconditions(Activity activity) {
        ai.c_2.c(this.contextWrapper == null || f_2.d(this.contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    }
}
