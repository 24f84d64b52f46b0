// Part of the stand-in lender API (stubs/server, see StubServer.kt and README.md): the Other routes.
package com.zalterex.retailer.stub

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun StubServer.otherRoutes() {
    // Also open without a token (StubServer.openPaths): the login screen's support page reads it.
    route("GET", "settings") {
        val s = db.settings
        ok(
            mapOf(
                "test_dpc_qr" to imageUrl(s["test_dpc_qr"]),
                "customer_app_qr" to imageUrl(s["customer_app_qr"]),
                "customer_running_app_qr" to imageUrl(s["customer_running_app_qr"]),
                "support_numbers" to (s["support_numbers"] as? List<*>).orEmpty(),
                "support_email" to s["support_email"],
                "support_website" to s["support_website"],
                "support_timings" to s["support_timings"]
            )
        )
    }

    // Multipart: title, message and an optional "image" file.
    route("POST", "notifications/send") { req ->
        val title = req.str("title")?.trim()
        val message = req.str("message")?.trim()
        when {
            title.isNullOrEmpty() -> fail(422, "Title is required")
            message.isNullOrEmpty() -> fail(422, "Message is required")
            else -> {
                db.table("notifications").add(
                    mutableMapOf(
                        "id" to db.nextId("notifications"),
                        "title" to title,
                        "message" to message,
                        "image" to req.files["image"],
                        "created_at" to SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.ENGLISH).format(Date())
                    )
                )
                ok(null, "Notification sent successfully")
            }
        }
    }
}
