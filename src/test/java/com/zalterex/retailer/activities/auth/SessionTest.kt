/*
 * Checks sign-in, sign-out and the app lock PIN through the login, dashboard, settings and support
 * screens under Robolectric, with the stub server as backend. Tests fill fields through
 * PrimaryTextField.setText and click buttons, then idle the main looper until a toast, a stored
 * UserDetails value or a started activity appears. Assertions compare the app's stored state with
 * the stub's db.tokens and db.pin, so both sides of each request are checked.
 */
package com.zalterex.retailer.activities.auth

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.zalterex.retailer.R
import com.zalterex.retailer.TestServer
import com.zalterex.retailer.activities.MainActivity
import com.zalterex.retailer.activities.other.CustomerSupportActivity
import com.zalterex.retailer.activities.user.SettingsActivity
import com.zalterex.retailer.db.UserDetails
import com.zalterex.retailer.signIn
import com.zalterex.retailer.views.PrimaryTextField
import com.zalterex.retailer.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Sign in / out and the app lock PIN, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class SessionTest {
    /**
     * These are getters, so each use reads the current application shadow and the stub's db.
     */
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())
    private val db get() = TestServer.server.db

    @Before
    fun setUp() {
        // Only the stub is reset here; tests that need a session call signIn themselves.
        TestServer.reset()
    }

    /**
     * A custom button takes the click on its inner mButton; any other view is clicked directly.
     */
    private fun click(root: View, id: Int) {
        val v = root.findViewById<View>(id)
        (v.findViewById<View>(R.id.mButton) ?: v).performClick()
    }

    private fun type(root: View, id: Int, text: String) =
        root.findViewById<PrimaryTextField>(id).setText(text)

    /**
     * Peeking leaves the intent queued, so repeated checks inside waitUntil keep seeing the same
     * started activity.
     */
    private fun started(): String? = app.peekNextStartedActivity()?.component?.className

    /**
     * Each call builds a new LoginActivity, fills both fields and the terms checkbox, and taps
     * login. The API answer comes later, so callers wait for it.
     */
    private fun login(loginId: String, password: String, accept: Boolean = true): Activity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val root = activity.window.decorView
        type(root, R.id.etLoginId, loginId)
        type(root, R.id.etPassword, password)
        root.findViewById<android.widget.CheckBox>(R.id.checkbox).isChecked = accept
        click(root, R.id.btnLogin)
        return activity
    }

    /**
     * Returns null once the dialog fragment is dismissed and removed, which the PIN tests wait on.
     */
    private fun pinDialog(main: Activity) =
        (main as MainActivity).supportFragmentManager.findFragmentByTag("AppLockPinDialog") as DialogFragment?

    @Test
    fun noToken_mainActivityOpensLogin() {
        // Without signIn, MainActivity finds no token and starts LoginActivity; the test checks
        // this right after setup.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals(LoginActivity::class.java.name, started())
    }

    @Test
    fun login_seedRetailer_reachesDashboardAndStoresToken() {
        login("retailer1", "secret123")
        waitUntil { started() == MainActivity::class.java.name }
        // The token the app stored must be one that the stub issued.
        assertTrue(UserDetails.getAccessToken() in db.tokens)
    }

    @Test
    fun login_wrongPassword_showsServerMessageAndStoresNoToken() {
        login("retailer1", "wrong")
        // The toast shows the stub's error message as its text.
        waitUntil { ShadowToast.getTextOfLatestToast() == "Invalid login id or password" }
        assertNull(UserDetails.getAccessToken())
        assertNull(started())
    }

    @Test
    fun login_emptyFieldOrTermsNotAccepted_stopsBeforeApi() {
        val ctx = RuntimeEnvironment.getApplication()
        // Each of the three calls fails a different local check. Each toast is read right after
        // its click, because these checks make no network call.
        login("", "secret123")
        assertEquals(ctx.getString(R.string.enter_login_id_to_proceed), ShadowToast.getTextOfLatestToast())
        login("retailer1", "")
        assertEquals(ctx.getString(R.string.enter_password_to_proceed), ShadowToast.getTextOfLatestToast())
        login("retailer1", "secret123", accept = false)
        assertEquals(ctx.getString(R.string.accept_privacy_policy_and_t_c_to_proceed), ShadowToast.getTextOfLatestToast())
        // Idling the looper lets any request that had been launched land before the test checks
        // that no token exists.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(db.tokens.isEmpty())
        assertNull(UserDetails.getAccessToken())
    }

    @Test
    fun contactUs_showsSupportContactsWithoutToken() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.btnContactUs).performClick()
        // Contact Us opens the support screen with no session stored.
        assertEquals(CustomerSupportActivity::class.java.name, app.nextStartedActivity.component?.className)

        // Built directly rather than from the started intent; the screen loads its contacts from
        // the stub.
        val support = Robolectric.buildActivity(CustomerSupportActivity::class.java).setup().get()
        val number = support.findViewById<TextView>(R.id.tvNumber1)
        waitUntil { number.text.toString() == "1800123456" }
        assertEquals("support@example.com", support.findViewById<TextView>(R.id.tvEmailAddress).text.toString())
        // cvNumber3 stays hidden with the seeded contacts.
        assertEquals(View.GONE, support.findViewById<View>(R.id.cvNumber3).visibility)
        support.findViewById<View>(R.id.cvNumber1).performClick()
        val dial = app.nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:1800123456", dial.dataString)
    }

    @Test
    fun pinSetInSettings_dashboardAsksIt_wrongKeeps_rightDismisses() {
        signIn()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // With no PIN set, tapping the switch opens a dialog for entering one.
        settings.findViewById<View>(R.id.switchAutoLock).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        type(dialog.window!!.decorView, R.id.etPassword, "1234")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { UserDetails.isAppLockPinSet() }
        // The stub stores the PIN exactly as typed.
        assertEquals("1234", db.pin)

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The wait is for the fragment's view, not just the fragment, because typing needs that
        // view.
        waitUntil { pinDialog(main)?.view != null }
        val pin = pinDialog(main)!!
        // Back presses and outside taps cannot dismiss the PIN dialog.
        assertFalse(pin.isCancelable)
        type(pin.requireView(), R.id.etPassword, "0000")
        click(pin.requireView(), R.id.btnVerify)
        waitUntil { ShadowToast.getTextOfLatestToast() == "Wrong PIN" }
        // A wrong PIN leaves the dialog showing.
        assertTrue(pin.dialog!!.isShowing)

        type(pin.requireView(), R.id.etPassword, "1234")
        click(pin.requireView(), R.id.btnVerify)
        waitUntil { pinDialog(main) == null }
    }

    @Test
    fun settings_removesPin() {
        signIn()
        // The local flag and the stub's PIN are set together, so they agree before the screen
        // opens.
        db.pin = "1234"
        UserDetails.setAppLockPinSet(true)
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // With a PIN already set, the same switch tap removes it on the stub and clears the local
        // flag.
        settings.findViewById<View>(R.id.switchAutoLock).performClick()
        waitUntil { !UserDetails.isAppLockPinSet() }
        assertNull(db.pin)
    }

    @Test
    fun logoutFromSettings_clearsTokenAndPinFlag_showsLogin() {
        signIn()
        val token = UserDetails.getAccessToken()
        UserDetails.setAppLockPinSet(true)
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        click(settings.window.decorView, R.id.btnLogout)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The token is cleared only after the logout request is answered, so the test waits for
        // it.
        waitUntil { UserDetails.getAccessToken() == null }
        assertFalse(UserDetails.isAppLockPinSet())
        // The stub must also have dropped the token, not only the app.
        assertFalse(token in db.tokens)
        assertEquals(LoginActivity::class.java.name, started())
    }

    @Test
    fun logoutFromPinDialog_endsSession() {
        signIn()
        db.pin = "1234"
        UserDetails.setAppLockPinSet(true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { pinDialog(main)?.view != null }
        // Logging out from the PIN dialog ends the session the same way as logging out from
        // settings.
        click(pinDialog(main)!!.requireView(), R.id.btnLogout)
        waitUntil { UserDetails.getAccessToken() == null }
        assertFalse(UserDetails.isAppLockPinSet())
        assertEquals(LoginActivity::class.java.name, started())
    }
}
