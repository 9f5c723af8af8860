/*
 * A playback source: its series data, player kernel (default "exo"), referer, cast settings and
 * selectable parse entries, plus a bindable selection flag.
 */
package com.video.cotton.bean

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

data class Player(val datas:List<SeriesData> = ArrayList(),var key:String="",val name:String="",
                  val sort:String="",val referer:String="",val player_kernel:String="exo",val cast_screen:Boolean = false,
                  val cast_screen_info: String = "",val parseList:MutableList<Parse> = ArrayList()) :BaseObservable() {

    /**
     * Declared outside the constructor, so equals and copy ignore selection; the setter notifies
     * binding observers.
     */
    @get:Bindable
    var selectSource: Boolean=false
        set(value) {
            field=value
            notifyPropertyChanged(35)
        }
}
