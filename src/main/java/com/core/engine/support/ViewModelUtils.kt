/*
 * Fetches ViewModels through ViewModelProvider scoped to an activity or fragment, so repeated
 * calls with the same owner and class return the same instance. The ViewModelUtils object lets
 * Java callers reach these extensions as static methods.
 */
package com.core.engine.support

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

fun <T : ViewModel> AppCompatActivity.activityViewModel(
    clazz: Class<T>
): T {
    return ViewModelProvider(this).get(clazz)
}

/** [activityViewModel] with the activity passed as the first argument. */
@JvmName("activityViewModelOf")
fun <T : ViewModel> activityViewModel(activity: AppCompatActivity, clazz: Class<T>): T =
    activity.activityViewModel(clazz)

fun <T : ViewModel> Fragment.fragmentViewModel(
    clazz: Class<T>
): T {
    return ViewModelProvider(this).get(clazz)
}

fun <T : ViewModel> Fragment.requireActivityViewModel(
    clazz: Class<T>
): T {
    // Scopes to the host activity so all fragments of one activity share the instance;
    // requireActivity throws IllegalStateException if the fragment is not attached.
    return ViewModelProvider(requireActivity()).get(clazz)
}

/**
 * The lookups above under the object form that callers use.
 */
object ViewModelUtils {
    @JvmStatic
    fun <T : ViewModel> activityViewModel(activity: AppCompatActivity, clazz: Class<T>): T =
        activity.activityViewModel(clazz)

    /**
     * activityViewModels and this activity getViewModel return the same activity-scoped instance
     * as activityViewModel.
     */
    @JvmStatic
    fun <T : ViewModel> activityViewModels(activity: AppCompatActivity, clazz: Class<T>): T =
        activity.activityViewModel(clazz)

    @JvmStatic
    fun <T : ViewModel> getViewModel(activity: AppCompatActivity, clazz: Class<T>): T =
        activity.activityViewModel(clazz)

    /**
     * Unlike fragmentViewModel, this fragment overload uses the host activity's scope.
     */
    @JvmStatic
    fun <T : ViewModel> getViewModel(fragment: Fragment, clazz: Class<T>): T =
        fragment.requireActivityViewModel(clazz)

    @JvmStatic
    fun <T : ViewModel> requireActivityViewModel(fragment: Fragment, clazz: Class<T>): T =
        fragment.requireActivityViewModel(clazz)
}
