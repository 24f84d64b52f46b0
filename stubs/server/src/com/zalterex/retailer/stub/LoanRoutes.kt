// Part of the stand-in lender API (stubs/server, see StubServer.kt and README.md): the Loan routes.
package com.zalterex.retailer.stub

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Base64

// Loans: table "loans", a row per loan with the app's Loan field names (amounts as numbers,
// status "Pending" / "Active" / "Closed" / "Rejected", installation_on "NEW_DEVICE" / "OLD_DEVICE").
// The customer is joined from "customers" by customer_id; the EMI dates, amounts left and next EMI
// are worked out when a loan is answered. Wrong input answers 422.

private val ISO: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE

private fun num(v: Any?): Double = when (v) {
    is Number -> v.toDouble()
    else -> v?.toString()?.trim()?.toDoubleOrNull() ?: 0.0
}

/** A number as the app shows it: "1500", or "1500.5". */
private fun money(v: Any?): String {
    val d = num(v)
    return if (d == Math.floor(d)) d.toLong().toString() else "%.2f".format(d)
}

private fun date(v: Any?): LocalDate? = v?.toString()?.let { runCatching { LocalDate.parse(it, ISO) }.getOrNull() }

/** The due date of EMI number [index] (0-based) after the first one. */
private fun emiDate(first: LocalDate, frequency: Any?, index: Int): LocalDate =
    when (frequency?.toString()?.lowercase()) {
        "daily" -> first.plusDays(index.toLong())
        "weekly" -> first.plusWeeks(index.toLong())
        else -> first.plusMonths(index.toLong())
    }

private fun int(v: Any?): Int = num(v).toInt()

/** What the customer owes in all: the EMIs for a full loan, else the loan amount. */
private fun totalPayable(row: Row): Double =
    if (int(row["installments"]) > 0) num(row["emi_amount"]) * int(row["installments"]) else num(row["loan_amount"])

private fun now(): String = java.time.LocalDateTime.now().withNano(0).toString()

/** A loan row as the app's Loan model reads it. */
fun StubServer.loanJson(row: Row): Map<String, Any?> {
    val out = LinkedHashMap<String, Any?>(row)
    val installments = int(row["installments"])
    val paidCount = int(row["installments_paid"])
    val isFullLoan = installments > 0
    val first = date(row["first_emi_date"])
    out["customer"] = customerJson(db.find("customers", row["customer_id"])!!)
    listOf("mobile_price", "processing_fees", "down_payment", "loan_amount", "interest_rate", "emi_amount", "paid_amount")
        .forEach { out[it] = money(row[it]) }
    out["left_amount"] = money((totalPayable(row) - num(row["paid_amount"])).coerceAtLeast(0.0))
    out["installments"] = installments
    out["installments_paid"] = paidCount
    out["is_full_loan"] = isFullLoan
    out["emi_start_date"] = if (isFullLoan && first != null) first.format(ISO) else null
    out["emi_end_date"] =
        if (isFullLoan && first != null) emiDate(first, row["frequency_of_collection"], installments - 1).format(ISO) else null
    out["next_emi_status"] = if (row["status"] == "Active" && isFullLoan && first != null && paidCount < installments) {
        val next = emiDate(first, row["frequency_of_collection"], paidCount)
        val days = ChronoUnit.DAYS.between(LocalDate.now(), next)
        mapOf(
            "date" to next.format(ISO),
            "count" to when {
                days < 0 -> "${-days} days overdue"
                days == 0L -> "Today"
                else -> "in $days days"
            },
            "color" to when {
                days < 0 -> "#D32F2F"
                days <= 3 -> "#F57C00"
                else -> "#388E3C"
            }
        )
    } else null
    out["show_loan_approval_btn"] = row["status"] == "Pending"
    out["is_locked"] = row["is_locked"] == true
    out["is_auto_lock_enabled"] = row["is_auto_lock_enabled"] == true
    out["is_payment_collection_enabled"] = row["is_payment_collection_enabled"] != false
    out["loan_bill"] = imageUrl(row["loan_bill"])
    out["retailer_digital_signature"] = imageUrl(row["retailer_digital_signature"])
    out["customer_digital_signature"] = imageUrl(row["customer_digital_signature"])
    return out
}

/** Whether a loan is in the list of a LoansFragment.Status name, as the dashboard counts them. */
private fun inStatus(row: Row, status: String?): Boolean = when (status) {
    null, "", "all" -> true
    "not_active_devices" -> row["is_customer_app_activated"] != true
    "deactivated_devices" -> row["status"] == "Closed"
    "locked_devices" -> row["is_locked"] == true
    "upcoming_emi" -> row["status"] == "Active" && int(row["installments"]) > 0 &&
        int(row["installments_paid"]) < int(row["installments"]) && date(row["first_emi_date"]) != null
    "active" -> row["status"] == "Active"
    else -> row["status"].toString().equals(status, true)
}

