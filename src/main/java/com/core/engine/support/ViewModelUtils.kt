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

fun <T : ViewModel> Fragment.fragmentViewModel(
    clazz: Class<T>
): T {
    return ViewModelProvider(this).get(clazz)
}

fun <T : ViewModel> Fragment.requireActivityViewModel(
    clazz: Class<T>
): T {
    return ViewModelProvider(requireActivity()).get(clazz)
}
