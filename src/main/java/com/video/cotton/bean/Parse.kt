/*
 * A parse entry with its request and API headers, serializable together with its nested headers,
 * plus a bindable selection flag.
 */
package com.video.cotton.bean

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import java.io.Serializable

data class Parse(val name:String="",val play_key:String="",val play_prop:String="",
                 val url:String="",val is_redirect:Int=0,val apiheaders:ArrayList<Header> = ArrayList(),
                 val headers:ArrayList<Header> = ArrayList(),var cast_screen:Boolean = false,
                var cast_screen_info: String = "") :BaseObservable(),Serializable {


    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore the selection state.
     */
    @get:Bindable
    var selectParse: Boolean=false
        set(value) {
            field=value
            // Notifies only after assigning, so bound views read the new value.
            notifyPropertyChanged(34)
        }



    /**
     * Must stay Serializable, because Parse serializes its two Header lists.
     */
    data class Header(var name:String="",var value:String="") : Serializable
}
