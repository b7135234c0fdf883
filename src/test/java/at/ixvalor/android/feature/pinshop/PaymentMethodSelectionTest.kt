/*
 * Checks the payment method adapter's selection callbacks on a real RecyclerView with a linear
 * layout manager. The listener passed to createSelectionTracker records each change as a (key,
 * selected) pair, in order. Submitting the list with card preselected, then selecting bank and
 * then clearing, yields the exact sequence of selects and deselects.
 */
package at.ixvalor.android.feature.pinshop

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import at.ixvalor.android.feature.pinshop.order.PaymentMethodAdapter
import at.ixvalor.android.feature.pinshop.order.ViewState.PaymentMethodUiModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PaymentMethodSelectionTest {

    @Test
    fun choosingAnotherPaymentMethodDeselectsThePreviousOne() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        val adapter = PaymentMethodAdapter(null)
        list.adapter = adapter
        val changes = mutableListOf<Pair<String, Boolean>>()
        adapter.selectionTracker = PaymentMethodAdapter.createSelectionTracker(list, adapter) { method, selected ->
            changes += method.key to selected
        }
        val card = PaymentMethodUiModel("card", "Card", false, "EUR", "0.00")
        val bank = PaymentMethodUiModel("bank", "Bank transfer", true, "EUR", "1.00")

        adapter.submitItems(listOf(card, bank), card)
        adapter.selectItem(bank)
        adapter.clearSelection()

        // submitItems with card preselected gives ("card", true). selectItem(bank) deselects card
        // before selecting bank, giving ("card", false) then ("bank", true). clearSelection gives
        // ("bank", false).
        assertEquals(listOf("card" to true, "card" to false, "bank" to true, "bank" to false), changes)
    }
}
