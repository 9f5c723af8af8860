package com.core.engine.base

import android.app.Activity
import java.util.LinkedList

/**
 * The activities that are open, oldest first. EngineActivity adds itself after onCreate and
 * removes itself after onDestroy.
 */
object ActivityStack {
    private val activities = LinkedList<Activity>()

    @JvmStatic
    @Synchronized
    fun add(activity: Activity) {
        activities.remove(activity)
        activities.add(activity)
    }

    @JvmStatic
    @Synchronized
    fun remove(activity: Activity) {
        activities.remove(activity)
    }

    /** Finishes every open activity that is not of class [keep]. */
    @JvmStatic
    fun finishAllExcept(keep: Class<out Activity>) {
        val toFinish = synchronized(this) { activities.filter { it.javaClass != keep } }
        toFinish.forEach { if (!it.isFinishing) it.finish() }
    }

    /** Leaves the app: finishes every open activity and the task of [activity]. */
    @JvmStatic
    fun exitApp(activity: Activity) {
        val all = synchronized(this) { activities.toList() }
        all.forEach { if (!it.isFinishing) it.finish() }
        activity.finishAffinity()
        synchronized(this) { activities.clear() }
    }
}
