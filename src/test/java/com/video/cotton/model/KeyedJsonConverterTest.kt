package com.video.cotton.model

import com.alley.openssl.util.CryptoUtil
import com.video.cotton.bean.HomeNotice
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A {code:1,msg,data} envelope whose data is encrypted with the app's jKey2 comes out of the
 * app's KeyedJsonConverter as the bean.
 */
@RunWith(RobolectricTestRunner::class)
class KeyedJsonConverterTest {
    @Test
    fun encryptedEnvelopeBecomesTheBean() {
        val data = CryptoUtil.encrypt(
            RuntimeEnvironment.getApplication(),
            """{"is_switch":"1","content":"2"}""",
            AppConfig.jKey2
        )
        val envelope = JSONObject().put("code", 1).put("msg", "").put("data", data).toString()
        val notice: HomeNotice = KeyedJsonConverter().parse(envelope, HomeNotice::class.java)
        assertEquals(HomeNotice(is_switch = "1", content = "2"), notice)
    }
}
