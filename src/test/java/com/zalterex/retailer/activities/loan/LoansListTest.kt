/*
 * Checks AllLoansActivity's lists by status and its multi-select bulk lock against rows seeded by
 * LoanSeed. open() builds the screen from getIntent, always marked as coming from the dashboard.
 * shownIds() waits on the paging adapter's snapshot until the expected count is loaded. row()
 * binds a fresh view holder through the list's own adapter, so a row can be read or clicked
 * without relying on what the RecyclerView has laid out. The bulk-lock test then checks the server
 * rows, the reloaded list and the dashboard's locked-devices count.
 */
package com.zalterex.retailer.activities.loan

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.google.android.material.checkbox.MaterialCheckBox
import com.zalterex.retailer.R
import com.zalterex.retailer.TestServer
import com.zalterex.retailer.activities.MainActivity
import com.zalterex.retailer.adapters.loan.LoansListAdapter
import com.zalterex.retailer.fragments.loan.LoansFragment
import com.zalterex.retailer.signIn
import com.zalterex.retailer.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The loan lists by status and the bulk lock of selected devices, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class LoansListTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        TestServer.reset()
        signIn()
    }

    /**
     * isFromDashboard is always true here. The title defaults to null, and multi-selection is off
     * unless asked for.
     */
    private fun open(status: LoansFragment.Status, multi: Boolean = false, title: String? = null): AllLoansActivity {
        val intent = AllLoansActivity.getIntent(context, status, isFromDashboard = true, title = title, isMultiSelectionEnabled = multi)
        return Robolectric.buildActivity(AllLoansActivity::class.java, intent).setup().get()
    }

    /**
     * The list is the rvMain inside the fragment placed in frag_container.
     */
    private fun AllLoansActivity.list(): RecyclerView =
        findViewById<View>(R.id.frag_container).findViewById(R.id.rvMain)

    /** Loan ids of the loaded list, once it has [count] rows. */
    private fun AllLoansActivity.shownIds(count: Int): List<Int> {
        // The snapshot holds every loaded item, so waiting on its size means the whole page has
        // arrived before the ids are read.
        waitUntil { (list().adapter as LoansListAdapter).snapshot().items.size == count }
        return (list().adapter as LoansListAdapter).snapshot().items.map { it.id }
    }

    /** The row view of [position], bound by the list's own adapter. */
    private fun AllLoansActivity.row(position: Int): View {
        val adapter = list().adapter as LoansListAdapter
        // View type 0 is passed for every row. The holder is bound at position without being
        // attached to the list, and the bulk-lock test clicks checkboxes on such views.
        val holder = adapter.createViewHolder(list(), 0)
        adapter.bindViewHolder(holder, position)
        return holder.itemView
    }

    @Test
    fun dashboardStatusLists_showTheLoansOfThatStatus() {
        // Four loans for one customer: an active locked one, a closed one, an unactivated pending
        // one and a plain active one.
        val c = LoanSeed.customer()
        val locked = LoanSeed.loan(c, locked = true)
        val closed = LoanSeed.loan(c, status = "Closed")
        val notActive = LoanSeed.loan(c, status = "Pending", activated = false)
        val active = LoanSeed.loan(c)

        // The custom title passed to open() shows on the toolbar.
        val lockedList = open(LoansFragment.Status.locked_devices, title = "Locked devices")
        assertEquals("Locked devices", lockedList.findViewById<com.google.android.material.appbar.MaterialToolbar>(R.id.toolbar).title)
        assertEquals(listOf(locked), lockedList.shownIds(1))
        val row = lockedList.row(0)
        assertEquals("Locked", row.findViewById<TextView>(R.id.tvIsLocked).text.toString())
        assertEquals("Asha Patil", row.findViewById<TextView>(R.id.tvCustomerName).text.toString())

        // Closed shows as deactivated, and the unactivated pending loan as not active. Active
        // holds both Active loans, and all holds all four, each list with the newest first.
        assertEquals(listOf(closed), open(LoansFragment.Status.deactivated_devices).shownIds(1))
        assertEquals(listOf(notActive), open(LoansFragment.Status.not_active_devices).shownIds(1))
        assertEquals(listOf(active, locked), open(LoansFragment.Status.active).shownIds(2))
        assertEquals(listOf(active, notActive, closed, locked), open(LoansFragment.Status.all).shownIds(4))
    }

    @Test
    fun bulkLock_locksOnlyTheCheckedLoans_andTheLockedCountFollows() {
        val c = LoanSeed.customer()
        val first = LoanSeed.loan(c)
        val second = LoanSeed.loan(c)
        val third = LoanSeed.loan(c)

        // Multi-selection shows the floating toolbar and a checkbox on each row.
        val a = open(LoansFragment.Status.active, multi = true)
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.floatingToolbar).visibility)
        assertEquals(listOf(third, second, first), a.shownIds(3))
        // Newest first: check the rows of loans 3 and 1.
        val checkbox = a.row(0).findViewById<MaterialCheckBox>(R.id.checkbox)
        assertEquals(View.VISIBLE, checkbox.visibility)
        checkbox.performClick()
        // Row 2 holds the first loan, since the list puts the newest first.
        a.row(2).findViewById<MaterialCheckBox>(R.id.checkbox).performClick()

        // Lock selected only opens a confirmation, and the lock is sent once its positive button
        // is pressed.
        a.findViewById<View>(R.id.btnLockSelected).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        // Only the two checked loans are locked, and the second stays unlocked.
        waitUntil { LoanSeed.row(first)["is_locked"] == true && LoanSeed.row(third)["is_locked"] == true }
        assertEquals(false, LoanSeed.row(second)["is_locked"])
        // The list reloads and shows the new lock state.
        waitUntil { (a.list().adapter as LoansListAdapter).snapshot().items.firstOrNull()?.is_locked == true }
        // The order is still newest first: the third loan is locked and the second is unlocked.
        assertEquals("Locked", a.row(0).findViewById<TextView>(R.id.tvIsLocked).text.toString())
        assertEquals("Unlocked", a.row(1).findViewById<TextView>(R.id.tvIsLocked).text.toString())

        // A fresh MainActivity loads the dashboard, whose locked-devices card must count the two
        // newly locked loans.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil {
            main.findViewById<View>(R.id.cvLockedDevices).findViewById<TextView>(R.id.tvValue).text.toString() == "2"
        }
        // containsAll leaves the order of the locked list unchecked.
        assertTrue(open(LoansFragment.Status.locked_devices).shownIds(2).containsAll(listOf(first, third)))
    }
}
