/*
 * Drives the customer screens under Robolectric against the tables held by TestServer. Before
 * every test the server is reset and a user signed in. Each test then builds activities directly,
 * fills fields, clicks, and checks both the views and the rows in db. The Activity extensions
 * reach into composite views, and details() opens the details screen and blocks until it has
 * loaded. runForResult links a child screen back to its caller by replaying the child's result.
 * Work that finishes asynchronously is awaited with waitUntil on the state being asserted, never
 * assumed done right after a click.
 */
package com.zalterex.retailer.activities.customer

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CheckBox
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.zalterex.retailer.R
import com.zalterex.retailer.TestServer
import com.zalterex.retailer.activities.MainActivity
import com.zalterex.retailer.activities.loan.LoanCreateActivity
import com.zalterex.retailer.adapters.customer.CustomersListAdapter
import com.zalterex.retailer.db.SessionData
import com.zalterex.retailer.signIn
import com.zalterex.retailer.stub.addCustomer
import com.zalterex.retailer.views.PrimaryDropdown
import com.zalterex.retailer.views.PrimaryTextField
import com.zalterex.retailer.waitUntil
import com.google.android.material.search.SearchView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Adding / editing customers, the customer list, the details screen with KYC, and a new loan on approval. */
@RunWith(RobolectricTestRunner::class)
class CustomersTest {
    /**
     * A getter rather than a stored value, so every access fetches the application of the
     * Robolectric environment the current test runs in.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()
    /**
     * Re-read on each use instead of captured once, so it follows whatever TestServer.server is
     * after reset().
     */
    private val db get() = TestServer.server.db

    /**
     * Reset comes before signIn, so rows from an earlier test cannot leak in and the sign-in lands
     * on the fresh server.
     */
    @Before
    fun setUp() {
        TestServer.reset()
        signIn()
    }

    /**
     * Composite buttons take clicks on their inner R.id.mButton, so calling performClick on the
     * outer view alone would not reach the button's handler.
     */
    private fun Activity.click(id: Int) = findViewById<View>(id).findViewById<View>(R.id.mButton).performClick()
    private fun Activity.field(id: Int) = findViewById<PrimaryTextField>(id)
    /**
     * Converted to String so it compares equal to plain string literals in assertions.
     */
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Activity.shown(id: Int) = findViewById<View>(id).isShown

    /**
     * setup() carries the screen through create, start and resume. The wait on mainLayout makes
     * sure callers read views only once the loaded content is shown; isKycOnly defaults to false.
     */
    private fun details(id: Int, isKycOnly: Boolean = false) = Robolectric.buildActivity(
        CustomerDetailsActivity::class.java, CustomerDetailsActivity.getIntent(context, id, isKycOnly = isKycOnly)
    ).setup().get().also { a -> waitUntil { a.shown(R.id.mainLayout) } }

