package at.ixvalor.android.feature.pinshop.search;

/**
 * Injects the dependencies of the ItemsSearchFragment.
 */
public interface ItemsSearchComponent {
    /**
     * Called at most once per fragment, from ItemsSearchFragmentBase.inject during attach.
     */
    void injectItemsSearchFragment(ItemsSearchFragment fragment);
}
