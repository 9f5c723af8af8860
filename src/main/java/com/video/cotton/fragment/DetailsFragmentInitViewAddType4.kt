package com.video.cotton.fragment

// Item type mapping that always resolves to the given layout.
fun DetailsFragmentInitViewAddType4(layout: Int): Any.(Int) -> Int = { layout }