    /** Starts the activity [from] asked for with a result, and answers [from] with its result once it finishes. */
    private fun <T : Activity> runForResult(from: Activity, cls: Class<T>, body: (T) -> Unit) {
        // This consumes the request the caller has already made, so the click that starts the
        // child must happen before this call. The component check makes the test fail if a
        // different screen was started.
        val started = shadowOf(from).nextStartedActivityForResult
        assertEquals(cls.name, started.intent.component?.className)
        // The child is built from the caller's own request intent, so it receives exactly the
        // extras the caller sent.
        val activity = Robolectric.buildActivity(cls, started.intent).setup().get()
        body(activity)
        // The child may finish asynchronously after body's clicks, so its result code and intent
        // are read only once it is finishing.
        waitUntil { activity.isFinishing }
        // Passing the original request intent lets Robolectric match the reply to the caller's
        // request and deliver it to the caller's onActivityResult.
        shadowOf(from).receiveResult(started.intent, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
    }

    @Test
    fun addCustomer_validatesThenOpensDetails_andEditReloadsTheName() {
        val add = Robolectric.buildActivity(AddCustomerActivity::class.java).setup().get()
        // With only the mobile number filled in, the name check fails and its toast is the latest
        // one.
        add.field(R.id.etMobileNo).setText("9876543210")
        add.click(R.id.btnCreate)
        assertEquals(context.getString(R.string.customer_name_is_required), ShadowToast.getTextOfLatestToast())
        add.field(R.id.etName).setText("Asha Patil")
        // "98765" has 5 digits, so the name now passes and the 10-digit mobile check produces the
        // toast instead.
        add.field(R.id.etMobileNo).setText("98765")
        add.click(R.id.btnCreate)
        assertEquals(context.getString(R.string.customer_mobile_no_must_be_10_digits_long), ShadowToast.getTextOfLatestToast())
        // Neither rejected attempt may have written a row.
        assertEquals(0, db.table("customers").size)

        // Ten digits pass both checks, so create writes exactly one row and the add screen
        // finishes.
        add.field(R.id.etMobileNo).setText("9876543210")
        add.click(R.id.btnCreate)
        waitUntil { add.isFinishing }
        val row = db.table("customers").single()
        assertEquals("Asha Patil", row["customer_name"])
        // The add screen hands off to the details screen with the new row's id as "customerId".
        // The -1 default makes a missing extra fail the comparison.
        val next = shadowOf(add).nextStartedActivity
        assertEquals(CustomerDetailsActivity::class.java.name, next.component?.className)
        assertEquals(row["id"], next.getIntExtra("customerId", -1))

        // The stored id needs a cast to Int before it can be passed to details().
        val detailsScreen = details(row["id"] as Int)
        assertEquals("Asha Patil", detailsScreen.text(R.id.tvName))
        // Edit details starts AddCustomerActivity for a result, and runForResult drives that
        // screen below.
        detailsScreen.findViewById<View>(R.id.btnEditDetails).performClick()
        runForResult(detailsScreen, AddCustomerActivity::class.java) { edit ->
            waitUntil { edit.field(R.id.etName).getText() == "Asha Patil" }
            edit.field(R.id.etName).setText("Asha R. Patil")
            edit.click(R.id.btnCreate)
        }
        // Both the reloaded details view and the stored row must carry the new name.
        waitUntil { detailsScreen.text(R.id.tvName) == "Asha R. Patil" }
        assertEquals("Asha R. Patil", db.find("customers", row["id"])!!["customer_name"])
    }

    @Test
    fun customerList_filtersByChipAndSearch_andDeletesAfterConfirmation() {
        val server = TestServer.server
        // Asha gets no extra fields, while Ravi and Meena get explicit statuses that the chip
        // filter below tells apart.
        server.addCustomer("Asha Patil", "9876500001")
        val ravi = server.addCustomer("Ravi Shah", "9876500002", mapOf("status" to "active"))
        val meena = server.addCustomer("Meena Rao", "9876500003", mapOf("status" to "pending_approval"))

        val a = Robolectric.buildActivity(AllCustomersActivity::class.java).setup().get()
        // With no item animator, removed rows are not kept as children while they animate out, so
        // child counts and row lookups see the settled list.
        a.findViewById<View>(R.id.frag_container).findViewById<RecyclerView>(R.id.rvMain).itemAnimator = null
        // list() finds rvMain inside a given container, because the main list and the search
        // results each have their own rvMain.
        fun list(container: Int) = a.findViewById<View>(container).findViewById<RecyclerView>(R.id.rvMain)
        // Reads the paging adapter's snapshot, which holds all loaded items, not just the rows
        // currently bound to views.
        fun names(container: Int) = (list(container).adapter as CustomersListAdapter).snapshot().items.map { it.customer_name }

        // Waits for both the data (3 items) and at least two laid-out rows, since later steps look
        // up row views.
        waitUntil { names(R.id.frag_container).size == 3 && list(R.id.frag_container).childCount >= 2 }
        // The expected order is the reverse of insertion: Meena was added last and appears first.
        assertEquals(listOf("Meena Rao", "Ravi Shah", "Asha Patil"), names(R.id.frag_container))

        // The active chip leaves only Ravi, the one customer seeded with status "active".
        a.findViewById<View>(R.id.chipActive).performClick()
        waitUntil { names(R.id.frag_container) == listOf("Ravi Shah") }

        // The query goes into the SearchView's edit text. Its results appear in the separate
        // search container, and the lowercase "meena" still matches "Meena Rao".
        a.findViewById<SearchView>(R.id.searchView).editText.setText("meena")
        waitUntil { names(R.id.searchResultsFragContainer) == listOf("Meena Rao") }

        // Switching back to all means waiting for laid-out rows again, because the delete button
        // must be found on an attached row view.
        a.findViewById<View>(R.id.chipAll).performClick()
        waitUntil { names(R.id.frag_container).size == 3 && list(R.id.frag_container).childCount >= 2 }
        // Only attached child views can be clicked, so the row is picked from them by its name
        // text.
        val rows = list(R.id.frag_container).let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }
        rows.first { it.findViewById<TextView>(R.id.tvName).text == "Ravi Shah" }
            .findViewById<View>(R.id.btnDelete).findViewById<View>(R.id.mButton).performClick()
        // The delete button only opens a confirmation dialog; nothing is removed until its
        // positive button is pressed.
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The longer timeout covers the delete call followed by a reload of the list.
        waitUntil(timeoutMs = 5_000) { names(R.id.frag_container) == listOf("Meena Rao", "Asha Patil") }
        // Ravi's row is gone from the table. The last remaining row is Meena's, since she was
        // inserted after Asha.
        assertNull(db.find("customers", ravi["id"]))
        assertEquals(2, db.table("customers").size)
        assertEquals(meena["id"], db.table("customers").last()["id"])
    }

