// Stand-in for drake Interval (com.drake.interval, not served here): the same ticker as Net's Interval.
package com.drake.interval

typealias Interval = com.drake.net.time.Interval
