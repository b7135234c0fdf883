/*
 * Binds the dashboard pager layout: a ConstraintLayout root with an included toolbar, a tab
 * layout, a disclaimer view and a ViewPager2. The included toolbar is found as a plain view and
 * passed to ImageToolbarBinding.bind. Its children are then bound by that nested binding and
 * exposed through includedBinding. Lookups run in a fixed order, and the first missing view raises
 * an exception that names its id.
 */
package app.dashboard.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import at.ixvalor.android.core.ui.components.PscDisclaimerView;
import at.ixvalor.android.feature.dashboard.ResourceIds;

import com.google.android.material.tabs.TabLayout;

import app.binding2.ImageToolbarBinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The machine generated binding for the dashboard pager layout.
 */
public final class DashboardPagerBinding
        implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Holds the nested binding, not the included view, so callers reach the included view's
     * children through this object.
     */
    @NonNull
    public final ImageToolbarBinding includedBinding;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final PscDisclaimerView disclaimerView;
    @NonNull
    public final ViewPager2 pager;

    private DashboardPagerBinding(@NonNull ConstraintLayout rootLayout,
           @NonNull ImageToolbarBinding includedBinding,
           @NonNull TabLayout tabLayout,
           @NonNull PscDisclaimerView disclaimerView,
           @NonNull ViewPager2 pager) {
        this.rootLayout = rootLayout;
        this.includedBinding = includedBinding;
        this.tabLayout = tabLayout;
        this.disclaimerView = disclaimerView;
        this.pager = pager;
    }

    @NonNull
    public static DashboardPagerBinding bind(@NonNull View rootView) {
        int id = ResourceIds.includedToolbar;
        // The include is fetched as a plain View because only the nested binding knows its
        // children.
        View _included = ViewBindings.findChildViewById(rootView, id);
        if (_included != null) {
            // The nested bind runs as soon as the include is found, before the tab layout,
            // disclaimer and pager are looked up.
            ImageToolbarBinding includedBinding = ImageToolbarBinding.bind(_included);
            id = ResourceIds.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout != null) {
                id = ResourceIds.disclaimerView;
                PscDisclaimerView disclaimerView = ViewBindings.findChildViewById(rootView, id);
                if (disclaimerView != null) {
                    id = ResourceIds.pager;
                    ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
                    if (pager != null) {
                        return new DashboardPagerBinding((ConstraintLayout) rootView, includedBinding, tabLayout, disclaimerView, pager);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
