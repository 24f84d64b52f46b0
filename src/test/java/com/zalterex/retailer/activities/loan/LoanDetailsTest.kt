/*
 * Exercises the loan details screen, LoanInfoActivity, against loan rows seeded by LoanSeed on
 * TestServer. Each test opens the screen, waits for a given status with the layout visible,
 * triggers an action, and then checks the server row and the reloaded screen. Child forms started
 * for a result are built from the captured request intent. Their result is then replayed into the
 * details screen with receiveResult, and that is what makes the details reload. Dialog
 * confirmations go through positive(), which idles the main looper so that the posted click
 * handler has run before the next assertion.
 */
package com.zalterex.retailer.activities.loan

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import org.robolectric.RuntimeEnvironment
import com.zalterex.retailer.R
import com.zalterex.retailer.TestServer
import com.zalterex.retailer.activities.other.AppQrActivity
import com.zalterex.retailer.signIn
import com.zalterex.retailer.waitUntil
import io.github.catlandor.imagepicker.ImagePickerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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

/** One loan's details and its actions, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class LoanDetailsTest {
    /**
     * A getter, so each access fetches the current test's application.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()

    /**
     * The server is reset before signIn, so each test starts from empty tables with a user signed
     * in.
     */
    @Before
    fun setUp() {
        TestServer.reset()
        signIn()
    }

    /** Opens the loan screen and waits for the details page of the loan in [status]. */
    private fun open(loanId: Int, status: String): LoanInfoActivity {
        val a = Robolectric.buildActivity(LoanInfoActivity::class.java, LoanInfoActivity.getIntent(context, loanId))
            .setup().get()
        // Callers get the screen back only once it shows the status they expect.
        waitForStatus(a, status)
        return a
    }

    /**
     * Both conditions must hold: the status text alone could be set before mainLayout becomes
     * visible. The safe calls cover a tvStatus that is not in the view tree yet.
     */
    private fun waitForStatus(a: Activity, status: String) = waitUntil {
        a.findViewById<TextView>(R.id.tvStatus)?.text?.toString() == status &&
            a.findViewById<View>(R.id.mainLayout).visibility == View.VISIBLE
    }

    /**
     * Converted to String so it compares equal to plain literals.
     */
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** PrimaryButton takes clicks on its inner MaterialButton. */
    private fun Activity.click(id: Int) = findViewById<View>(id).findViewById<View>(R.id.mButton).performClick()

    /** DeviceInfoCard's value. */
    private fun Activity.card(id: Int) = findViewById<View>(id).findViewById<TextView>(R.id.tvTitle).text.toString()

    /** Dialog buttons answer through a posted message, so the looper runs after the click. */
    private fun positive() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun pendingLoan_approveOpensQr_rejectNeedsAReason() {
        val c = LoanSeed.customer()
        val toApprove = LoanSeed.loan(c, status = "Pending")
        val a = open(toApprove, "Pending")
        // The device card joins brand and model with a space: "Samsung" and "Galaxy A15" give
        // "Samsung Galaxy A15".
        assertEquals("Samsung Galaxy A15", a.card(R.id.dicDeviceName))
        a.click(R.id.btnApprove)
        positive()
        // Approving opens the QR screen. Peeking leaves the start unconsumed while polling.
        waitUntil { shadowOf(a).peekNextStartedActivity()?.component?.className == AppQrActivity::class.java.name }
        // The server row turns Active, and the details screen reloads to the same status.
        assertEquals("Active", LoanSeed.row(toApprove)["status"])
        waitForStatus(a, "Active")

        // A second pending loan is needed for the reject path, since the first one is now Active.
        val toReject = LoanSeed.loan(c, status = "Pending")
        val b = open(toReject, "Pending")
        // Confirming a rejection without a reason gives the required-reason toast, and the row
        // stays Pending.
        b.click(R.id.btnReject)
        positive()
        assertEquals(b.getString(R.string.reject_reason_is_required), ShadowToast.getTextOfLatestToast())
        assertEquals("Pending", LoanSeed.row(toReject)["status"])

        // The reject dialog is opened again, and the reason is typed into its editText before
        // confirming.
        b.click(R.id.btnReject)
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<EditText>(R.id.editText)!!.setText("Wrong IMEI")
        positive()
        // After a reload the details show the reason, and the row stores it in reject_reason.
        waitForStatus(b, "Rejected")
        assertEquals("Wrong IMEI", b.text(R.id.tvRejectedReason))
        assertEquals("Wrong IMEI", LoanSeed.row(toReject)["reject_reason"])
    }

    @Test
    fun foreclosure_closesTheActiveLoan_andTheDetailsReload() {
        // The seeded loan defaults to Active, the status at which foreclosure is offered.
        val id = LoanSeed.loan(LoanSeed.customer())
        val a = open(id, "Active")
        // Foreclosure starts CreateInstallmentActivity for a result instead of closing the loan
        // directly.
        a.click(R.id.btnForecloseLoan)
        val request = shadowOf(a).nextStartedActivityForResult
        assertEquals(CreateInstallmentActivity::class.java.name, request.intent.component?.className)

        val form = Robolectric.buildActivity(CreateInstallmentActivity::class.java, request.intent).setup().get()
        // The form loads its data before showing mainLayout, so the prefilled amount is read only
        // after that.
        waitUntil { form.findViewById<View>(R.id.mainLayout).visibility == View.VISIBLE }
        // The amount starts at what is left: 6 EMIs of 2000, one paid.
        assertEquals("10000", form.findViewById<View>(R.id.etAmount).findViewById<EditText>(R.id.editText).text.toString())
        // The payment mode is set on the dropdown's inner text view, and the form also requires a
        // password before create.
        form.findViewById<View>(R.id.dropdownPaymentMode).findViewById<TextView>(R.id.autoCompleteTxtView).text = "Cash"
        form.findViewById<View>(R.id.etPassword).findViewById<EditText>(R.id.editText).setText("secret123")
        form.click(R.id.btnCreate)
        waitUntil { form.isFinishing }

        // Paying off the remaining 10000 closes the loan on the server.
        assertEquals("Closed", LoanSeed.row(id)["status"])
        val result = shadowOf(form).resultIntent
        // Replaying the form's result is what reloads the details, which then show Closed with
        // nothing left to pay.
        shadowOf(a).receiveResult(request.intent, shadowOf(form).resultCode, result)
        waitForStatus(a, "Closed")
        assertEquals("0", a.card(R.id.dicAmountLeft))
    }

    @Test
    fun edit_savesTheLoan_andTheDetailsReload() {
        val id = LoanSeed.loan(LoanSeed.customer())
        val a = open(id, "Active")
        // The edit icon on the device card starts LoanCreateActivity for a result.
        a.findViewById<View>(R.id.dicDeviceName).findViewById<View>(R.id.btnIcon).performClick()
        val request = shadowOf(a).nextStartedActivityForResult
        // The form is built from the request intent, so it gets the extras the details screen
        // sent.
        val form = Robolectric.buildActivity(LoanCreateActivity::class.java, request.intent).setup().get()
        waitUntil { form.findViewById<View>(R.id.mainLayout).visibility == View.VISIBLE }

        form.findViewById<View>(R.id.etMobileModel).findViewById<TextView>(R.id.autoCompleteTxtView).text = "Galaxy M35"
        form.findViewById<View>(R.id.etImei1).findViewById<EditText>(R.id.editText).setText("12345")
        form.click(R.id.btnCreate)
        // "12345" has 5 digits, so the 15-digit IMEI check rejects it with a toast.
        assertEquals(form.getString(R.string.imei_number_1_should_be_15_digits_long), ShadowToast.getTextOfLatestToast())

        // A 15-digit IMEI passes, and saving writes the new model to the row.
        form.findViewById<View>(R.id.etImei1).findViewById<EditText>(R.id.editText).setText("490154203237518")
        form.click(R.id.btnCreate)
        waitUntil { form.isFinishing }
        assertEquals("Galaxy M35", LoanSeed.row(id)["mobile_model"])

        // Once the result is replayed the details reload. The let guards the card while it is
        // absent from the layout, and the card then reads brand plus the new model.
        shadowOf(a).receiveResult(request.intent, shadowOf(form).resultCode, shadowOf(form).resultIntent)
        waitUntil { a.findViewById<View>(R.id.dicDeviceName)?.let { a.card(R.id.dicDeviceName) } == "Samsung Galaxy M35" }
        assertEquals("490154203237518", a.card(R.id.dicImei1))
    }

    @Test
    fun billUpload_refreshesTheDetails() {
        // A Pending loan with loan_bill still null, so no bill has been uploaded yet.
        val id = LoanSeed.loan(LoanSeed.customer(), status = "Pending")
        val a = open(id, "Pending")
        // Without a bill, the bill button's label is upload_bill.
        assertEquals(a.getString(R.string.upload_bill), a.findViewById<View>(R.id.btnLoanBill).findViewById<TextView>(R.id.mButton).text.toString())
        a.click(R.id.btnLoanBill)
        // The bill dialog is a DialogFragment tagged "LoanBillDialog", and it exists only after
        // its transaction commits.
        waitUntil { a.supportFragmentManager.findFragmentByTag("LoanBillDialog") != null }
        // requireDialog returns the dialog whose views hold the select and submit buttons.
        val billDialog = (a.supportFragmentManager.findFragmentByTag("LoanBillDialog") as DialogFragment).requireDialog()
        billDialog.findViewById<View>(R.id.btnSelectBill).findViewById<View>(R.id.cardView).performClick()
        // Choosing item 0 of the chooser starts ImagePickerActivity for a result from the
        // activity, so the request is taken from the activity.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        val request = shadowOf(a).nextStartedActivityForResult
        assertEquals(ImagePickerActivity::class.java.name, request.intent.component?.className)

        val image = File(context.cacheDir, "bill.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // The picked file's Uri comes back as RESULT_OK data, and then submit sends it.
        shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        billDialog.findViewById<View>(R.id.btnSubmit).findViewById<View>(R.id.mButton).performClick()

        // The row changes first, and only later does the screen reload, so the two are awaited
        // separately.
        waitUntil { LoanSeed.row(id)["loan_bill"] != null }
        // After the reload, the label switches to view_update_bill, showing that the screen saw
        // the new bill.
        waitUntil {
            a.findViewById<View>(R.id.btnLoanBill)?.findViewById<TextView>(R.id.mButton)?.text?.toString() ==
                a.getString(R.string.view_update_bill)
        }
        // Submitting also dismisses and removes the bill dialog fragment.
        assertNull(a.supportFragmentManager.findFragmentByTag("LoanBillDialog"))
        // The stored value starts with the test server's files address, so the upload went through
        // the server.
        assertTrue(LoanSeed.row(id)["loan_bill"].toString().startsWith("http://127.0.0.1:8089/files/"))
    }
}
