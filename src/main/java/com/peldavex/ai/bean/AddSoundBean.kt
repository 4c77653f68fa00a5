/*
 * Carries voice settings and copies them through an Android Parcel by hand: writeToParcel writes
 * pitch, speed, the weights list, the full timbre list, the server flag, timberModel and
 * selectType in that order, and CREATOR.createFromParcel reads them back in that same order.
 * Adding or reordering a field therefore means changing both sides together.
 */
package com.peldavex.ai.bean

import android.os.Parcel
import android.os.Parcelable
import com.peldavex.ai.http.api.TimbresApi
import kotlinx.parcelize.parcelableCreator

data class AddSoundBean(
    var pitch: String? = DEFAULT_PITCH,
    var speed: String? = DEFAULT_SPEED,
    var timberWeights: ArrayList<TimberWeightsBean>? = arrayListOf(),
    var timberWeightsFull :MutableList<TimbresApi.SystemTimbre?>?= mutableListOf(),
    var isServerData: Boolean = false,
    var timberModel: String = "3",
    var selectType: String = SELECT_TYPE_MIX
) : Parcelable {

    companion object {
        const val SELECT_TYPE_SINGLE="0"
        const val SELECT_TYPE_MIX="1"
        const val  DEFAULT_PITCH="0"
        const val  DEFAULT_SPEED="1.0"

        @JvmField
        val CREATOR: Parcelable.Creator<AddSoundBean> = object : Parcelable.Creator<AddSoundBean> {
            override fun createFromParcel(parcel: Parcel): AddSoundBean {
                val pitch = parcel.readString()
                val speed = parcel.readString()
                // A 0 marker restores null; otherwise a size follows, then that many
                // TimberWeightsBean records. Example: an empty list was written as 1 then 0, so it
                // comes back as an empty list, not null.
                val timberWeights =
                    if (parcel.readInt() == 0) null else ArrayList<TimberWeightsBean>().apply {
                        repeat(parcel.readInt()) { add(TimberWeightsBean.CREATOR.createFromParcel(parcel)) }
                    }
                // Each entry is preceded by a 0/1 marker for null
                val timberWeightsFull = if (parcel.readInt() == 0) null else ArrayList<TimbresApi.SystemTimbre?>().apply {
                        // parcelableCreator finds SystemTimbre's creator by its reified type, and
                        // a 0 entry marker adds null, so list size and positions are kept.
                        repeat(parcel.readInt()) { add(if (parcel.readInt() == 0) null else parcelableCreator<TimbresApi.SystemTimbre>().createFromParcel(parcel)) }
                    }
                val isServerData = parcel.readInt() != 0
                val timberModel = parcel.readString()!!
                val selectType=parcel.readString()!!
                return AddSoundBean(pitch, speed, timberWeights,timberWeightsFull, isServerData, timberModel,selectType)
            }

            override fun newArray(size: Int): Array<AddSoundBean?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(pitch)
        writeString(speed)
        val weights = timberWeights
        if (weights == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(weights.size)
            for (bean in weights) {
                bean.writeToParcel(this, flags)
            }
        }
        val weightsFull = timberWeightsFull
        if (weightsFull == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(weightsFull.size)
            for (timbre in weightsFull) {
                if (timbre == null) {
                    writeInt(0)
                    continue
                }
                writeInt(1)
                timbre.writeToParcel(this, flags)
            }
        }
        // Stored as an int; the reader maps any nonzero value back to true.
        writeInt(if (isServerData) 1 else 0)
        writeString(timberModel)
        writeString(selectType)
    }
}
