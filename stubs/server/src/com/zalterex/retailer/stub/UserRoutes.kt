// Part of the stand-in lender API (stubs/server, see StubServer.kt and README.md): the User routes.
package com.zalterex.retailer.stub

/** The retailer's public view: everything but the password, with the photo as a URL. */
fun StubServer.retailerJson(): Map<String, Any?> =
    (db.retailer - "password") + mapOf("owner_photo" to imageUrl(db.retailer["owner_photo"]))

fun StubServer.userRoutes() {
    // Counts come from the loans held: every loan is an enrolled device.
    route("GET", "dashboard") {
        val loans = db.table("loans")
        val s = db.settings
        ok(
            mapOf(
                "banners" to (s["banners"] as? List<*>).orEmpty().mapIndexed { i, name ->
                    mapOf("id" to i + 1, "image" to imageUrl(name))
                },
                "counts" to mapOf(
                    "enrolled_devices" to loans.size,
                    "not_active_devices" to loans.count { it["is_customer_app_activated"] != true },
                    "deactivated_devices" to loans.count { it["status"] == "Closed" },
                    "locked_devices" to loans.count { it["is_locked"] == true }
                ),
                "retailer" to retailerJson(),
                "white_label_name" to s["white_label_name"],
                "white_label_logo" to imageUrl(s["white_label_logo"]),
                "is_notification_sending_enabled" to (s["is_notification_sending_enabled"] == true),
                "is_digital_signature_enabled" to (s["is_digital_signature_enabled"] == true),
                "is_loan_form_mandatory" to (s["is_loan_form_mandatory"] == true),
                "show_create_loan_form_on_approve" to (s["show_create_loan_form_on_approve"] == true)
            )
        )
    }

    route("GET", "profile") { ok(retailerJson()) }

    // Newest first.
    route("GET", "notifications") {
        ok(db.table("notifications").sortedByDescending { (it["id"] as? Number)?.toInt() ?: 0 })
    }
}
