/*
 * Holds a rule as an ObjectBox entity that can also be passed between Android components as a
 * Parcelable. The fourteen constructor values are both its stored fields and the whole parcel
 * payload, written and read in one fixed order. Three ToOne links tie a rule to content, search
 * and list sub-rules in the store. Neither those links nor the content_rule, search_rule and
 * list_rule objects go into the parcel, so an unparcelled copy carries only the scalar fields.
 */
package com.video.cotton.bean

import io.objectbox.BoxStore
import android.os.Parcel
import android.os.Parcelable
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

@Entity
data class DBRule(
    @Id var id: Long = 0L,
    val author_rule: String = "",
    val charset: String = "",
    val description_rule: String = "",
    val host: String = "",
    val detailPrefix: String = "",
    val isReferer: Boolean = false,
    val page_rule: String = "",
    val name_rule: String = "",
    val pic_rule: String = "",
    val imgPrefix: String = "",
    val linkPrefix: String = "",
    val title: String = "",
    val type: Long = 1L
) : Parcelable {
    @JvmField var contentRule: ToOne<DBContentRule> = ToOne(this, DBRule_.contentRule)
    @JvmField var searchRule: ToOne<DBSearchRule> = ToOne(this, DBRule_.searchRule)
    @JvmField var listRule: ToOne<DBListRule> = ToOne(this, DBRule_.listRule)
    @JvmField @Transient var __boxStore: BoxStore? = null

    /**
     * Always starts as an empty DBContentRule: it is not a constructor parameter, so
     * createFromParcel cannot restore it.
     */
    val content_rule: DBContentRule = DBContentRule()

    val search_rule: DBSearchRule = DBSearchRule()

    val list_rule: DBListRule = DBListRule()


    companion object CREATOR : Parcelable.Creator<DBRule> {
        override fun createFromParcel(parcel: Parcel): DBRule {
            // Reads values in exactly the order writeToParcel writes them; each !! throws if a
            // string slot comes back null.
            return DBRule(
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<DBRule?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeLong(this.id);
        parcel.writeString(this.author_rule);
        parcel.writeString(this.charset);
        parcel.writeString(this.description_rule);
        parcel.writeString(this.host);
        parcel.writeString(this.detailPrefix);
        // The flag travels as 1 or 0, and createFromParcel treats any non-zero int as true.
        parcel.writeInt(if (this.isReferer) 1 else 0);
        parcel.writeString(this.page_rule);
        parcel.writeString(this.name_rule);
        parcel.writeString(this.pic_rule);
        parcel.writeString(this.imgPrefix);
        parcel.writeString(this.linkPrefix);
        parcel.writeString(this.title);
        parcel.writeLong(this.type);
    }
}
