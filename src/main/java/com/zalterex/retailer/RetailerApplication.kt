package com.zalterex.retailer

import android.app.Application
import android.content.pm.PackageManager
import com.onesignal.OneSignal
import com.zalterex.retailer.db.UserDetails
import com.zalterex.retailer.network.ApiClient

class RetailerApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        UserDetails.init(this)
        ApiClient.init(this)

        val metaData = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData
        OneSignal.initWithContext(this, metaData.getString(ONESIGNAL_APP_ID_KEY)!!)
    }

    companion object {
        const val ONESIGNAL_APP_ID_KEY = "com.zalterex.retailer.ONESIGNAL_APP_ID"
    }
}
