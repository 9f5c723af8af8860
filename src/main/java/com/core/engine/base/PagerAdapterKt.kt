/*
 * Builds ViewPager2 adapters that hand out the given fragment list by position, hosted either by
 * an activity or by a parent fragment.
 */
package com.core.engine.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

fun FragmentActivity.createAdapter(fragments: List<Fragment>): FragmentStateAdapter =
    object : FragmentStateAdapter(this) {
        override fun getItemCount(): Int = fragments.size
        // Returns the list's existing instance, not a new fragment, for each position below
        // fragments.size.
        override fun createFragment(position: Int): Fragment = fragments[position]
    }

fun Fragment.createAdapter(fragments: List<Fragment>): FragmentStateAdapter =
    object : FragmentStateAdapter(this) {
        override fun getItemCount(): Int = fragments.size
        override fun createFragment(position: Int): Fragment = fragments[position]
    }
