/*
 * Shows image paths in a three-column grid and loads each path into its cell with Glide as a
 * bitmap. It ticks the check box of every path found in selectedPaths. That list is the caller's
 * own instance, so the caller's additions and removals appear once rows are rebound.
 */
package app.ui.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.glide.GlideRequests
import app.list.ItemListAdapter
import app.resources.R
import com.bumptech.glide.Glide
import com.peldavex.ai.ui.activity.common.ImageSelectActivity

/**
 *  A simple image selection "adapter", multi-image selection
 */
internal class ImageSelectAdapter(
    activity: ImageSelectActivity,
    // 已选择的图片
    private val selectedPaths: ArrayList<String>
) : ItemListAdapter<String>(activity) {

    override fun onCreateLayoutManager(context: Context): RecyclerView.LayoutManager {
        return GridLayoutManager(context, 3)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ImageViewHolder()
    }

    private inner class ImageViewHolder : Holder(R.layout.image_select_item) {

        private val imageView: ImageView? by lazy { findViewById(R.id.iv_image_select_image) }
        private val checkBox: CheckBox? by lazy { findViewById(R.id.cb_image_select_check) }

        override fun onBind(position: Int) {
            // The bound item is the raw path string, which serves both as the Glide source and as
            // the key for selection.
            val path: String = getItem(position)
            imageView?.let {
                (Glide.with(context) as GlideRequests)
                    .asBitmap()
                    .load(path)
                    .into(it)
            }

            // Matches by string equality with a linear scan, so each bind costs time proportional
            // to the number of selected paths.
            if (selectedPaths.contains(path)) {
                checkBox?.isChecked = true
            } else {
                // Cleared explicitly because a recycled holder keeps the previous path's check
                // state.
                checkBox?.isChecked = false
            }
        }
    }
}
