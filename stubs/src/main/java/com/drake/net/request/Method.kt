// Stand-in for drake Net (not served here): the HTTP methods.
package com.drake.net.request

enum class Method {
    GET, POST, HEAD, OPTIONS, TRACE, DELETE, PUT, PATCH
}
