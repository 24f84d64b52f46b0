// Part of the stand-in lender API (stubs/server, see StubServer.kt and README.md): the Customer routes.
package com.zalterex.retailer.stub

// Customers: table "customers", a row per customer with the app's Customer field names. The KYC
// steps move "customer_status" along: Aadhaar KYC -> PAN KYC -> document upload (photo) ->
// approval -> active (or rejected). "active_loans" is counted from the "loans" table (customer_id,
// status "Active") when a customer is answered. Wrong input answers 422.

private val STATUS_LABELS = linkedMapOf(
    "pending_aadhaar_kyc" to ("Pending Aadhaar KYC" to "#F2A900"),
    "pending_pan_kyc" to ("Pending PAN KYC" to "#F2A900"),
    "pending_document_upload" to ("Pending document upload" to "#F2A900"),
    "pending_approval" to ("Pending approval" to "#1E88E5"),
    "active" to ("Active" to "#2E7D32"),
    "rejected" to ("Rejected" to "#C62828")
)

private fun now(): String = java.time.LocalDateTime.now().withNano(0).toString()

private fun blank(v: Any?) = v == null || v.toString().isBlank()

private fun statusOf(row: Row): String? = (row["customer_status"] as? Map<*, *>)?.get("status")?.toString()

private fun setStatus(row: Row, status: String) {
    val (display, color) = STATUS_LABELS.getValue(status)
    row["customer_status"] = mutableMapOf("status" to status, "display" to display, "color" to color)
}

/** The next KYC step still missing, or pending_approval; active and rejected customers keep theirs. */
private fun refreshStatus(row: Row) {
    val current = statusOf(row)
    if (current == "active" || current == "rejected") return
    setStatus(
        row, when {
            blank(row["aadhaar_number"]) -> "pending_aadhaar_kyc"
            blank(row["pan_number"]) -> "pending_pan_kyc"
            blank(row["customer_photo"]) -> "pending_document_upload"
            else -> "pending_approval"
        }
    )
}

private fun fullAddress(row: Row): String =
    listOf("customer_address", "customer_city", "customer_state").mapNotNull { row[it]?.toString()?.takeIf { s -> s.isNotBlank() } }
        .joinToString(", ")

/** Adds a customer row and answers it; tests seed with this too. */
fun StubServer.addCustomer(name: String, mobile: String, fields: Map<String, Any?> = emptyMap()): Row {
    val row: Row = mutableMapOf(
        "id" to db.nextId("customers"), "customer_name" to name, "customer_mobile" to mobile,
        "customer_photo" to null, "customer_address" to null, "customer_state" to null, "customer_city" to null,
        "customer_other_info" to null, "customer_full_address" to "", "rejected_reason" to null,
        "aadhaar_number" to null, "aadhaar_front_image" to null, "aadhaar_back_image" to null,
        "pan_number" to null, "pan_card_image" to null, "bank_passbook_image" to null, "cibil_score" to null,
        "is_customer_deletable" to true, "is_kyc_mandatory" to (db.settings["is_kyc_mandatory"] == true),
        "is_loan_form_mandatory" to (db.settings["is_loan_form_mandatory"] == true),
        "is_digital_signature_enabled" to (db.settings["is_digital_signature_enabled"] == true),
        "show_approve_btn" to true, "created_at" to now(), "updated_at" to now()
    )
    row.putAll(fields)
    if (blank(row["customer_full_address"])) row["customer_full_address"] = fullAddress(row)
    // An explicit "status" (a status name) is kept as given; otherwise the documents decide it.
    val status = row.remove("status") as? String
    if (status != null) setStatus(row, status) else refreshStatus(row)
    db.table("customers").add(row)
    return row
}

/** A customer row as the app's Customer model reads it. */
fun StubServer.customerJson(row: Row): Map<String, Any?> {
    val out = LinkedHashMap<String, Any?>(row)
    listOf("customer_photo", "aadhaar_front_image", "aadhaar_back_image", "pan_card_image", "bank_passbook_image")
        .forEach { out[it] = imageUrl(row[it]) }
    val id = row["id"]?.toString()
    out["active_loans"] = db.table("loans").count { it["customer_id"]?.toString() == id && it["status"] == "Active" }
    val hasLoans = db.table("loans").any { it["customer_id"]?.toString() == id }
    out["is_customer_deletable"] = row["is_customer_deletable"] != false && !hasLoans
    return out
}

