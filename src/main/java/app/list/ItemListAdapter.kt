/*
 * Generic RecyclerView adapter base that keeps its rows in a mutable list and lets subclasses
 * supply a single kind of view holder. The framework's two-argument onCreateViewHolder forwards to
 * the subclass's one-argument version and casts the result to Holder. A subclass must therefore
 * return an inner Holder, or the cast fails. Each Holder's bind forwards to onBind with the
 * position.
 */
package app.list

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.HomeNavigationAdapter
import app.ui.adapter2.BaseRecyclerAdapter
import app.ui.adapter2.BaseRecyclerAdapter.BaseViewHolder
import app.widget.WrapRecyclerView
import com.peldavex.ai.app.AppActivity
import java.util.ArrayList

abstract class ItemListAdapter<T>(
    activity: AppActivity
) : BaseRecyclerAdapter<ItemListAdapter<T>.Holder>(activity) {
    var items: MutableList<T> = ArrayList<T>()

    override fun getItemCount(): Int {
        return items.size
    }

    fun getItem(position: Int): T = items[position]

    abstract fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemListAdapter<T>.Holder = onCreateViewHolder(parent) as ItemListAdapter<T>.Holder

    /**
     * The item is appended, and notifyItemInserted gets the new last index: with 3 items it lands
     * at index 3. The cast to T is unchecked.
     */
    fun addItem(item: HomeNavigationAdapter.NavigationItem) {
        var size = items.size
        if (size < items.size) {
            items.add(size, item as T)
        } else {
            items.add(item as T)
            size = items.size - 1
        }
        notifyItemInserted(size)
    }

    @SuppressLint("NotifyDataSetChanged")
    @JvmName("replaceItems")
    fun setItems(items: MutableList<T>?) {
        if (items == null) {
            this.items.clear()
        } else {
            this.items = items
        }
        notifyDataSetChanged()
    }


    abstract inner class Holder(layoutId: Int) : BaseViewHolder(layoutId) {
        abstract fun onBind(position: Int)

        override fun bind(position: Int) = onBind(position)

        fun <V : View> findViewById(id: Int): V? = itemView.findViewById(id)

        override fun getViewHolderPosition(): Int {
            var position = layoutPosition
            if (this@ItemListAdapter.recyclerView is WrapRecyclerView) {
                // Less the rows that the wrapping adapter puts before this adapter's (its headers).
                position -= absoluteAdapterPosition - bindingAdapterPosition
            }
            return position
        }
    }
}
