/*
 * Holds a device's ROM details and Android version as mutable fields that start out null or zero.
 * It can render them all as one readable string for logs.
 */
package com.effective.android.panel.rominfo

class RomInfo {
    var name: String? = null //ROM名称
    var uiVersion: String? = null //ROM版本
    var model: String? = null //ROM具体型号
    var androidVersion = 0 //android版本
    var androidVersionName: String? = null //android版本名称

    override fun toString(): String {
        // Fields that are still null print as the word null through string concatenation.
        return "RomInfo{" +
                "name=" + name +
                ", uiVersion=" + uiVersion +
                ", model=" + model +
                ", androidVersion=" + androidVersion +
                ", androidVersionName=" + androidVersionName +
                "}"
    }
}
