/*
 * Runs one debit IBAN transaction through toTransaction(), then TransactionListTransformer with
 * its item mapper and date formatter, then TransactionListAdapter. It binds the first row under a
 * plain FrameLayout parent and reads the row back through ItemSummaryBinding.
 */
package at.ixvalor.android.feature.dashboard.common

import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.test.core.app.ApplicationProvider
import app.dashboard.binding.ItemSummaryBinding
import app.dashboard.transactions.TransactionListItemMapper
import app.dashboard.transactions.TransactionListTransformer
import at.ixvalor.android.R
import at.ixvalor.android.feature.dashboard.common.model.TransactionsContainer
import at.ixvalor.android.feature.dashboard.iban.IbanTransaction
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import resources.DateTimeFormatter

/** A debit IBAN transaction becomes an outgoing row: title, counterpart, negative amount; no second amount, no icon. */
@RunWith(RobolectricTestRunner::class)
class TransactionListTest {

    @Test
    fun debitIbanTransactionShowsAsOutgoingRow() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // The amount is given unsigned as 12.50, so the minus checked below is added on the way
        // through the pipeline.
        val debit = IbanTransaction(BigDecimal("12.50"), "EUR", 0L, "SEPA_OUT", "Rent", "Landlord", debit = true)
        val items = TransactionListTransformer(TransactionListItemMapper(DateTimeFormatter(context)))
            .transform(TransactionsContainer(listOf(debit.toTransaction()), false))

        val adapter = TransactionListAdapter(items)
        // A bare FrameLayout serves only as the parent for inflating the row; view type 0 is
        // passed directly.
        val holder = adapter.onCreateViewHolder(FrameLayout(context), 0)
        // Position 0 binds the Rent row, so no other item comes before it in this list.
        adapter.onBindViewHolder(holder, 0)
        val row = ItemSummaryBinding.bind(holder.itemView)

        assertEquals("Rent", row.titleText.text.toString())
        assertEquals("Landlord", row.subtitleText.text.toString())
        // Only a leading minus and the digits 12 are required, so the check holds whatever decimal
        // separator or currency format is used; the text itself is the failure message.
        assertTrue(row.amountText.text.toString(), row.amountText.text.startsWith("-") && row.amountText.text.contains("12"))
        // Outgoing amounts use the default amount colour.
        assertEquals(ContextCompat.getColor(context, R.color.amount_default), row.amountText.currentTextColor)
        assertEquals(View.GONE, row.statusText.visibility)
        assertEquals(View.GONE, row.icon.visibility)
    }
}
