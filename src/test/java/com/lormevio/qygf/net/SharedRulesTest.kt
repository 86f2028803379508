package com.lormevio.qygf.net

import com.drake.net.exception.ResponseException
import com.drake.net.request.setKType
import com.lormevio.qygf.basic.BasicApp
import com.lormevio.qygf.bean.res.LoginInfo
import com.lormevio.qygf.bean.res.UserInfo
import com.lormevio.qygf.net.error.BasicNetErrorHandler
import com.lormevio.qygf.ui.act.CertificationActivity
import com.lormevio.qygf.ui.act.login.LoginOneKeyActivity
import common.StringUtils
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import com.lormevio.qygf.ui.act.StandInRun
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The rules the jobs rest on: the converter's envelope, the error handler's codes, the session store. */
@OptIn(ExperimentalStdlibApi::class)
@RunWith(RobolectricTestRunner::class)
class SharedRulesTest {

    private fun response(body: String): Response {
        val request = Request.Builder().url("http://127.0.0.1/login/password-login").setKType(typeOf<LoginInfo>()).build()
        return Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
            .body(body.toResponseBody()).build()
    }

    /** Nothing this test opened reaches the next one. */
    @After
    fun end() = StandInRun.endAll()

    @Test
    fun converterDecodesDataOnSuccessAndThrowsTheBusinessCodeOtherwise() {
        assertTrue(RuntimeEnvironment.getApplication() is BasicApp)
        val converter = SerializationConverter()
        val ok: LoginInfo? = converter.onConvert(typeOf<LoginInfo>().javaType,
            response("""{"code":"1","msg":"ok","data":{"accessToken":"t1","userId":7}}"""))
        assertEquals("t1", ok?.accessToken)
        assertEquals(7, ok?.userId)
        try {
            converter.onConvert<LoginInfo>(typeOf<LoginInfo>().javaType, response("""{"code":"0","msg":"验证码错误"}"""))
            throw AssertionError("a non-success code must throw")
        } catch (e: ResponseException) {
            assertEquals("0", e.tag)
            assertEquals("验证码错误", e.message)
        }
    }

    @Test
    fun reLoginCodesEndTheSessionAndCertificationCodeOpensVerification() {
        val screen = StandInRun.build(LoginOneKeyActivity::class.java).setup().get()
        StringUtils.updateAccount(LoginInfo(accessToken = "t2", userId = 8), UserInfo())
        val handler = BasicNetErrorHandler()
        handler.onError(ResponseException(response("{}"), "登录已失效", null, "4003"))
        assertFalse(StringUtils.isLogin())
        assertEquals(LoginOneKeyActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)

        handler.onError(ResponseException(response("{}"), "请先实名认证", null, "4005"))
        val app = RuntimeEnvironment.getApplication()
        assertEquals(CertificationActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun sessionStoreRestoresTheSavedLogin() {
        StringUtils.updateAccount(LoginInfo(accessToken = "t3", userId = 9), UserInfo())
        StringUtils.loginInfo = null // a new process: memory is empty, SharedPrefs holds the account
        StringUtils.userInfo = null
        assertEquals("t3", StringUtils.loginInfo?.accessToken)
        assertEquals("9", StringUtils.uid())
        assertTrue(StringUtils.isLogin())
    }
}