fun StubServer.customerRoutes() {

    fun findOr404(req: StubRequest): Row? = db.find("customers", req.pathParams["id"])

    fun validNameAndMobile(req: StubRequest): StubReply? {
        if (blank(req.str("customer_name"))) return fail(422, "Customer name is required")
        if ((req.str("customer_mobile") ?: "").trim().length < 10) return fail(422, "Customer mobile no. must be 10 digits long")
        return null
    }

    route("POST", "customers") { req ->
        validNameAndMobile(req)?.let { return@route it }
        val row = addCustomer(req.str("customer_name")!!.trim(), req.str("customer_mobile")!!.trim())
        ok(mapOf("customer_id" to row["id"]), "Customer created successfully")
    }

    route("PUT", "customers/{id}") { req ->
        val row = findOr404(req) ?: return@route fail(404, "Customer not found")
        validNameAndMobile(req)?.let { return@route it }
        row["customer_name"] = req.str("customer_name")!!.trim()
        row["customer_mobile"] = req.str("customer_mobile")!!.trim()
        row["updated_at"] = now()
        ok(mapOf("customer_id" to row["id"]), "Customer updated successfully")
    }

    route("GET", "customers/{id}") { req ->
        val row = findOr404(req) ?: return@route fail(404, "Customer not found")
        ok(customerJson(row))
    }

    // Newest first; status "all" (or none) keeps every status; search matches name, mobile or id.
    route("GET", "customers") { req ->
        val status = req.str("status")?.takeIf { it.isNotBlank() && it != "all" }
        val search = req.str("search")?.trim()?.lowercase()?.takeIf { it.isNotEmpty() }
        val items = db.table("customers").map { customerJson(it) }
            .filter { status == null || (it["customer_status"] as? Map<*, *>)?.get("status") == status }
            .filter {
                search == null || it["customer_name"].toString().lowercase().contains(search) ||
                    it["customer_mobile"].toString().contains(search) || it["id"].toString() == search
            }
            .sortedByDescending { (it["id"] as? Number)?.toInt() ?: 0 }
        ok(paged(items, req.int("page")))
    }

    route("DELETE", "customers/{id}") { req ->
        val row = findOr404(req) ?: return@route fail(404, "Customer not found")
        if (customerJson(row)["is_customer_deletable"] != true) return@route fail(422, "This customer can not be deleted")
        db.table("customers").remove(row)
        ok(null, "Customer deleted successfully")
    }

    route("POST", "customers/{id}/aadhaar-kyc") { req ->
        val row = findOr404(req) ?: return@route fail(404, "Customer not found")
        val number = req.str("aadhaar_number")?.trim() ?: ""
        if (number.length != 12 || !number.all { it.isDigit() }) return@route fail(422, "Aadhaar no. must be 12 digits long")
        val front = req.files["aadhaar_front_image"] ?: return@route fail(422, "Aadhaar front image is required")
        val back = req.files["aadhaar_back_image"] ?: return@route fail(422, "Aadhaar back image is required")
        row["aadhaar_number"] = number
        row["aadhaar_front_image"] = front
        row["aadhaar_back_image"] = back
        row["updated_at"] = now()
        refreshStatus(row)
        ok(null, "Aadhaar KYC completed successfully")
    }

    route("POST", "customers/{id}/pan-kyc") { req ->
        val row = findOr404(req) ?: return@route fail(404, "Customer not found")
        val number = req.str("pan_number")?.trim()?.uppercase() ?: ""
        if (number.length != 10) return@route fail(422, "PAN number must be 10 characters long")
        val image = req.files["pan_card_image"] ?: return@route fail(422, "PAN card image is required")
        row["pan_number"] = number
        row["pan_card_image"] = image
        row["updated_at"] = now()
        refreshStatus(row)
        ok(null, "PAN KYC completed successfully")
    }

    route("POST", "customers/{id}/documents") { req ->
        val row = findOr404(req) ?: return@route fail(404, "Customer not found")
        val photo = req.files["customer_photo"]
        val passbook = req.files["bank_passbook_image"]
        if (photo == null && passbook == null) return@route fail(422, "Customer picture is required")
        photo?.let { row["customer_photo"] = it }
        passbook?.let { row["bank_passbook_image"] = it }
        row["updated_at"] = now()
        refreshStatus(row)
        ok(null, "Documents uploaded successfully")
    }

    route("POST", "customers/{id}/address") { req ->
        val row = findOr404(req) ?: return@route fail(404, "Customer not found")
        for ((field, label) in listOf("customer_address" to "address", "customer_state" to "state", "customer_city" to "city")) {
            if (blank(req.str(field))) return@route fail(422, "Customer $label is required")
            row[field] = req.str(field)!!.trim()
        }
        row["customer_other_info"] = req.str("customer_other_info")
        row["customer_full_address"] = fullAddress(row)
        row["updated_at"] = now()
        ok(null, "Address updated successfully")
    }

    route("POST", "customers/{id}/approve") { req ->
        val row = findOr404(req) ?: return@route fail(404, "Customer not found")
        refreshStatus(row)
        if (statusOf(row) != "pending_approval") return@route fail(422, "Only a customer pending approval can be approved")
        setStatus(row, "active")
        row["updated_at"] = now()
        ok(null, "Customer approved successfully")
    }
}
