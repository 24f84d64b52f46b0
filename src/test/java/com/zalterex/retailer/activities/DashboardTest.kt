/*
 * Runs MainActivity under Robolectric against the shared stub server. Each test resets the stub
 * and signs in, seeds or edits stub data, then idles the main looper until the views show the
 * server's answer. The tests cover the count cards and retailer fields, a refresh after the data
 * changes, the error view while the server is stopped, and which screen or dialog each dashboard
 * button opens.
 */
package com.zalterex.retailer.activities

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.viewpager2.widget.ViewPager2
import com.zalterex.retailer.R
import com.zalterex.retailer.TestServer
import com.zalterex.retailer.activities.customer.AddCustomerActivity
import com.zalterex.retailer.activities.customer.AllCustomersActivity
import com.zalterex.retailer.activities.loan.AllLoansActivity
import com.zalterex.retailer.activities.other.AppQrActivity
import com.zalterex.retailer.activities.other.SendNotificationActivity
import com.zalterex.retailer.activities.other.WebViewActivity
import com.zalterex.retailer.activities.user.NotificationsActivity
import com.zalterex.retailer.activities.user.ProfileActivity
import com.zalterex.retailer.activities.user.SettingsActivity
import com.zalterex.retailer.db.SessionData
import com.zalterex.retailer.signIn
import com.zalterex.retailer.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Dashboard data and its buttons, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    /**
     * Read through TestServer on each use instead of being captured when the test class is built.
     */
    private val db get() = TestServer.server.db

    @Before
    fun setUp() {
        // The reset comes before signIn, so the token that signIn creates lives in the state the
        // test then runs against.
        TestServer.reset()
        signIn()
    }

    private fun open(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // mainLayout becomes visible only once the dashboard answer has been bound, as the error
        // test shows it stays GONE on failure.
        waitUntil { activity.findViewById<View>(R.id.mainLayout).visibility == View.VISIBLE }
        return activity
    }

    /**
     * Gives a view's text as a String, so assertEquals compares it with string literals.
     */
    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** InfoCardView's value. */
    private fun MainActivity.count(id: Int) = findViewById<View>(id).findViewById<TextView>(R.id.tvValue).text.toString()

    /** IconButton and InfoCardView take clicks on their inner card; plain views on themselves. */
    private fun MainActivity.click(id: Int) {
        val v = findViewById<View>(id)
        (v.findViewById<View>(R.id.cardView) ?: v).performClick()
    }

    /**
     * Writes a row straight into the stub's loans table, and nextId keeps each id distinct; the
     * dashboard counts the row on its next load.
     */
    private fun addLoan(status: String, locked: Boolean, activated: Boolean) {
        db.table("loans").add(
            mutableMapOf(
                "id" to db.nextId("loans"), "status" to status,
                "is_locked" to locked, "is_customer_app_activated" to activated
            )
        )
    }

    @Test
    fun dashboard_showsServerCountsAndRetailer_refreshPicksUpNewLoans() {
        addLoan("Active", locked = true, activated = false)
        db.settings["white_label_name"] = "My Shop Locker"
        val a = open()

        // The counts assume the seed holds no loans. The one added loan is enrolled (1), not
        // activated (1), not deactivated (0) and locked (1).
        assertEquals(listOf("1", "1", "0", "1"), listOf(
            a.count(R.id.cvEnrolledDevices), a.count(R.id.cvNotActiveDevices),
            a.count(R.id.cvDeactivatedDevices), a.count(R.id.cvLockedDevices)
        ))
        // Name, id, phone and the 25 keys come from the stub's seeded retailer, since this test
        // does not set them.
        assertEquals("Ravi Kumar", a.text(R.id.tvUsername))
        assertEquals("retailer1", a.text(R.id.tvUserId))
        assertEquals("9876543210", a.text(R.id.tvUserPhoneNumber))
        assertEquals("Available keys: 25", a.text(R.id.tvKeys))
        assertEquals("My Shop Locker", a.text(R.id.tvScreenTitle))
        // Two banner pages come from the seeded settings; the refresh below empties the banner
        // list.
        assertEquals(2, a.findViewById<ViewPager2>(R.id.viewPager).adapter!!.itemCount)
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.btnSendNotification).visibility)
        // The seeded lender flag reaches SessionData through the dashboard load.
        assertTrue(SessionData.isDigitalSignatureEnabled)

        // A second loan that is Closed, unlocked and activated makes enrolled 2 and deactivated 1,
        // while not active and locked stay at 1.
        addLoan("Closed", locked = false, activated = true)
        db.retailer["keys"] = 7
        db.settings["is_notification_sending_enabled"] = false
        db.settings["banners"] = emptyList<String>()
        a.click(R.id.btnRefreshData)
        // The enrolled count reaching 2 marks the refreshed response as bound; the other cards are
        // then checked directly.
        waitUntil { a.count(R.id.cvEnrolledDevices) == "2" }
        assertEquals(listOf("1", "1", "1"), listOf(
            a.count(R.id.cvNotActiveDevices), a.count(R.id.cvDeactivatedDevices), a.count(R.id.cvLockedDevices)
        ))
        assertEquals("Available keys: 7", a.text(R.id.tvKeys))
        // Turning the notification setting off hides the send button, and an empty banner list
        // hides the whole pager container.
        assertEquals(View.GONE, a.findViewById<View>(R.id.btnSendNotification).visibility)
        assertEquals(View.GONE, a.findViewById<View>(R.id.clViewPager).visibility)
    }

    @Test
    fun dashboard_apiError_showsErrorView_tryAgainReloads() {
        val server = TestServer.server
        // With the shared server stopped, the first load fails. The finally block restarts the
        // server, because later tests in this JVM use the same instance.
        server.stop()
        try {
            val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val error = a.findViewById<View>(R.id.errorView)
            waitUntil { error.visibility == View.VISIBLE }
            assertEquals(View.GONE, a.findViewById<View>(R.id.mainLayout).visibility)
            assertTrue(error.findViewById<TextView>(R.id.tvError).text.isNotBlank())

            // The server is restarted before the Try again tap, so the reload can succeed.
            server.start()
            error.findViewById<View>(R.id.btnTryAgain).performClick()
            waitUntil { a.findViewById<View>(R.id.mainLayout).visibility == View.VISIBLE }
            assertEquals(View.GONE, error.visibility)
        } finally {
            server.start()
        }
    }

    @Test
    fun dashboardButtons_startTheirScreens_appleAndProtectionShowDialogs() {
        val a = open()
        val shadow = shadowOf(a)
        // Each button id is paired with the activity its click must start, and the resource entry
        // name labels any failing assertion.
        val buttons = listOf(
            R.id.btnProfile to SettingsActivity::class.java,
            R.id.btnNotifications to NotificationsActivity::class.java,
            R.id.cvEnrolledDevices to AllLoansActivity::class.java,
            R.id.cvNotActiveDevices to AllLoansActivity::class.java,
            R.id.cvDeactivatedDevices to AllLoansActivity::class.java,
            R.id.cvLockedDevices to AllLoansActivity::class.java,
            R.id.btnAddCustomer to AddCustomerActivity::class.java,
            R.id.btnAllCustomers to AllCustomersActivity::class.java,
            R.id.btnAllLoans to AllLoansActivity::class.java,
            R.id.btnNewDeviceLoans to AllLoansActivity::class.java,
            R.id.btnRunningDeviceLoans to AllLoansActivity::class.java,
            R.id.btnDueInstallments to AllLoansActivity::class.java,
            R.id.btnBulkLock to AllLoansActivity::class.java,
            R.id.btnSendNotification to SendNotificationActivity::class.java,
            R.id.btnMyProfile to ProfileActivity::class.java,
            R.id.btnNewPhoneQr to AppQrActivity::class.java,
            R.id.btnRunningPhoneQr to AppQrActivity::class.java,
            R.id.btnAndroidGenerateCode to AddCustomerActivity::class.java,
            R.id.btnAndroidCustomerList to AllCustomersActivity::class.java,
            R.id.btnRbiTerms to WebViewActivity::class.java
        )
        for ((id, screen) in buttons) {
            a.click(id)
            // nextStartedActivity removes the intent from the queue, so each check sees only the
            // intent that its own click started.
            val started = shadow.nextStartedActivity
            assertEquals(a.resources.getResourceEntryName(id), screen.name, started?.component?.className)
        }

        // The consent form opens as an ACTION_VIEW intent whose URL contains consent-form, not as
        // an in-app screen.
        a.click(R.id.btnDownloadConsentForm)
        val consent = shadow.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, consent.action)
        assertTrue(consent.dataString!!.contains("consent-form"))

        // These four buttons show an info dialog containing the given words instead of opening a
        // screen.
        for ((id, words) in listOf(
            R.id.btnAppleGenerateCode to "VIP", R.id.btnAppleCustomerList to "VIP",
            R.id.btnMobileProtectionGenerateCode to "on demand", R.id.btnMobileProtectionCustomerList to "on demand"
        )) {
            a.click(id)
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertTrue(dialog.isShowing)
            assertTrue(dialog.findViewById<TextView>(android.R.id.message)!!.text.contains(words))
            dialog.dismiss()
            // A null result shows that the click started no activity.
            assertEquals(null, shadow.nextStartedActivity)
        }
    }
}
