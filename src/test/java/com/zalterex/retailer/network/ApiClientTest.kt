/*
 * Tests ApiClient against a stub route whose reply message holds the token the request carried.
 * With a signed-in token, the reply comes back and the stored token stays. With a token the server
 * does not know, safeApiCall returns the session-expired Error. The stored token and the app-lock
 * flag are then cleared, and LoginActivity is started with FLAG_ACTIVITY_CLEAR_TASK.
 */
package com.zalterex.retailer.network

import android.content.Intent
import com.zalterex.retailer.TestServer
import com.zalterex.retailer.activities.auth.LoginActivity
import com.zalterex.retailer.db.UserDetails
import com.zalterex.retailer.models.BaseResponse
import com.zalterex.retailer.signIn
import com.zalterex.retailer.stub.ok
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Response
import retrofit2.http.GET

/** The client sends the stored token; a 401 signs the user out and opens the login screen. */
@RunWith(RobolectricTestRunner::class)
class ApiClientTest {
    /**
     * A probe API used only here; ApiClient.create builds its Retrofit implementation.
     */
    interface ProbeApi {
        @GET("test/whoami")
        suspend fun whoAmI(): Response<BaseResponse>
    }

    /**
     * Lazy, so the client is built at first use inside a test, after setUp has reset the server.
     */
    private val api by lazy { ApiClient.create(ProbeApi::class.java) }

    @Before
    fun setUp() {
        TestServer.reset()
        // The reply message is "token " plus the token the server received, so the test can see
        // what the client sent.
        TestServer.server.route("GET", "test/whoami") { ok(null, "token ${it.token}") }
    }

    @Test
    fun validTokenIsSentAndAnswerComesBack() {
        val token = signIn()
        val result = runBlocking { safeApiCall { api.whoAmI() } }
        assertEquals("token $token", (result as ApiResponse.Success).data?.message)
        assertEquals(token, UserDetails.getAccessToken())
    }

    @Test
    fun expiredTokenLogsOutToLoginScreen() {
        // The token is set without signIn, so the server does not know it. App lock is turned on
        // so the test can see logout reset it.
        UserDetails.setAccessToken("expired-token")
        UserDetails.setAppLockPinSet(true)

        val result = runBlocking { safeApiCall { api.whoAmI() } }

        assertEquals("Your session has expired. Please log in again.", (result as ApiResponse.Error).errorMessage)
        assertNull(UserDetails.getAccessToken())
        assertEquals(false, UserDetails.isAppLockPinSet())
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, started.component?.className)
        // The flags are masked so the check passes whatever other flags the intent has.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, started.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }
}
