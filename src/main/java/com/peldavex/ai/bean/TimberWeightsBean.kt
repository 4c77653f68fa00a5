/*
 * Holds three nullable strings and parcels them by hand, writing and reading timbre_id, voice_id
 * and weight in the same order. AddSoundBean embeds these records by calling writeToParcel and
 * CREATOR directly.
 */
package com.peldavex.ai.bean

import android.os.Parcel
import android.os.Parcelable

data class TimberWeightsBean(
    var timbre_id: String? = "",
    var voice_id: String? = "",
    var weight: String? = "",
):Parcelable{
    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android expects.
     */
    companion object CREATOR : Parcelable.Creator<TimberWeightsBean> {
        override fun createFromParcel(parcel: Parcel): TimberWeightsBean {
            val timbreId = parcel.readString()
            val voiceId = parcel.readString()
            val weight = parcel.readString()
            return TimberWeightsBean(timbreId, voiceId, weight)
        }

        override fun newArray(size: Int): Array<TimberWeightsBean?> {
            return arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(timbre_id)
        dest.writeString(voice_id)
        dest.writeString(weight)
    }
}