    @Test
    fun details_showsTheHeader_andPanKycSubmissionChangesTheDataPart() {
        // Aadhaar, address and city are set but no PAN, which is what puts the status at "Pending
        // PAN KYC".
        val row = TestServer.server.addCustomer(
            "Asha Patil", "9876543210",
            mapOf("aadhaar_number" to "123412341234", "customer_address" to "1 MG Road", "customer_city" to "Pune")
        )
        val a = details(row["id"] as Int, isKycOnly = true)
        assertEquals("9876543210", a.text(R.id.tvMobileNo))
        // The address line joins address and city with ", ".
        assertEquals("1 MG Road, Pune", a.text(R.id.tvAddress))
        assertEquals("Pending PAN KYC", a.text(R.id.tvStatus))
        // The PAN button appears once loading finishes, while the PAN details card stays hidden
        // because no PAN exists yet.
        waitUntil { a.shown(R.id.btnCompletePanKyc) }
        assertEquals(false, a.shown(R.id.cvPanDetails))
        assertEquals("123412341234", a.text(R.id.tvAadhaarNumber))

        a.findViewById<View>(R.id.btnCompletePanKyc).performClick()
        runForResult(a, CompleteCustomerDocumentsActivity::class.java) { kyc ->
            kyc.field(R.id.etPanNumber).setText("ABCDE1234F")
            kyc.click(R.id.btnSubmit)
            assertEquals(context.getString(R.string.pan_card_image_is_required), ShadowToast.getTextOfLatestToast())

            // Tapping the image card opens a chooser dialog. Choosing item 0 starts a picker for a
            // result from the KYC screen.
            kyc.findViewById<View>(R.id.btnSelectPanCardImage).findViewById<View>(R.id.cardView).performClick()
            shadowOf(ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).clickOnItem(0)
            // A small file in cacheDir is returned as the picked image, through a file Uri set as
            // the result's data.
            val image = File(context.cacheDir, "pan.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
            // The picker request is consumed and answered with RESULT_OK, which hands the image
            // Uri to the KYC screen before submitting again.
            val picker = shadowOf(kyc).nextStartedActivityForResult
            shadowOf(kyc).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
            kyc.click(R.id.btnSubmit)
        }
        // Once the KYC result reaches the details screen, it reloads. The PAN card appears, the
        // PAN button goes away, and the status moves to "Pending document upload".
        waitUntil { a.shown(R.id.cvPanDetails) }
        assertEquals("ABCDE1234F", a.text(R.id.tvPanNumber))
        assertEquals(false, a.shown(R.id.btnCompletePanKyc))
        assertEquals("Pending document upload", a.text(R.id.tvStatus))
        // The submitted PAN is also stored on the customer's row.
        assertEquals("ABCDE1234F", db.find("customers", row["id"])!!["pan_number"])
    }

    @Test
    fun approve_opensTheLoanForm_whichCreatesTheLoan() {
        // Clearing the flag first means the wait below passes only once MainActivity's startup has
        // set it to true.
        SessionData.showCreateLoanFormOnApprove = false
        Robolectric.buildActivity(MainActivity::class.java).setup()
        waitUntil { SessionData.showCreateLoanFormOnApprove }
        // Aadhaar, PAN and a photo are all present and digital signature is off. With these fields
        // set, the details screen shows Approve.
        val row = TestServer.server.addCustomer(
            "Asha Patil", "9876543210",
            mapOf(
                "aadhaar_number" to "123412341234", "pan_number" to "ABCDE1234F", "customer_photo" to "photo.png",
                "is_digital_signature_enabled" to false
            )
        )
        val a = details(row["id"] as Int)
        // Approve appears only after the details finish loading, so the wait comes before the
        // click.
        waitUntil { a.shown(R.id.btnApprove) }
        a.click(R.id.btnApprove)
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog)
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // peekNextStartedActivity does not consume the start, so it can be polled until the loan
        // form has been started, then taken once.
        waitUntil { shadowOf(a).peekNextStartedActivity() != null }
        val next = shadowOf(a).nextStartedActivity
        assertEquals(LoanCreateActivity::class.java.name, next.component?.className)

        // The form is built from the started intent, so it gets whatever customer extras the
        // details screen put there.
        val form = Robolectric.buildActivity(LoanCreateActivity::class.java, next).setup().get()
        // Every field the form needs is filled in, including the terms checkbox, before create is
        // pressed.
        form.findViewById<RadioGroup>(R.id.rgInstallationType).check(R.id.radioNewPhone)
        form.findViewById<PrimaryDropdown>(R.id.etMobileBrand).setText("Samsung")
        form.findViewById<PrimaryDropdown>(R.id.etMobileModel).setText("Galaxy A15")
        form.field(R.id.etImei1).setText("490154203237518")
        form.field(R.id.etMobilePrice).setText("15000")
        form.field(R.id.etDownPayment).setText("3000")
        form.findViewById<CheckBox>(R.id.checkBoxTc).isChecked = true
        form.click(R.id.btnCreate)
        waitUntil { form.isFinishing }
        // Exactly one loan must exist, linked to this customer and holding the chosen model.
        val loan = db.table("loans").single()
        assertEquals(row["id"], loan["customer_id"])
        assertEquals("Galaxy A15", loan["mobile_model"])
        // After the loan is created, the details screen that started the form shows "Active".
        assertEquals("Active", a.text(R.id.tvStatus))
    }
}
