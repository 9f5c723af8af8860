/*
 * Holds the details of one update as mutable fields, each defaulting to an empty string or false,
 * so an instance can be built without arguments.
 */
package com.core.engine.bean

data class UpdateBean(var name:String = "",
                      var size:String = "",
                      var version:String = "",
                      var updateTime:String = "",
                      var content:String = "",
                      var isForce:Boolean = false,
                      var updateUrl:String = "",
                      var isWeb:Boolean = false)
