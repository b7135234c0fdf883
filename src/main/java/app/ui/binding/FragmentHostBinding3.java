/*
 * Binds a screen whose root is a ScrollView holding three fragment containers and a toolbar. bind
 * checks each child id in turn and keeps the last id tried. On the first missing view it throws
 * with that id's resource name; otherwise it casts the root and builds a holder that cannot
 * change.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.ViewIds;

import com.google.android.material.appbar.MaterialToolbar;

public final class FragmentHostBinding3 implements ViewBinding {
    @NonNull
    private final ScrollView rootView;
    @NonNull
    public final FragmentContainerView firstFragment;
    @NonNull
    public final FragmentContainerView secondFragment;
    @NonNull
    public final FragmentContainerView thirdFragment;
    @NonNull
    public final MaterialToolbar toolbar;

    private FragmentHostBinding3(@NonNull ScrollView rootView,
            @NonNull FragmentContainerView firstFragment,
            @NonNull FragmentContainerView secondFragment,
            @NonNull FragmentContainerView thirdFragment,
            @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.firstFragment = firstFragment;
        this.secondFragment = secondFragment;
        this.thirdFragment = thirdFragment;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Expects a root that is already inflated. The order is first, second and third container,
     * then the toolbar; when several are missing, only the first failure is named.
     */
    @NonNull
    public static FragmentHostBinding3 bind(@NonNull View rootView) {
        int id = ViewIds.first_fragment_container;
        FragmentContainerView firstFragment = ViewBindings.findChildViewById(rootView, id);
        if (firstFragment != null) {
            id = ViewIds.second_fragment_container;
            FragmentContainerView secondFragment = ViewBindings.findChildViewById(rootView, id);
            if (secondFragment != null) {
                id = ViewIds.third_fragment_container;
                FragmentContainerView thirdFragment = ViewBindings.findChildViewById(rootView, id);
                if (thirdFragment != null) {
                    id = ViewIds.toolbar;
                    MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                    if (toolbar != null) {
                        // The ScrollView cast happens only after all four views are found, so a
                        // wrong root type surfaces as ClassCastException.
                        return new FragmentHostBinding3((ScrollView) rootView, firstFragment, secondFragment,
                                thirdFragment, toolbar);
                    }
                }
            }
        }
        // id here is the lookup that returned null, for example third_fragment_container when the
        // first two containers exist but the third does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
