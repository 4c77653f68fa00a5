/*
 * Shows video items in a two-column grid. Each cell has a Glide thumbnail, a check box for
 * membership in the caller's selectedItems list, the formatted duration and a readable file size.
 * Membership relies on VideoItem equality. The size is divided by 1024 step by step until it fits
 * a unit, then rounded half-up to two decimals.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.glide.GlideRequests
import app.list.ItemListAdapter
import app.resources.R
import com.bumptech.glide.Glide
import com.peldavex.ai.ui.activity.common.VideoSelectActivity
import com.peldavex.ai.ui.activity.common.VideoSelectActivity.VideoItem
import com.peldavex.ai.widget.PlayerView
import java.math.BigDecimal
import java.math.RoundingMode

/**
 *  视频选择适配器
 */
internal class VideoSelectAdapter(
    activity: VideoSelectActivity,
    private val selectedItems: ArrayList<VideoItem>
) : ItemListAdapter<VideoItem>(activity) {

    override fun onCreateLayoutManager(context: Context): RecyclerView.LayoutManager {
        return GridLayoutManager(context, 2)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return VideoViewHolder()
    }

    private inner class VideoViewHolder : Holder(R.layout.video_select_item) {

        private val imageView: ImageView? by lazy { findViewById(R.id.iv_video_select_image) }
        private val checkBox: CheckBox? by lazy { findViewById(R.id.iv_video_select_check) }
        private val durationView: TextView? by lazy { findViewById(R.id.tv_video_select_duration) }
        private val fileSizeView: TextView? by lazy { findViewById(R.id.tv_video_select_size) }

        @SuppressLint("SetTextI18n")
        override fun onBind(position: Int) {
            val item: VideoItem = getItem(position)

            imageView?.let {
                (Glide.with(context) as GlideRequests)
                    .asDrawable()
                    .load(item.path)
                    .into(it)
            }

            // Membership uses VideoItem's equals, so the check box only matches if the selected
            // entries compare equal to the listed ones.
            if (selectedItems.contains(getItem(position))) {
                checkBox?.isChecked = true
            } else {
                checkBox?.isChecked = false
            }

            // The duration is narrowed to Int before PlayerView.formatDuration turns it into text.
            durationView?.text = PlayerView.formatDuration(item.duration.toInt())

            // 转换文件大小单位
            val fileSize: Double = item.size.toDouble()
            // Each unit step divides by 1024.
            val size: Double = 1024.0
            val sizeValue: String

            // Files under 1024 bytes show "0K", for example 800 bytes.
            if(fileSize / size < 1) {
                sizeValue = "0K"
            } else {
                val kb: Double = fileSize / size
                if (kb < size) {
                    // For example, 1536 bytes gives kb 1.5 and shows "1.50K". toPlainString keeps
                    // the result free of exponent notation.
                    val newKb = BigDecimal(kb)
                        .setScale(2, RoundingMode.HALF_UP)
                        .toPlainString()
                    sizeValue = "${newKb}K"
                } else {
                    // For example, 5242880 bytes gives kb 5120, which is at least 1024, so mb is
                    // 5.0 and the text is "5.00M".
                    val mb: Double = kb / size
                    if (mb < size) {
                        val newMb = BigDecimal(mb)
                            .setScale(2, RoundingMode.HALF_UP)
                            .toPlainString()
                        sizeValue = "${newMb}M"
                    } else {
                        val gb: Double = mb / size
                        if (gb < size) {
                            val newGb = BigDecimal(gb)
                                .setScale(2, RoundingMode.HALF_UP)
                                .toPlainString()
                            // Units above megabytes use the suffixes GB and TB rather than single
                            // letters like K and M.
                            sizeValue = "${newGb}GB"
                        } else {
                            // TB is the last step and has no upper bound, so any larger size shows
                            // as a large TB figure.
                            val tb: Double = gb / size
                            val newTb = BigDecimal(tb)
                                .setScale(2, RoundingMode.HALF_UP)
                                .toPlainString()
                            sizeValue = "${newTb}TB"
                        }
                    }
                }
            }

            fileSizeView?.text = sizeValue
        }
    }
}
