/*
 * Robolectric tests for three screens that run against the shared stub server: the app QR screen,
 * the send-notification form and the in-app web page. setUp resets the server and signs in before
 * each test. Each test then builds its activity with setup() and uses waitUntil to let
 * asynchronous loads finish before it checks view visibility, toasts, rows the server recorded or
 * the URL handed to Glide. The QR checks read the request model that Glide stores on the ImageView
 * through reflection, not the pixels. The web page test calls the installed WebViewClient
 * callbacks by hand to act out page loads and errors.
 */
package com.zalterex.retailer.activities.other

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.google.android.material.tabs.TabLayout
import com.zalterex.retailer.R
import com.zalterex.retailer.TestServer
import com.zalterex.retailer.enums.loan.InstallationType
import com.zalterex.retailer.signIn
import com.zalterex.retailer.stub.fileUrl
import com.zalterex.retailer.views.PrimaryTextField
import com.zalterex.retailer.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream
import java.io.File

/** App QR, send notification and web page. */
@RunWith(RobolectricTestRunner::class)
class OtherScreensTest {
    /**
     * A getter, so every use reads TestServer.server at that moment rather than a value captured
     * when the test object was built.
     */
    private val server get() = TestServer.server
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Reset runs before signIn, so each test starts from the same stub state with a signed-in
        // user.
        TestServer.reset()
        signIn()
    }

    /** The model (URL) of the Glide request held by the view. */
    private fun ImageView.glideModel(): Any? {
        // Glide keeps its Request as a view tag under the id named glide_custom_view_target_tag,
        // which is resolved by name. With no request tagged, the function returns null, so the
        // assertion that follows fails instead of throwing.
        val tagId = resources.getIdentifier("glide_custom_view_target_tag", "id", context.packageName)
        val request = getTag(tagId) ?: return null
        // Reads the private field model through reflection; getDeclaredField throws if the request
        // class has no field with exactly that name.
        return request.javaClass.getDeclaredField("model").apply { isAccessible = true }.get(request)
    }

    /**
     * setup() takes the activity through create, start and resume, so its first load has already
     * been started when this returns.
     */
    private fun openQr(type: InstallationType): AppQrActivity =
        Robolectric.buildActivity(AppQrActivity::class.java, AppQrActivity.getIntent(context, type)).setup().get()

    @Test
    fun appQr_loadsTheQrOfTheInstallationType_tabsSwapIt() {
        val a = openQr(InstallationType.NEW_DEVICE)
        val qr = a.findViewById<ImageView>(R.id.ivQrCode)
        // The QR URL is read only after the content layout shows, because the Glide request is not
        // there before the load ends.
        waitUntil { a.findViewById<View>(R.id.mainLayout).visibility == View.VISIBLE }
        assertEquals(server.fileUrl("test_dpc_qr.png"), qr.glideModel())
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.buttonGroup).visibility)

        val tabs = a.findViewById<TabLayout>(R.id.tabLayout)
        // The second tab swaps the image to the customer app QR and changes the info text, and the
        // first tab swaps it back. getTabAt returns null past the last tab, and the !! then
        // throws.
        tabs.getTabAt(1)!!.select()
        assertEquals(server.fileUrl("customer_app_qr.png"), qr.glideModel())
        assertEquals(a.getString(R.string.scan_this_qr_code_to_install_the_service_app), a.findViewById<TextView>(R.id.tvInfo).text)
        tabs.getTabAt(0)!!.select()
        assertEquals(server.fileUrl("test_dpc_qr.png"), qr.glideModel())

        // An OLD_DEVICE screen shows the running-app QR, and unlike NEW_DEVICE its button group is
        // GONE.
        val old = openQr(InstallationType.OLD_DEVICE)
        waitUntil { old.findViewById<View>(R.id.mainLayout).visibility == View.VISIBLE }
        assertEquals(server.fileUrl("customer_running_app_qr.png"), old.findViewById<ImageView>(R.id.ivQrCode).glideModel())
        assertEquals(View.GONE, old.findViewById<View>(R.id.buttonGroup).visibility)
    }

    @Test
    fun appQr_settingsError_showsErrorView_tryAgainReloads() {
        // With the server stopped, the first settings load fails, so the error view appears.
        server.stop()
        try {
            val a = openQr(InstallationType.OLD_DEVICE)
            val error = a.findViewById<View>(R.id.errorView)
            waitUntil { error.visibility == View.VISIBLE }
            // The server comes back before Try again is clicked, so the reload succeeds and the
            // error view is replaced by the content.
            server.start()
            error.findViewById<View>(R.id.btnTryAgain).performClick()
            waitUntil { a.findViewById<View>(R.id.mainLayout).visibility == View.VISIBLE }
            assertEquals(View.GONE, error.visibility)
        } finally {
            // Runs in finally so that a failed assertion does not leave the shared server stopped
            // for later tests.
            server.start()
        }
    }

    @Test
    fun sendNotification_reachesServerAndCloses_blankFieldsStopWithToast() {
        val a = Robolectric.buildActivity(SendNotificationActivity::class.java).setup().get()
        val title = a.findViewById<PrimaryTextField>(R.id.etTitle)
        val message = a.findViewById<PrimaryTextField>(R.id.etMessage)
        // btnSend is a compound view, and clicks go to its inner MaterialButton, mButton.
        val send = a.findViewById<View>(R.id.btnSend).findViewById<View>(R.id.mButton)
        // Fetched once and read again after sending, so the assertions rely on this being the
        // stored table itself rather than a copy.
        val sent = server.db.table("notifications")

        message.setText("Pay your EMI on time")
        // The message is valid and the title holds only spaces, so the only failing check is the
        // blank title, which shows the title-required toast.
        title.setText("  ")
        send.performClick()
        assertEquals(a.getString(R.string.title_is_required), ShadowToast.getTextOfLatestToast())

        title.setText("EMI reminder")
        message.setText("")
        send.performClick()
        assertEquals(a.getString(R.string.message_is_required), ShadowToast.getTextOfLatestToast())
        // Running the main looper's pending tasks lets any posted send happen; the empty table and
        // the still-open activity then show that neither blank case sent anything.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(sent.isEmpty())
        assertFalse(a.isFinishing)

        message.setText("Pay your EMI on time")
        send.performClick()
        // Sending is asynchronous, and the screen finishes only after success, so waiting for that
        // orders the table checks after the request.
        waitUntil { a.isFinishing }
        assertEquals(1, sent.size)
        assertEquals("EMI reminder", sent[0]["title"])
        assertEquals("Pay your EMI on time", sent[0]["message"])
        assertEquals("Notification sent successfully", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun sendNotification_withPickedImage_uploadsIt() {
        val a = Robolectric.buildActivity(SendNotificationActivity::class.java).setup().get()
        // A click on the picker's card opens the source dialog; item 0 is Gallery in ImagePicker's
        // list.
        a.findViewById<View>(R.id.btnImagePicker).findViewById<View>(R.id.cardView).performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        // The intent started for result is kept so the answer can be delivered against that same
        // request.
        val request = shadowOf(a).nextStartedActivityForResult
        // A picked gallery image arrives as a content uri.
        val picked = Uri.parse("content://media.test/images/offer.png")
        val png = File(server.seedFilesDir, "banner_1.png").readBytes()
        // The content resolver serves the bytes of a seed PNG for the picked uri.
        shadowOf(a.contentResolver).registerInputStreamSupplier(picked) { ByteArrayInputStream(png) }
        // The result goes straight back to the screen with the uri as data, as
        // ImagePickerActivity's RESULT_OK answer would; the picker activity itself never runs.
        shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(picked))

        a.findViewById<PrimaryTextField>(R.id.etTitle).setText("Festive offer")
        a.findViewById<PrimaryTextField>(R.id.etMessage).setText("10% off on EMIs")
        a.findViewById<View>(R.id.btnSend).findViewById<View>(R.id.mButton).performClick()
        waitUntil { a.isFinishing }
        val image = server.db.table("notifications")[0]["image"] as String
        // The image is passed as the failure message, so a mismatch prints the URL the server
        // actually stored.
        assertTrue(image, image.startsWith(server.fileUrl("upload_")))
    }

    @Test
    fun webPage_loadingThenPage_errorOnFirstLoad_tryAgainReloads() {
        val url = "http://127.0.0.1:8089/files/terms.html"
        fun open() = Robolectric.buildActivity(WebViewActivity::class.java, WebViewActivity.getIntent(context, url, "Terms")).setup().get()
        // Lists which of the three state views are visible, so each check also proves that the
        // other two are hidden.
        fun WebViewActivity.shown() = listOf(R.id.loadingBar, R.id.webView, R.id.errorView)
            .filter { findViewById<View>(it).visibility == View.VISIBLE }
        // A minimal request whose only varying part is isForMainFrame, the flag that decides
        // whether an error replaces the page.
        fun request(mainFrame: Boolean) = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = mainFrame
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }

        val a = open()
        val web = a.findViewById<WebView>(R.id.webView)
        // Robolectric's WebView loads no pages, so the test calls the client the activity
        // installed to play out page start, error and finish.
        val client = shadowOf(web).webViewClient
        assertEquals("Terms", a.findViewById<Toolbar>(R.id.toolbar).title.toString())
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        // Right after opening, only the loading bar shows, before any client callback.
        assertEquals(listOf(R.id.loadingBar), a.shown())
        client.onPageStarted(web, url, null)
        // A failed image or script of the page does not hide the page.
        client.onReceivedError(web, request(mainFrame = false), null)
        client.onPageFinished(web, url)
        assertEquals(listOf(R.id.webView), a.shown())

        // A fresh activity, because the main-frame error case must start from the first load.
        val b = open()
        val web2 = b.findViewById<WebView>(R.id.webView)
        val client2 = shadowOf(web2).webViewClient
        client2.onPageStarted(web2, url, null)
        client2.onReceivedError(web2, request(mainFrame = true), null)
        client2.onPageFinished(web2, url)
        // After a main-frame error, the error view stays even though onPageFinished follows.
        assertEquals(listOf(R.id.errorView), b.shown())

        // Loading another URL changes lastLoadedUrl, so the next check proves Try again loaded the
        // page URL again and does not just read the old value.
        web2.loadUrl("about:blank")
        b.findViewById<View>(R.id.errorView).findViewById<View>(R.id.btnTryAgain).performClick()
        assertEquals(url, shadowOf(web2).lastLoadedUrl)
        // Try again goes back to the loading state until the client reports the page finished.
        assertEquals(listOf(R.id.loadingBar), b.shown())
        client2.onPageStarted(web2, url, null)
        client2.onPageFinished(web2, url)
        assertEquals(listOf(R.id.webView), b.shown())
    }
}
