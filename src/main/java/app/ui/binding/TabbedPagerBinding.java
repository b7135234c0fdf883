/*
 * Binds a FrameLayout screen holding a view pager, a content frame, two linear panels, a status
 * view, tabs and two toolbars. The inflate overloads inflate the layout detached, attach it to
 * parent only on request, and pass the root to bind. bind tries eight child ids in a fixed order
 * and stops at the first missing one, throwing with its resource name. Otherwise it casts the root
 * and builds a holder that cannot change.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import at.ixvalor.android.ViewIds;
import at.ixvalor.android.LayoutResources;
import at.ixvalor.android.core.ui.status.StatusView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

public final class TabbedPagerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final LinearLayout leftPanel;
    @NonNull
    public final LinearLayout rightPanel;
    /**
     * Read from the pager_status id.
     */
    @NonNull
    public final StatusView statusView;
    @NonNull
    public final TabLayout tabLayout;
    /**
     * Read from pager_toolbar, while secondaryToolbar is read from the plain toolbar id that
     * FragmentHostBinding3 and ToolbarContainerBinding also use.
     */
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final MaterialToolbar secondaryToolbar;

    private TabbedPagerBinding(@NonNull FrameLayout rootView,
            @NonNull ViewPager viewPager,
            @NonNull FrameLayout contentFrame,
            @NonNull LinearLayout leftPanel,
            @NonNull LinearLayout rightPanel,
            @NonNull StatusView statusView,
            @NonNull TabLayout tabLayout,
            @NonNull MaterialToolbar toolbar,
            @NonNull MaterialToolbar secondaryToolbar) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.contentFrame = contentFrame;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.statusView = statusView;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.secondaryToolbar = secondaryToolbar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabbedPagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the full overload with a null parent and no attachment; the root comes
        // back unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabbedPagerBinding inflate(@NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false. When parent is given it only supplies layout
        // parameters, and attaching is done below, so the view returned is the layout's own root
        // rather than parent.
        android.view.View root = inflater.inflate(LayoutResources.tabbed_pager, parent, false);
        // With attachToParent true, a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabbedPagerBinding bind(@NonNull View rootView) {
        // Each id is stored before its lookup so the failure path can name it; the order decides
        // which view is reported when several are missing.
        int id = ViewIds.view_pager;
        ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
        if (viewPager != null) {
            id = ViewIds.content_frame;
            FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
            if (contentFrame != null) {
                id = ViewIds.left_panel;
                LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
                if (leftPanel != null) {
                    id = ViewIds.right_panel;
                    LinearLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
                    if (rightPanel != null) {
                        id = ViewIds.pager_status;
                        StatusView statusView = ViewBindings.findChildViewById(rootView, id);
                        if (statusView != null) {
                            id = ViewIds.tab_layout;
                            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
                            if (tabLayout != null) {
                                id = ViewIds.pager_toolbar;
                                MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                                if (toolbar != null) {
                                    // The secondary toolbar comes last, so its id appears in the
                                    // message only when all seven earlier views exist.
                                    id = ViewIds.toolbar;
                                    MaterialToolbar secondaryToolbar = ViewBindings.findChildViewById(rootView, id);
                                    if (secondaryToolbar != null) {
                                        // The FrameLayout cast is done only after all eight
                                        // lookups; a root of another type throws
                                        // ClassCastException.
                                        return new TabbedPagerBinding(((FrameLayout) rootView), viewPager,
                                                contentFrame, leftPanel, rightPanel, statusView, tabLayout,
                                                toolbar, secondaryToolbar);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
