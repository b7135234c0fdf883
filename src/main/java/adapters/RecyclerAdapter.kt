package adapters

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView adapter over a replaceable list of items, with the layout inflater of the context.
 */
abstract class RecyclerAdapter<T, VH : RecyclerView.ViewHolder>(context: Context) : RecyclerView.Adapter<VH>() {

    protected val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    private var currentItems: List<T> = emptyList()

    val items: List<T>
        get() = currentItems

    fun setItems(items: List<T>) {
        currentItems = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = currentItems.size

    /** Removes all items. */
    fun clear() = setItems(emptyList())
}