/** A data URL or plain base64 image stored as an upload; a URL or blank is kept as it is. */
private fun StubServer.storeSignature(value: Any?): String? {
    val s = value?.toString()?.takeIf { it.isNotBlank() } ?: return null
    if (s.contains("://")) return s
    val bytes = runCatching { Base64.getDecoder().decode(s.substringAfter("base64,")) }.getOrNull() ?: return null
    return storeFile("signature.png", bytes)
}

fun StubServer.loanRoutes() {
    route("GET", "loans") { req ->
        val type = req.str("installation_type")?.takeIf { it.isNotBlank() }
        val search = req.str("search")?.trim()?.lowercase()?.takeIf { it.isNotEmpty() }
        val customerId = req.str("customer_id")?.takeIf { it.isNotBlank() }
        val items = db.table("loans")
            .filter { inStatus(it, req.str("status")) }
            .filter { type == null || it["installation_on"].toString().equals(type, true) }
            .filter { customerId == null || it["customer_id"]?.toString() == customerId }
            .map { loanJson(it) }
            .filter { loan ->
                search == null || listOf(
                    loan["id"], loan["imei_number_1"], loan["imei_number_2"], loan["mobile_brand"], loan["mobile_model"],
                    (loan["customer"] as Map<*, *>)["customer_name"], (loan["customer"] as Map<*, *>)["customer_mobile"]
                ).any { it?.toString()?.lowercase()?.contains(search) == true }
            }
            .sortedByDescending { int(it["id"]) }
        ok(paged(items, req.int("page")))
    }

    route("GET", "loans/{id}") { req ->
        val row = db.find("loans", req.pathParams["id"]) ?: return@route fail(404, "Loan not found")
        ok(loanJson(row))
    }

    // Create and update take the same body; the errors name the first wrong field.
    fun saveLoan(req: StubRequest, row: Row?): StubReply {
        val customerId = req.str("customer_id")
        if (row == null && db.find("customers", customerId) == null) return fail(404, "Customer not found")
        if (row?.get("status") == "Closed") return fail(422, "A closed loan can't be edited")
        val imei1 = req.str("imei_number_1")?.trim() ?: ""
        val imei2 = req.str("imei_number_2")?.trim() ?: ""
        val price = num(req.body["mobile_price"])
        val downPayment = num(req.body["down_payment"])
        when {
            req.str("mobile_brand").isNullOrBlank() -> return fail(422, "Mobile brand is required")
            req.str("mobile_model").isNullOrBlank() -> return fail(422, "Mobile model is required")
            !imei1.matches(Regex("\\d{15}")) -> return fail(422, "IMEI number 1 should be 15 digits long")
            imei2.isNotEmpty() && !imei2.matches(Regex("\\d{15}")) -> return fail(422, "IMEI number 2 should be 15 digits long")
            price <= 0 -> return fail(422, "Mobile price is not valid")
            downPayment < 0 || downPayment >= price -> return fail(422, "Down payment is not valid")
        }
        val target = row ?: mutableMapOf<String, Any?>(
            "id" to db.nextId("loans"),
            "customer_id" to int(customerId),
            "status" to "Pending",
            "installments_paid" to 0,
            "paid_amount" to 0,
            "is_locked" to false,
            "is_customer_app_activated" to false,
            "is_payment_collection_enabled" to true,
            "reject_reason" to null,
            "loan_bill" to null,
            "customer_device_model" to null,
            "customer_device_brand" to null,
            "customer_device_android_version" to null,
            "customer_device_phone_number" to null
        ).also { db.table("loans").add(it) }
        target["installation_on"] = if (req.str("installation_on") == "OLD_DEVICE") "OLD_DEVICE" else "NEW_DEVICE"
        listOf("mobile_brand", "mobile_model", "frequency_of_collection", "first_emi_date", "financier", "description")
            .forEach { target[it] = req.str(it)?.trim() }
        target["imei_number_1"] = imei1
        target["imei_number_2"] = imei2.ifEmpty { null }
        listOf("mobile_price", "processing_fees", "down_payment", "loan_amount", "interest_rate", "emi_amount")
            .forEach { target[it] = num(req.body[it]) }
        target["installments"] = int(req.body["installments"])
        target["is_auto_lock_enabled"] = req.bool("is_auto_lock_enabled") == true
        storeSignature(req.body["retailer_digital_signature"])?.let { target["retailer_digital_signature"] = it }
        storeSignature(req.body["customer_digital_signature"])?.let { target["customer_digital_signature"] = it }
        target["updated_at"] = now()
        return ok(loanJson(target), if (row == null) "Loan created successfully" else "Loan updated successfully")
    }

    route("POST", "loans") { req -> saveLoan(req, null) }

    route("PUT", "loans/{id}") { req ->
        val row = db.find("loans", req.pathParams["id"]) ?: return@route fail(404, "Loan not found")
        saveLoan(req, row)
    }

    route("POST", "loans/{id}/approve") { req ->
        val row = db.find("loans", req.pathParams["id"]) ?: return@route fail(404, "Loan not found")
        if (row["status"] != "Pending") return@route fail(422, "Only a pending loan can be approved")
        row["status"] = "Active"
        row["updated_at"] = now()
        ok(null, "Loan approved successfully")
    }

    route("POST", "loans/{id}/reject") { req ->
        val row = db.find("loans", req.pathParams["id"]) ?: return@route fail(404, "Loan not found")
        val reason = req.str("reason")?.trim()
        if (reason.isNullOrEmpty()) return@route fail(422, "Reject reason is required")
        if (row["status"] != "Pending") return@route fail(422, "Only a pending loan can be rejected")
        row["status"] = "Rejected"
        row["reject_reason"] = reason
        row["updated_at"] = now()
        ok(null, "Loan rejected")
    }

    // An installment adds one paid EMI; a foreclosure pays what is left and closes the loan.
    fun pay(req: StubRequest, foreclose: Boolean): StubReply {
        val row = db.find("loans", req.pathParams["id"]) ?: return fail(404, "Loan not found")
        val amount = num(req.body["amount"])
        when {
            row["status"] != "Active" -> return fail(422, "Only an active loan takes payments")
            amount <= 0 -> return fail(422, "Amount is not valid")
            req.str("payment_mode").isNullOrBlank() -> return fail(422, "Payment mode is required")
            req.str("password") != db.retailer["password"]?.toString() -> return fail(422, "Wrong password")
        }
        db.table("installments").add(
            mutableMapOf(
                "id" to db.nextId("installments"), "loan_id" to row["id"], "amount" to amount,
                "installment_date" to req.str("installment_date"), "payment_mode" to req.str("payment_mode"),
                "remarks" to req.str("remarks"), "is_foreclosure" to foreclose
            )
        )
        row["paid_amount"] = num(row["paid_amount"]) + amount
        if (!foreclose) row["installments_paid"] = (int(row["installments_paid"]) + 1).coerceAtMost(maxOf(int(row["installments"]), 1))
        if (foreclose || num(row["paid_amount"]) >= totalPayable(row)) {
            row["status"] = "Closed"
            row["is_locked"] = false
        }
        row["updated_at"] = now()
        return ok(null, if (foreclose) "Loan foreclosed successfully" else "Installment created successfully")
    }

    route("POST", "loans/{id}/installments") { req -> pay(req, foreclose = false) }
    route("POST", "loans/{id}/foreclose") { req -> pay(req, foreclose = true) }

    fun lockAll(req: StubRequest, lock: Boolean): StubReply {
        val ids = (req.body["loan_ids"] as? List<*>).orEmpty().map { it.toString().substringBefore('.') }
        if (ids.isEmpty()) return fail(422, "Select at least one device")
        val rows = db.table("loans").filter { it["id"].toString() in ids }
        rows.forEach { it["is_locked"] = lock; it["updated_at"] = now() }
        return ok(null, "${rows.size} devices ${if (lock) "locked" else "unlocked"}")
    }

    route("POST", "loans/lock") { req -> lockAll(req, true) }
    route("POST", "loans/unlock") { req -> lockAll(req, false) }

    route("POST", "loans/{id}/bill") { req ->
        val row = db.find("loans", req.pathParams["id"]) ?: return@route fail(404, "Loan not found")
        val url = req.files["loan_bill"] ?: return@route fail(422, "Select a bill")
        row["loan_bill"] = url
        row["updated_at"] = now()
        ok(mapOf("loan_bill" to url), "Bill uploaded successfully")
    }

    route("GET", "loans/{id}/agreement") { req ->
        val row = db.find("loans", req.pathParams["id"]) ?: return@route fail(404, "Loan not found")
        ok(mapOf("download_url" to fileUrl("loan_agreement_${row["id"]}.pdf")))
    }
}
