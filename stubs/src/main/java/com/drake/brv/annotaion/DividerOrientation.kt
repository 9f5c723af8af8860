// Stand-in for drake BRV (not served here): which way a DefaultDecoration draws (the package name is BRV's own spelling).
package com.drake.brv.annotaion

enum class DividerOrientation { VERTICAL, HORIZONTAL, GRID }
