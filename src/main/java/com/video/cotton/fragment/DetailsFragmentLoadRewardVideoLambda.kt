package com.video.cotton.fragment

// No-op callback.
val DetailsFragmentLoadRewardVideoLambda = { _: Int -> }
