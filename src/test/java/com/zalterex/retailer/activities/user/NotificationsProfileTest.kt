/*
 * Robolectric tests for the notifications list and the profile screen. Each test resets the stub
 * server, signs in and edits the stub database directly before opening its activity. It then waits
 * until the asynchronous load has laid out rows or shown the content before checking texts. Rows
 * are read from the RecyclerView's current children, so a check covers only what is on screen.
 */
package com.zalterex.retailer.activities.user

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalterex.retailer.R
import com.zalterex.retailer.TestServer
import com.zalterex.retailer.signIn
import com.zalterex.retailer.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Notifications list and profile, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class NotificationsProfileTest {
    /**
     * A getter, so each use reaches the server's database as it stands after reset().
     */
    private val db get() = TestServer.server.db

    @Before
    fun setUp() {
        TestServer.reset()
        signIn()
    }

    /** Texts of the given view id in the list's laid-out rows, top to bottom. */
    private fun Activity.rowTexts(id: Int): List<String> {
        // Only laid-out children are read, so rows off screen are missing. mapNotNull drops rows
        // without the given view id, which is why the no-data row yields no titles.
        val rv = findViewById<RecyclerView>(R.id.rvMain)
        return (0 until rv.childCount).mapNotNull { rv.getChildAt(it).findViewById<TextView>(id)?.text?.toString() }
    }

    @Test
    fun notifications_listsServerItemsNewestFirst_emptyShowsNoDataRow() {
        // Both rows share the same created_at, so only insertion order and ids tell them apart.
        // Inserted as Diwali then EMI, they are expected on screen as EMI then Diwali.
        for (title in listOf("Diwali offer", "EMI reminder")) {
            db.table("notifications").add(
                mutableMapOf("id" to db.nextId("notifications"), "title" to title, "message" to "Text of $title",
                    "image" to null, "created_at" to "01 Jan 2025, 10:00 AM")
            )
        }
        val a = Robolectric.buildActivity(NotificationsActivity::class.java).setup().get()
        waitUntil { a.rowTexts(R.id.tvTitle).size == 2 }
        assertEquals(listOf("EMI reminder", "Diwali offer"), a.rowTexts(R.id.tvTitle))
        assertEquals("Text of EMI reminder", a.rowTexts(R.id.tvDesc).first())

        // With the table cleared, a new activity has to show a single no-data row and no title
        // rows.
        db.table("notifications").clear()
        val empty = Robolectric.buildActivity(NotificationsActivity::class.java).setup().get()
        waitUntil { empty.rowTexts(R.id.tvNoDataFound).size == 1 }
        assertEquals(emptyList<String>(), empty.rowTexts(R.id.tvTitle))
    }

    @Test
    fun profile_showsTheRetailerFromServer() {
        // The changed shop name shows that the profile text comes from the server's retailer
        // record; the other expected values are that record's seeded fields.
        db.retailer["shop_name"] = "Kumar Mobiles Annex"
        val a = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        waitUntil { a.findViewById<View>(R.id.mainLayout).visibility == View.VISIBLE }
        fun text(id: Int) = a.findViewById<TextView>(id).text.toString()
        assertEquals("Ravi Kumar", text(R.id.tvOwnerName))
        assertEquals("retailer1", text(R.id.tvUserId))
        assertEquals("9876543210", text(R.id.tvOwnerPhoneNumber))
        assertEquals("Kumar Mobiles Annex", text(R.id.tvShopName))
        assertEquals("12 Market Road, Pune, Maharashtra 411001", text(R.id.tvShopAddress))
        assertEquals(View.GONE, a.findViewById<View>(R.id.errorView).visibility)
    }
}
