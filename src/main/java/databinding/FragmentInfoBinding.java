/*
 * Binds the LinearLayout-rooted layout named by LayoutResources.fragmentInfo, exposing its
 * toolbar, title text and list as final fields. inflate creates the tree without attaching it
 * during inflation and hands the root to bind. bind resolves toolbar, title_view and list_view in
 * that order and stops at the first absent one, throwing a NullPointerException with that id's
 * resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.LayoutResources;
import at.ixvalor.android.R;

/**
 * Binds the information menu (layout fragment_info): toolbar, version text and the option list.
 */
public final class FragmentInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView titleView;

    /**
     * A RecyclerView shows nothing until a layout manager and adapter are set on it, and this
     * binding sets neither.
     */
    @NonNull
    public final RecyclerView listView;

    private FragmentInfoBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
            @NonNull TextView titleView, @NonNull RecyclerView listView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.titleView = titleView;
        this.listView = listView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the root keeps its own identity for bind; the parent, if
        // given, only supplies LayoutParams.
        View root = inflater.inflate(LayoutResources.fragmentInfo, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The lookup is scoped to this root's descendants, so an R.id.toolbar in another
            // layout cannot be picked up.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.title_view;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.list_view;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root and throws ClassCastException otherwise, after
            // all three children were found.
            return new FragmentInfoBinding((LinearLayout) rootView, toolbar, titleView, listView);
        }
        // id still holds the lookup that failed, so the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
