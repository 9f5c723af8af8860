/*
 * Holds one topic record with its count and makes it Parcelable by hand: six strings are written,
 * then the int, and read back in the same order.
 */
package com.video.cotton.bean

import android.os.Parcel
import android.os.Parcelable

data class Topic (val topic_id:String = "",
val topic_blurb: String= "",
val topic_name: String= "",
val topic_pic: String= "",
val topic_pic_slide: String= "",
val topic_sub: String= "",
val count:Int):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the reads in createFromParcel, or values land in the wrong
     * properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(topic_id)
        parcel.writeString(topic_blurb)
        parcel.writeString(topic_name)
        parcel.writeString(topic_pic)
        parcel.writeString(topic_pic_slide)
        parcel.writeString(topic_sub)
        parcel.writeInt(count)
    }

    companion object CREATOR : Parcelable.Creator<Topic> {
        override fun createFromParcel(parcel: Parcel): Topic {
            // Each string read is asserted non-null, so a parcel holding a null string makes this
            // throw.
            return Topic(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Topic?> {
            return arrayOfNulls(size)
        }
    }
}
