/*
 * Lists the dashboard tabs. Each constant supplies a new page fragment, a menu item id and a label
 * string resource. The pager adapter reads these by position, and MyDashboardViewModel decides
 * which constants appear and in what order. Being Parcelable lets a constant travel as an enum
 * navigation argument or in saved state.
 */
package at.ixvalor.android.feature.dashboard

import android.os.Parcelable
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import at.ixvalor.android.feature.dashboard.iban.IbanDashboardFragment
import at.ixvalor.android.feature.dashboard.mastercard.MasterCardDashboardFragment
import at.ixvalor.android.feature.dashboard.mypaysafecard.MyIxvalorDashboardFragment
import at.ixvalor.android.feature.dashboard.shop.ShopDashboardFragment
import kotlinx.parcelize.Parcelize
import resources.R as ResourcesR

@Parcelize
enum class DashboardItem : Parcelable {
    MY_PAYSAFE {
        override fun createFragment(): Fragment {
            return MyIxvalorDashboardFragment()
        }

        override fun getIdRes(): Int {
            return R.id.my_paysafe
        }

        override fun getLabelRes(): Int {
            return ResourcesR.string.tab_my_ixvalor
        }
    },
    IBAN {
        override fun createFragment(): Fragment {
            return IbanDashboardFragment()
        }

        override fun getIdRes(): Int {
            return R.id.iban
        }

        override fun getLabelRes(): Int {
            return ResourcesR.string.tab_my_iban
        }
    },
    MASTERCARD {
        override fun createFragment(): Fragment {
            return MasterCardDashboardFragment()
        }

        override fun getIdRes(): Int {
            return R.id.mastercard
        }

        override fun getLabelRes(): Int {
            return ResourcesR.string.tab_my_mastercard
        }
    },
    SHOP {
        override fun createFragment(): Fragment {
            return ShopDashboardFragment()
        }

        override fun getIdRes(): Int {
            return R.id.shop
        }

        override fun getLabelRes(): Int {
            return ResourcesR.string.tab_shop
        }
    };
    /**
     * Returns a new fragment instance on every call, so the adapter owns each page it creates.
     */
    abstract fun createFragment(): Fragment

    @IdRes
    abstract fun getIdRes(): Int

    @StringRes
    abstract fun getLabelRes(): Int

    companion object {
        /**
         * MY_PAYSAFE is the fallback tab for navigation defaults and in the view model; it is also
         * the one tab the view model always includes.
         */
        private val DEFAULT = MY_PAYSAFE

        /**
         * Matches the constant name exactly and case-sensitively, returning null instead of
         * throwing as valueOf would. For example, "IBAN" gives IBAN, while "iban", an unknown name
         * or null gives null.
         */
        fun fromName(value: String?): DashboardItem? {
            for (item in values()) {
                if (item.name == value) return item
            }
            return null
        }

        fun getDefault(): DashboardItem {
            return DEFAULT
        }
    }
}
