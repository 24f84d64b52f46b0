/*
 * Inserts customer and loan rows straight into TestServer's tables, so loan tests start from a
 * known state without using the app's forms. customer() goes through addCustomer and returns the
 * new id. loan() builds a full loan row whose amounts agree with each other, and row() reads a
 * loan back, throwing if it is missing.
 */
package com.zalterex.retailer.activities.loan

import com.zalterex.retailer.TestServer
import com.zalterex.retailer.stub.addCustomer

/** Rows for the stub's "customers" and "loans" tables, in the shapes the loan screens read. */
object LoanSeed {
    private val db get() = TestServer.server.db

    /**
     * Every customer gets the same mobile number. The flags turn off KYC and digital signature and
     * require the loan form.
     */
    fun customer(name: String = "Asha Patil"): Int =
        TestServer.server.addCustomer(
            name, "9876500001",
            mapOf("is_kyc_mandatory" to false, "is_loan_form_mandatory" to true, "is_digital_signature_enabled" to false)
        )["id"] as Int

    fun loan(
        customerId: Int,
        status: String = "Active",
        locked: Boolean = false,
        activated: Boolean = true,
        model: String = "Galaxy A15"
    ): Int {
        // The id is taken before the insert, so the row, its IMEI and the return value all share
        // it.
        val id = db.nextId("loans")
        // imei_number_1 is a 14-character prefix plus the id, cut to its last 15 characters: id 7
        // keeps the whole "350000000000007", while id 12 drops the leading 3. loan_amount 12000 is
        // the 15000 price minus the 3000 down payment, equal to 6 EMIs of 2000 with one already
        // paid.
        db.table("loans").add(
            mutableMapOf(
                "id" to id, "customer_id" to customerId, "status" to status, "installation_on" to "NEW_DEVICE",
                "mobile_brand" to "Samsung", "mobile_model" to model,
                "imei_number_1" to "35000000000000$id".takeLast(15).padStart(15, '3'), "imei_number_2" to null,
                "mobile_price" to 15000, "processing_fees" to 500, "down_payment" to 3000, "loan_amount" to 12000,
                "interest_rate" to 0, "installments" to 6, "installments_paid" to 1, "emi_amount" to 2000,
                "frequency_of_collection" to "Monthly", "first_emi_date" to "2030-01-05", "paid_amount" to 2000,
                "is_locked" to locked, "is_auto_lock_enabled" to false, "is_customer_app_activated" to activated,
                "is_payment_collection_enabled" to true, "financier" to "Self", "description" to null,
                "reject_reason" to null, "loan_bill" to null, "updated_at" to "2030-01-01T10:00:00"
            )
        )
        return id
    }

    /**
     * The !! makes a lookup of a missing loan fail with an exception.
     */
    fun row(id: Int) = db.find("loans", id)!!
}
