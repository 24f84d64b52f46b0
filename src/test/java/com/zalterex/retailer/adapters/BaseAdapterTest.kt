/*
 * Tests BaseAdapter by passing ApiResponse states straight to handleApiResponse, with no network.
 * NamesAdapter adds a chosen number of header rows through getExtraItemsCount and the HEADER view
 * type. The Loading, Error or no-data row, or else the data items, then follow those headers.
 * rowView creates and binds a holder the way a RecyclerView would, so the tests can look at the
 * bound views.
 */
package com.zalterex.retailer.adapters

import android.view.ContextThemeWrapper
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalterex.retailer.R
import com.zalterex.retailer.databinding.ItemErrorBinding
import com.zalterex.retailer.databinding.ItemNoDataBinding
import com.zalterex.retailer.network.ApiResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** How BaseAdapter turns ApiResponse states into rows, with and without header rows. */
@RunWith(RobolectricTestRunner::class)
class BaseAdapterTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    /**
     * Only passed to createViewHolder as the parent; no holder view is ever attached to it.
     */
    private val parent = FrameLayout(context)

    private class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    /**
     * The first headers positions bind the text "header"; any later position binds
     * getItem(position).
     */
    private class NamesAdapter(context: android.content.Context, private val headers: Int) :
        BaseAdapter<String, Holder>(context, "No names") {
        var successes = 0
        override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context))
        override fun bindItemViewHolder(holder: Holder, position: Int) {
            // getItem receives the raw adapter position, and the tests expect it to skip the
            // headers: with 2 headers, position 2 gives item 0.
            holder.text.text = if (position < headers) "header" else getItem(position)
        }
        override fun getItemViewTypeForData(position: Int) = if (position < headers) HEADER else 0
        override fun getExtraItemsCount() = headers

        @Suppress("UNCHECKED_CAST")
        override fun onSuccessfulResponseFromApi(response: ApiResponse<*>) {
            // Counts calls, so a test can see when a response never reached this hook.
            successes++
            setData((response as ApiResponse.Success<List<String>>).data)
        }
    }

    private fun rowView(adapter: NamesAdapter, position: Int): RecyclerView.ViewHolder =
        adapter.createViewHolder(parent, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }

    @Test
    fun loadingThenNullSuccessKeepsLoadingRowThenDataShowsItems() {
        val adapter = NamesAdapter(context, headers = 0)
        adapter.handleApiResponse(ApiResponse.Loading)
        assertEquals(1, adapter.itemCount)
        assertEquals(BaseAdapter.VIEW_TYPE_LOADING, adapter.getItemViewType(0))

        // A Success with null data does not reach onSuccessfulResponseFromApi, and the loading row
        // stays.
        adapter.handleApiResponse(ApiResponse.Success<List<String>>(null))
        assertEquals(0, adapter.successes)
        assertEquals(BaseAdapter.VIEW_TYPE_LOADING, adapter.getItemViewType(0))

        adapter.handleApiResponse(ApiResponse.Success(listOf("Asha", "Ravi")))
        // Two items give two rows, and no state row remains once data is set.
        assertEquals(2, adapter.itemCount)
        assertEquals("Ravi", (rowView(adapter, 1) as Holder).text.text.toString())
    }

    @Test
    fun errorRowShowsMessageAndRetryCallsListener() {
        val adapter = NamesAdapter(context, headers = 0)
        var retries = 0
        // The retry listener only counts taps, so the test can check that one click calls it once.
        adapter.setTryAgainClickListener { retries++ }
        adapter.handleApiResponse(ApiResponse.Error("Server is down"))

        assertEquals(BaseAdapter.VIEW_TYPE_ERROR, adapter.getItemViewType(0))
        val row = ItemErrorBinding.bind(rowView(adapter, 0).itemView)
        assertEquals("Server is down", row.tvError.text.toString())
        row.btnTryAgain.performClick()
        assertEquals(1, retries)
    }

    @Test
    fun headersKeepTheirRowsInEveryStateAndEmptyDataShowsNoDataRow() {
        val adapter = NamesAdapter(context, headers = 2)
        adapter.handleApiResponse(ApiResponse.Loading)
        // 2 header rows plus the loading row make 3, with the loading row at position 2.
        assertEquals(3, adapter.itemCount)
        assertEquals(HEADER, adapter.getItemViewType(1))
        assertEquals(BaseAdapter.VIEW_TYPE_LOADING, adapter.getItemViewType(2))

        adapter.handleApiResponse(ApiResponse.Error("Offline"))
        // Binding a header row in the error state must not treat it as the error row.
        rowView(adapter, 0)
        assertEquals("Offline", ItemErrorBinding.bind(rowView(adapter, 2).itemView).tvError.text.toString())

        // Empty data keeps the 2 headers and adds the no-data row at position 2, showing the text
        // given to the constructor.
        adapter.setData(emptyList())
        assertEquals(3, adapter.itemCount)
        assertEquals(BaseAdapter.VIEW_TYPE_NO_DATA, adapter.getItemViewType(2))
        assertEquals("No names", ItemNoDataBinding.bind(rowView(adapter, 2).itemView).tvNoDataFound.text.toString())

        // One item with 2 headers is again 3 rows, but position 2 now has the data type that
        // getItemViewTypeForData returns.
        adapter.setData(listOf("Asha"))
        assertEquals(3, adapter.itemCount)
        assertTrue(adapter.getItemViewType(2) >= 0)
        assertEquals("Asha", (rowView(adapter, 2) as Holder).text.text.toString())
    }

    private companion object {
        const val HEADER = 7
    }
}
