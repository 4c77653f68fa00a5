/*
 * Provides a base RecyclerView adapter that remembers the RecyclerView it is attached to, gives
 * that RecyclerView a linear layout manager when it has none, and sends item and child-view clicks
 * and long clicks to registered listeners along with the adapter position. Holders are inner
 * classes that read the adapter's listeners in their init block, so listeners must be set before
 * holders are created; a listener or child id added later reaches only holders created afterwards.
 * Binding is handed to each holder's bind(position), and the window-attach, detach and recycle
 * callbacks are final and do nothing.
 */
package app.ui.adapter2

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ContextProvider

abstract class BaseRecyclerAdapter<VH: BaseRecyclerAdapter<VH>.BaseViewHolder>(private val context: Context)
    : RecyclerView.Adapter<VH>(), ContextProvider {

    var recyclerView: RecyclerView? = null
    var itemClickListener: BaseRecyclerAdapter.OnItemClickListener? = null
    var itemLongClickListener: BaseRecyclerAdapter.OnItemLongClickListener? = null
    // Child view id -> listener; every holder hooks the views with these ids.
    val childClickListeners: Lazy<SparseArray<BaseRecyclerAdapter.OnChildClickListener>> = lazy { SparseArray() }
    val childLongClickListeners: Lazy<SparseArray<BaseRecyclerAdapter.OnChildLongClickListener>> = lazy { SparseArray() }

    override fun getContext(): Context = context

    // Used when the attached RecyclerView has no layout manager yet.
    open fun createLayoutManager(context: Context): RecyclerView.LayoutManager {
        return LinearLayoutManager(context)
    }

    /**
     * The attached RecyclerView serves as the inflation parent, so its layout params apply;
     * attachToRoot is false because RecyclerView adds the view itself.
     */
    abstract inner class BaseViewHolder(@LayoutRes layoutRes: Int): RecyclerView.ViewHolder(
        LayoutInflater.from(this@BaseRecyclerAdapter.context).inflate(layoutRes, this@BaseRecyclerAdapter.recyclerView, false)
    ), View.OnClickListener, View.OnLongClickListener {

        init {
            if (this@BaseRecyclerAdapter.itemClickListener != null) {
                itemView.setOnClickListener(this)
            }
            if (this@BaseRecyclerAdapter.itemLongClickListener != null) {
                itemView.setOnLongClickListener(this)
            }
            // Child ids missing from this layout are skipped, because findViewById returns null
            // for them.
            for (i in 0 until this@BaseRecyclerAdapter.childClickListeners.value.size()) {
                val viewId = this@BaseRecyclerAdapter.childClickListeners.value.keyAt(i)
                itemView.findViewById<View>(viewId)?.setOnClickListener(this)
            }
            for (i in 0 until this@BaseRecyclerAdapter.childLongClickListeners.value.size()) {
                val viewId = this@BaseRecyclerAdapter.childLongClickListeners.value.keyAt(i)
                itemView.findViewById<View>(viewId)?.setOnLongClickListener(this)
            }
        }

        abstract fun bind(position: Int)

        open fun getViewHolderPosition(): Int = layoutPosition

        override final fun onClick(view: View) {
            // bindingAdapterPosition is -1 while the holder is removed or updates are pending, and
            // can reach itemCount or more after items are removed; the range check drops both
            // cases.
            val position = this.bindingAdapterPosition
            if (position !in 0 until this@BaseRecyclerAdapter.itemCount) {
                return
            }
            // The item view goes to the item listener, any other view to its child listener.
            if (view === itemView) {
                // requireNotNull throws if the adapter was detached before the click is delivered.
                this@BaseRecyclerAdapter.itemClickListener?.onItemClick(requireNotNull(this@BaseRecyclerAdapter.recyclerView), view, position)
            } else {
                this@BaseRecyclerAdapter.childClickListeners.value[view.id]?.onChildClick(requireNotNull(this@BaseRecyclerAdapter.recyclerView), view, position)
            }
        }

        override final fun onLongClick(view: View): Boolean {
            val position = bindingAdapterPosition
            if (position !in 0 until this@BaseRecyclerAdapter.itemCount) {
                return false
            }
            if (view === itemView) {
                // Comparing with true turns a missing listener into false, so the long click is
                // not consumed.
                return this@BaseRecyclerAdapter.itemLongClickListener?.onItemLongClick(requireNotNull(this@BaseRecyclerAdapter.recyclerView), view, position) == true
            } else {
                // A view whose id has no registered listener falls through to return false.
                this@BaseRecyclerAdapter.childLongClickListeners.value[view.id]?.let {
                    return it.onChildLongClick(requireNotNull(this@BaseRecyclerAdapter.recyclerView), view, position)
                }
            }
            return false
        }
    }

    interface OnItemClickListener {
        fun onItemClick(recyclerView: RecyclerView, itemView: View, position: Int)
    }

    interface OnItemLongClickListener {
        fun onItemLongClick(recyclerView: RecyclerView, itemView: View, position: Int): Boolean
    }

    interface OnChildClickListener {
        fun onChildClick(recyclerView: RecyclerView, itemView: View, position: Int)
    }

    interface OnChildLongClickListener {
        fun onChildLongClick(): Boolean

        /**
         * The holder calls this three-argument form, which forwards to the no-argument one unless
         * overridden, so implementers can provide only the simpler one.
         */
        fun onChildLongClick(recyclerView: RecyclerView, itemView: View, position: Int): Boolean = onChildLongClick()
    }

    final override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        // A layout manager the caller already set is kept.
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = createLayoutManager(context)
        }
    }

    final override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Once this is cleared, clicks still delivered to existing holders fail their
        // requireNotNull checks.
        this.recyclerView = null
    }

    final override fun onViewAttachedToWindow(holder: VH) {}

    final override fun onViewDetachedFromWindow(holder: VH) {}

    final override fun onViewRecycled(holder: VH) {}

    final override fun onBindViewHolder(holder: VH, position: Int) {
        // The position comes from RecyclerView's bind call, not from getViewHolderPosition.
        holder.bind(position)
    }
}
