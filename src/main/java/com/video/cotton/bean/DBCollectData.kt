/*
 * Stores a collected video as an ObjectBox entity with two data-binding flags, checked and
 * showCheck, whose setters notify bound views. getTypeName turns the stored sync type into a
 * label, and shows not-logged-in whenever AppConfig.userToken is empty.
 */
package com.video.cotton.bean

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.video.cotton.model.AppConfig
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class DBCollectData(
    @Id var id: Long = 0,
    var videoId: String = "",
    var title: String = "",
    var pic: String = "",
    var createTime: Long = 0,
    var type: Int? = 0,
    var blurb: String = ""
) : BaseObservable() {
    /**
     * Declared in the body, so it is left out of the data class equals, hashCode and copy.
     */
    @Bindable
    var checked: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(6)
        }

    /**
     * Like checked, a copy starts with this at false.
     */
    @Bindable
    var showCheck: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(36)
        }

    fun getTypeName(): String {
        var name: String = "已同步"
        // With no user token, the label reads as not logged in; the stored type is left as is.
        var state = type
        if(AppConfig.userToken.isEmpty()){
            state = 4
        }
        //收藏同步状态：0 或空 未同步，4 未登录，其余 已同步
        name = when (state) {
            0,null -> {
                "未同步"
            }
            1 -> {
                "已同步"
            }
            4 -> {
                "未登录"
            }

            else -> "已同步"
        }
        return name
    }
}
