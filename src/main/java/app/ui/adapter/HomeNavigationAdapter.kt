/*
 * Drives a grid of home navigation items and tracks which one is selected. A tap reaches
 * onItemClick. That method first asks the listener whether the switch is allowed, then updates
 * selectedIndex and rebinds every row. Each holder marks its icon and title as selected by
 * comparing its position with selectedIndex.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.list.ItemListAdapter
import app.resources.R
import app.ui.adapter2.BaseRecyclerAdapter
import com.peldavex.ai.app.AppActivity
import com.peldavex.ai.ui.activity.HomeActivity

/**
 *  首页导航适配器
 */
class HomeNavigationAdapter(activity: AppActivity) :
    ItemListAdapter<HomeNavigationAdapter.NavigationItem>(activity),
    BaseRecyclerAdapter.OnItemClickListener {

    /**
     * When null, every tap is accepted without asking.
     */
    var listener: HomeActivity? = null

    init {
        // Registers the adapter itself for clicks so taps reach onItemClick.
        itemClickListener = this
    }

    /**
     * Starts at 0, so the first item shows as selected before any tap.
     */
    var selectedIndex = 0

    override fun createLayoutManager(context: Context): RecyclerView.LayoutManager {
        // The span count is the item count at the moment the layout manager is created, so all
        // items sit side by side in one row.
        return GridLayoutManager(context, itemCount, RecyclerView.VERTICAL, false)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return NavigationViewHolder()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onItemClick(recyclerView: RecyclerView, itemView: View, position: Int) {
        // Tapping the already selected item does nothing and never reaches the listener.
        if (selectedIndex == position) {
            return
        }

        listener?.let {
            // A false return vetoes the switch, and the old selection stays.
            if (!it.onNavigationItemSelected(position)) {
                return
            }
        }

        selectedIndex = position
        // Rebinds every row so both the old and the new selected item redraw.
        notifyDataSetChanged()
    }

    class NavigationItem(val title: String, val icon: Drawable?)

    interface OnNavigationItemListener {

        /**
         *  被选中回调方法
         */
        fun onNavigationItemSelected(position: Int): Boolean
    }

    private inner class NavigationViewHolder :
        Holder(R.layout.home_navigation_item) {

        private val iconView: ImageView? by lazy { findViewById(R.id.iv_home_navigation_icon) }
        private val titleView: TextView? by lazy { findViewById(R.id.tv_home_navigation_title) }

        override fun onBind(position: Int) {
            val item: NavigationItem = getItem(position)
            iconView?.setImageDrawable(item.icon)
            titleView?.text = item.title

            // Both branches set the flag because recycled holders would otherwise keep a stale
            // selected state.
            if (selectedIndex == position) {
                // 如果当前位置被选中了
                iconView?.isSelected = true
                titleView?.isSelected = true
            } else {
                iconView?.isSelected = false
                titleView?.isSelected = false
            }
        }
    }
}
