/*
 * Hands the fragment's toolbar to its activity when the activity implements ToolbarHost. onAttach
 * stores that host and onDetach clears it. onViewCreated registers the fragment on the activity's
 * lifecycle, and the ON_CREATE callback finds the toolbar in the fragment's view, unregisters,
 * then attaches it.
 */
package app.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.playservices.InjectableFragment;

import at.ixvalor.android.ViewIds;
import at.ixvalor.android.core.common.navigation.ToolbarHost;

public class ToolbarFragment extends InjectableFragment implements LifecycleObserver {

    @Nullable
    protected ToolbarHost navigator;

    public ToolbarFragment() {
    }

    public ToolbarFragment(@LayoutRes int layout) {
        super(layout);
    }

    // Runs once the host activity is created; the observer is removed right away.
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private void onCreated() {
        // requireView succeeds here because the observer is added only in onViewCreated, and a
        // lifecycle already past CREATED replays ON_CREATE to a new observer at once.
        final Toolbar toolbar = requireView().findViewById(ViewIds.toolbar);

        requireActivity().getLifecycle().removeObserver(this);

        // Either may be missing: the host need not implement ToolbarHost, and the layout need not
        // contain a view with the toolbar id.
        if (navigator != null && toolbar != null) {
            navigator.attachToolbar(toolbar);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof ToolbarHost) {
            navigator = (ToolbarHost) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        navigator = null;
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        requireActivity().getLifecycle().addObserver(this);
    }
}
