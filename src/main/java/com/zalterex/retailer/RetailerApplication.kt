package com.zalterex.retailer

import android.app.Application
import android.content.pm.PackageManager
import android.util.Log
import com.onesignal.OneSignal
import com.zalterex.retailer.db.UserDetails
import com.zalterex.retailer.network.ApiClient

class RetailerApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        UserDetails.init(this)
        ApiClient.init(this)

        val oneSignalAppId = runCatching {
            packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
                .metaData?.getString(ONESIGNAL_APP_ID_KEY)
        }.getOrNull()
        // Push is optional: without an app id (or if the SDK can't start) the app runs without it.
        if (!oneSignalAppId.isNullOrBlank()) {
            runCatching { OneSignal.initWithContext(this, oneSignalAppId) }
                .onFailure { Log.w("RetailerApplication", "OneSignal not started", it) }
        }
    }

    companion object {
        const val ONESIGNAL_APP_ID_KEY = "com.zalterex.retailer.ONESIGNAL_APP_ID"
    }
}
