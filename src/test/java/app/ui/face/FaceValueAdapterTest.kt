/*
 * Binds one RequestInfo through FaceValueAdapter under Robolectric, clicks the bound row and
 * checks three things: the name is in secondTextView, the description is in firstTextView, and the
 * listener gets the item.
 */
package app.ui.face

import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import app.model.request.RequestInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class FaceValueAdapterTest {

    @Test
    fun bindsFaceValueIntoTextPairAndReportsTheClickedOne() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val value = RequestInfo.builder().setName("10 EUR").setDescription("Voucher worth 10 EUR").build()
        // The list has one item, so position 0 below is that item.
        val adapter = FaceValueAdapter(context).apply { setItems(listOf(value)) }
        var selected: RequestInfo? = null
        adapter.listener = object : FaceValueAdapter.OnFaceValueSelectedListener {
            override fun onSelected(requestInfo: RequestInfo) { selected = requestInfo }
        }

        // A bare FrameLayout is enough as the parent for inflating the row, and view type 0 is
        // passed.
        val holder = adapter.onCreateViewHolder(FrameLayout(context), 0)
        adapter.onBindViewHolder(holder, 0)
        // The click goes to the row's root view, which is where the adapter reports the selection.
        holder.binding.root.performClick()
        // the debounce flag is shared by every view: let it re-enable, as the device's main looper would
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)

        // The name goes to the second text view and the description to the first, not in field
        // order.
        assertEquals("10 EUR", holder.binding.secondTextView.text.toString())
        assertEquals("Voucher worth 10 EUR", holder.binding.firstTextView.text.toString())
        // assertSame requires the very object given to setItems, not an equal copy.
        assertSame(value, selected)
    }
}
