/*
 * Serves DashboardItem tabs to a ViewPager2 by position, handing fragment creation and the id and
 * label lookups to the item at that index.
 */
package at.ixvalor.android.feature.dashboard

import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Bound to the fragment's child fragment manager and view lifecycle, so it must be created after
 * the view exists. Positions outside items throw on lookup.
 */
class DashboardPagerAdapter(fragment: Fragment, private val items: List<DashboardItem>) :
    FragmentStateAdapter(fragment.childFragmentManager, fragment.viewLifecycleOwner.lifecycle) {

    @IdRes
    fun getItemIdRes(position: Int): Int {
        return items[position].getIdRes()
    }

    @StringRes
    fun getItemLabelRes(position: Int): Int {
        return items[position].getLabelRes()
    }

    override fun createFragment(position: Int): Fragment {
        return items[position].createFragment()
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
