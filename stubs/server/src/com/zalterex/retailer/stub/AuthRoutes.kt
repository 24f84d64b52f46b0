// Part of the stand-in lender API (stubs/server, see StubServer.kt and README.md): the Auth routes.
package com.zalterex.retailer.stub

// Sign in and out of the one seeded retailer, and its app lock PIN. Wrong input answers 422 (not
// 401, which the app treats as an ended session).
fun StubServer.authRoutes() {
    route("POST", "auth/login") { req ->
        val r = req.db.retailer
        if (req.str("login_id") != r["login_id"]?.toString() || req.str("password") != r["password"]?.toString())
            fail(422, "Invalid login id or password")
        else
            ok(mapOf("access_token" to req.db.newToken(), "is_app_lock_pin_set" to (req.db.pin != null)), "Logged in successfully")
    }

    route("POST", "auth/logout") { req ->
        req.db.tokens.remove(req.token)
        ok(null, "Logged out successfully")
    }

    route("POST", "auth/pin") { req ->
        val pin = req.str("pin")?.trim() ?: ""
        if (!pin.matches(Regex("\\d{4}"))) fail(422, "PIN must be 4 digits")
        else {
            req.db.pin = pin
            ok(null, "App lock setup completed")
        }
    }

    route("POST", "auth/pin/remove") { req ->
        req.db.pin = null
        ok(null, "App lock removed successfully")
    }

    route("POST", "auth/pin/verify") { req ->
        if (req.db.pin != null && req.str("pin") != req.db.pin) fail(422, "Wrong PIN")
        else ok(null, "PIN verified")
    }
}
