// Stand-in for drake Spannable's ColorSpan (not served here): a text colour span.
package com.drake.spannable.span

import android.text.style.ForegroundColorSpan

class ColorSpan(color: Int) : ForegroundColorSpan(color)
