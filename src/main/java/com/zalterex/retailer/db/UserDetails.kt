/*
 * Keeps the access token and an app-lock PIN flag in a private SharedPreferences file, and handles
 * logout. Nothing works until init has run with a Context: before that, the getters return false
 * or null and the setters do nothing. Logout clears both stored values, can show a message, and
 * opens the login screen in a fresh task.
 */
package com.zalterex.retailer.db

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import com.zalterex.retailer.activities.auth.LoginActivity
import com.zalterex.retailer.utils.showToast

object UserDetails {

    private lateinit var preferences: SharedPreferences
    private lateinit var editor: SharedPreferences.Editor

    private const val USER_DATA = "user_data"
    private const val ACCESS_TOKEN = "access_token"
    private const val IS_APP_LOCK_PIN_SET = "is_app_lock_pin_set"

    /**
     * The preferences and the one shared editor are created together here, so every later call
     * relies on this one.
     */
    fun init(context: Context){
        preferences = context.getSharedPreferences(USER_DATA, Context.MODE_PRIVATE)
        editor = preferences.edit()
    }

    fun isAppLockPinSet() : Boolean {
        return if (this::preferences.isInitialized) {
            preferences.getBoolean(IS_APP_LOCK_PIN_SET, false)
        } else {
            false
        }
    }

    fun setAppLockPinSet(value: Boolean) {
        if (this::editor.isInitialized) {
            editor.putBoolean(IS_APP_LOCK_PIN_SET, value)
        }
        if (this::editor.isInitialized) {
            // commit writes to disk on the calling thread before returning.
            editor.commit()
        }
    }

    fun setAccessToken(accessToken: String?) {
        if (this::editor.isInitialized) {
            editor.putString(ACCESS_TOKEN, accessToken)
        }
        if (this::editor.isInitialized) {
            editor.commit()
        }
    }

    fun getAccessToken(): String? {
        return if (this::preferences.isInitialized) {
            preferences.getString(ACCESS_TOKEN, null)
        } else {
            null
        }
    }

    fun logout(context: Context, msg: String) {
        setAccessToken(null)
        setAppLockPinSet(false)
        if (msg.isNotBlank())
            // Posting to the main looper shows the toast on the UI thread even when logout is
            // called from another thread.
            Handler(Looper.getMainLooper()).post {
                context.showToast(msg)
            }
        val intent = Intent(context, LoginActivity::class.java)
        // CLEAR_TASK with NEW_TASK drops the existing activities, so Back cannot return to
        // signed-in screens.
        intent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

}
