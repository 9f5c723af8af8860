package com.video.cotton.fragment

// Item type mapping that always resolves to the given layout.
fun DetailsFragmentInitViewAddType2(layout: Int): Any.(Int) -> Int = { layout }
