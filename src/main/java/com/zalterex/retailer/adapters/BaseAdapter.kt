/*
 * Generic RecyclerView adapter that shows either a list of items or a single placeholder row for
 * loading, error or empty states, after an optional number of leading extra rows that subclasses
 * supply. The current AdapterState decides the item count, the view types and how rows are bound.
 * The state setters and setData change that state and refresh the whole list. handleApiResponse
 * maps an ApiResponse onto those setters and leaves successful responses to the subclass.
 * Placeholder view types are negative, so subclass types should be zero or above to avoid
 * clashing.
 */
package com.zalterex.retailer.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalterex.retailer.R
import com.zalterex.retailer.databinding.ItemErrorBinding
import com.zalterex.retailer.databinding.ItemNoDataBinding
import com.zalterex.retailer.network.ApiResponse

/**
 * T is the item type and VH is the subclass's holder type; the adapter itself is typed on
 * RecyclerView.ViewHolder so the placeholder holders fit too. A non-null noDataMsg replaces the
 * empty-state text.
 */
abstract class BaseAdapter<T, VH : RecyclerView.ViewHolder>(
    private val context: Context,
    private var noDataMsg: String? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    enum class AdapterState {
        LOADING,
        ERROR,
        NO_DATA,
        DATA
    }

    interface TryAgainClickListener {
        fun onTryAgainClick()
    }

    /**
     * Null means the error row's button does nothing.
     */
    private var tryAgainClickListener: TryAgainClickListener? = null

    /**
     * The error row reads this field only when clicked, so setting it after the row is bound still
     * takes effect.
     */
    fun setTryAgainClickListener(callback: () -> Unit) {
        tryAgainClickListener = object : TryAgainClickListener {
            override fun onTryAgainClick() {
                callback()
            }
        }
    }

    companion object {
        const val VIEW_TYPE_LOADING = -1
        const val VIEW_TYPE_ERROR = -2
        const val VIEW_TYPE_NO_DATA = -3
    }

    private var items = mutableListOf<T>()
    /**
     * A fresh adapter starts in LOADING and shows one loading row plus any extra rows.
     */
    private var currentState: AdapterState = AdapterState.LOADING
    /**
     * Resource text is used until setError replaces it.
     */
    private var errorMsg : String = context.getString(R.string.error_msg)

    var inflater: LayoutInflater = LayoutInflater.from(context)

    abstract fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): VH
    abstract fun bindItemViewHolder(holder: VH, position: Int)
    /**
     * Receives the raw adapter position, which is not offset by the extra rows.
     */
    open fun getItemViewTypeForData(position: Int): Int = 0
    /**
     * Called only for a Success whose data is non-null.
     */
    abstract fun onSuccessfulResponseFromApi(response: ApiResponse<*>)

    /**
     * Number of rows placed before the data or placeholder rows.
     */
    open fun getExtraItemsCount() = 0

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        return when (viewType) {
            VIEW_TYPE_LOADING -> {
                val view = inflater.inflate(R.layout.item_loading, parent, false)
                LoadingViewHolder(view)
            }

            VIEW_TYPE_ERROR -> {
                val view = inflater.inflate(R.layout.item_error, parent, false)
                ErrorViewHolder(view)
            }

            VIEW_TYPE_NO_DATA -> {
                val view = inflater.inflate(R.layout.item_no_data, parent, false)
                NoDataViewHolder(view, noDataMsg)
            }

            else -> {
                // Subclass types, including those of the extra rows, go to the subclass.
                onCreateItemViewHolder(parent, viewType)
            }
        }
    }

    /**
     * The unchecked cast relies on the subclass creating a VH for every non-placeholder view type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (currentState) {

            // These rows are static; the no-data text is set when the holder is created.
            AdapterState.LOADING, AdapterState.NO_DATA -> {
                // Nothing to do.
            }

            AdapterState.DATA -> {
                // The position is passed unchanged; the subclass uses getItem to map it to an item
                // index.
                bindItemViewHolder(holder as VH, position)
            }

            AdapterState.ERROR -> {
                (holder as? BaseAdapter<*, *>.ErrorViewHolder)?.bind()
            }
        }
    }


    /**
     * For example, with 1 extra row, position 3 maps to item index 2.
     */
    private fun getRealPosition(position: Int): Int = position - getExtraItemsCount()


    override fun getItemCount(): Int {
        return when(currentState) {
            // For example, 5 items and 2 extras give 7 rows; any other state gives 1 placeholder
            // plus 2 extras, so 3 rows.
            AdapterState.DATA -> items.size + getExtraItemsCount()
            else -> 1 + getExtraItemsCount()
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Extra rows keep subclass types in every state: in LOADING with 1 extra, position 0 gets
        // the subclass type and position 1 gets VIEW_TYPE_LOADING.
        if (currentState == AdapterState.DATA || position < getExtraItemsCount()) {
            return getItemViewTypeForData(position)
        }

        return when(currentState) {
            AdapterState.LOADING -> VIEW_TYPE_LOADING
            AdapterState.ERROR -> VIEW_TYPE_ERROR
            else -> VIEW_TYPE_NO_DATA
        }
    }

    fun setLoading() {
        currentState = AdapterState.LOADING
        // A whole-list refresh is used because the count and the view types can all change at
        // once.
        notifyDataSetChanged()
    }

    fun setError(errorMsg: String = "Something went wrong!") {
        this.errorMsg = errorMsg
        currentState = AdapterState.ERROR
        notifyDataSetChanged()
    }

    fun setNoData() {
        currentState = AdapterState.NO_DATA
        notifyDataSetChanged()
    }

    fun setData(data: List<T>?) {

        // A null or empty list switches to NO_DATA; the old items stay stored but are not shown.
        if (!data.isNullOrEmpty()) {
            items.clear()
            items.addAll(data)
            currentState = AdapterState.DATA
            notifyDataSetChanged()
        } else {
            setNoData()
        }
    }

    /**
     * Replaces the list with exactly one item.
     */
    fun setData(item: T) {
        items.clear()
        items.add(item)
        currentState = AdapterState.DATA
        notifyDataSetChanged()
    }

    fun getItem(position: Int): T {
        // Positions of extra rows map to negative indexes and throw here.
        return items[getRealPosition(position)]
    }


    fun handleApiResponse(response: ApiResponse<*>) {
        when (response) {

            is ApiResponse.Success -> {
                // A Success with null data changes nothing, so the current state stays on screen.
                if (response.data != null) {
                    onSuccessfulResponseFromApi(response)
                }
            }

            is ApiResponse.Loading -> {
                setLoading()
            }

            is ApiResponse.Error -> {
                setError(response.errorMessage)
            }

        }
    }

    class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)


    /**
     * Declared inner so it reads the adapter's current errorMsg and listener.
     */
    inner class ErrorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding = ItemErrorBinding.bind(itemView)

        fun bind() {
            binding.tvError.text = errorMsg
            binding.btnTryAgain.setOnClickListener {
                tryAgainClickListener?.onTryAgainClick()
            }
        }
    }


    /**
     * A null msg keeps the layout's default text.
     */
    class NoDataViewHolder(itemView: View, msg: String? = null) : RecyclerView.ViewHolder(itemView) {
        private val binding = ItemNoDataBinding.bind(itemView)

        init {
            if (msg != null)
                binding.tvNoDataFound.text  = msg
        }
    }
}
