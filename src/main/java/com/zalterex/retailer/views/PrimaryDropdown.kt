/*
 * Wraps a TextInputLayout and its AutoCompleteTextView as a dropdown selector that is configured
 * from XML attributes in init. Items arrive either as plain strings through setSimpleItems or as
 * typed objects through setCustomItems. setCustomItems installs an adapter whose rendering,
 * filtering and click handling all go through a caller-supplied string mapping, and it returns an
 * AutoCompleteHandler for selecting items by index, text or value. Manual input mode is stored as
 * the focusable and long-clickable flags of the text view, and the custom filter reads that mode
 * on every pass. The handler works from the unfiltered item list, so its lookups do not depend on
 * what the adapter currently shows.
 */
package com.zalterex.retailer.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Filter
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout
import com.zalterex.retailer.R

class PrimaryDropdown @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val textInputLayout: TextInputLayout
    /**
     * Public, so callers can reach the text view directly, for example to read its text or attach
     * listeners.
     */
    val autoCompleteTxtView: AutoCompleteTextView

    init {
        // Inflate the layout
        val view = LayoutInflater.from(context).inflate(R.layout.layout_primary_dropdown, this, true)
        textInputLayout = view.findViewById(R.id.customTextInputLayout)
        autoCompleteTxtView = view.findViewById(R.id.autoCompleteTxtView)

        // Handle custom attributes
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.PrimaryDropdown, 0, 0)
            setHint(typedArray.getString(R.styleable.PrimaryDropdown_android_hint))
            // Falls back to InputType.TYPE_CLASS_TEXT when the attribute is absent.
            setInputType(typedArray.getInt(R.styleable.PrimaryDropdown_android_inputType, InputType.TYPE_CLASS_TEXT))
            setStartIconDrawable(typedArray.getDrawable(R.styleable.PrimaryDropdown_startIconDrawable))
            // Defaults to false, so the field acts as a select-only dropdown unless the attribute
            // enables typing.
            setAllowManualInput(typedArray.getBoolean(R.styleable.PrimaryDropdown_pd_allowManualInput, false))
            // getTextArray returns null when the attribute is absent; in that case no items are
            // set.
            val cItems = typedArray.getTextArray(R.styleable.PrimaryDropdown_simpleItems)
            if (cItems != null) {
                cItems.map { it.toString() }.toTypedArray().let {
                    setSimpleItems(it)
                }
            }
            typedArray.recycle()
        }
    }

    /**
     * The inner text view is disabled as well as the frame, because the frame's flag alone does
     * not stop input into the child.
     */
    override fun setEnabled(enabled: Boolean) {
        autoCompleteTxtView.isEnabled = enabled
        super.setEnabled(enabled)
    }

    /**
     * Returns true only when both flags are set, as setAllowManualInput sets them; if either flag
     * is changed elsewhere, this reports false.
     */
    fun isManualInputAllowed(): Boolean {
        return autoCompleteTxtView.isFocusable && autoCompleteTxtView.isLongClickable
    }

    fun setAllowManualInput(value: Boolean) {
        if (value) {
            autoCompleteTxtView.isFocusable = true
            autoCompleteTxtView.isLongClickable = true
        } else {
            autoCompleteTxtView.isFocusable = false
            autoCompleteTxtView.isLongClickable = false
        }
    }

    /**
     * Takes effect only when the layout's editText is a MaterialAutoCompleteTextView; otherwise
     * the cast gives null and the call does nothing.
     */
    fun setSimpleItems(items: Array<String>) {
        (textInputLayout.editText as? MaterialAutoCompleteTextView)?.setSimpleItems(items)
    }

    fun <T> setCustomItems(
        items: List<T>,
        itemToString: (T) -> String,
        onItemSelected: ((T) -> Unit)? = null
    ): AutoCompleteHandler<T> {

        // A separate snapshot that every filter pass starts from, so earlier filtering never
        // shrinks the set of candidates.
        val originalItems = items.toList()

        // 1. Create a custom Adapter
        val adapter = object : ArrayAdapter<T>(
            context,
            com.google.android.material.R.layout.m3_auto_complete_simple_item,
            items.toMutableList() // its own list: publishResults clears and refills it
        ) {
            // Override getView to display the custom string representation
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view =
                    super.getView(position, convertView, parent) as TextView // The default view is usually a TextView
                // Replaces the default toString rendering with the caller's mapping; the item at a
                // valid adapter position is expected to be non-null.
                view.text = itemToString(getItem(position)!!)
                return view
            }

            // 2. Override getFilter to return our custom Filter
            override fun getFilter(): Filter {
                return object : Filter() {
                    override fun performFiltering(constraint: CharSequence?): FilterResults {
                        val results = FilterResults()

                        // With manual input off, the full list is returned whatever the constraint
                        // is, so the dropdown always shows every item even after a selection has
                        // filled the text.
                        if(!isManualInputAllowed()) {
                            results.values = originalItems
                            results.count = originalItems.size
                            return results
                        }

                        // Case-insensitive substring match: for items "Apple", "Grape" and "Plum",
                        // the constraint "ap" keeps "Apple" and "Grape".
                        val filteredList = if (constraint.isNullOrBlank()) {
                            // Empty filter: Return the original full list
                            originalItems
                        } else {
                            // Filtered list: Check if the string representation contains the query
                            originalItems.filter { item ->
                                itemToString(item).contains(constraint, ignoreCase = true)
                            }
                        }

                        results.values = filteredList
                        results.count = filteredList.size
                        return results
                    }

                    // 3. Override publishResults to update the adapter's data set
                    override fun publishResults(
                        constraint: CharSequence?,
                        results: FilterResults?
                    ) {
                        // Runs on the UI thread and swaps the adapter's contents for the filter
                        // result; performFiltering always stores a List in values.
                        clear() // Use ArrayAdapter's clear()
                        addAll(results?.values as List<T>) // Use ArrayAdapter's addAll()
                        notifyDataSetChanged()
                    }

                    /**
                     * Called with the clicked item; it supplies the text written into the field.
                     */
                    override fun convertResultToString(resultValue: Any?): CharSequence {
                        //return its string to populate the edit text
                        return itemToString(resultValue as T)
                    }
                }
            }
        }

        // 4. Set the adapter to the AutoCompleteTextView
        autoCompleteTxtView.setAdapter(adapter)

        // 5. Handle Item Selection
        autoCompleteTxtView.setOnItemClickListener { parent, view, position, id ->
            val selectedItem = adapter.getItem(position)
            // Position indexes the adapter's current, possibly filtered, contents, so the item is
            // read from the adapter and not from originalItems. Filtering by the chosen item's
            // text narrows the list to matching items when manual input is allowed, and it returns
            // the full list when manual input is off.
            selectedItem?.let { item ->
                adapter.filter.filter(itemToString(item))

                // Fire the external selection listener
                onItemSelected?.invoke(item)
            }
        }

        // The handler receives the unfiltered snapshot and the same callback. Its selections
        // invoke the callback directly and do not run the adapter filter.
        return AutoCompleteHandler(autoCompleteTxtView, originalItems, itemToString, onItemSelected)
    }

    private fun setStartIconDrawable(drawable: Drawable?) {
        textInputLayout.startIconDrawable = drawable
    }

    fun setHint(text: String?) {
        textInputLayout.hint = text
    }

    private fun setInputType(inputType: Int) {
        autoCompleteTxtView.inputType = inputType
    }

    fun getText(): String {
        // Returns an empty string when the text is null.
        return autoCompleteTxtView.text?.toString() ?: ""
    }

    /**
     * A null value leaves the current text unchanged. With filter false, which is the default,
     * setting the text does not run filtering.
     */
    fun setText(value: String?, filter: Boolean = false) {
        if (value == null) return
        autoCompleteTxtView.setText(value, filter)
    }

    /**
     * Holds references to the text view, the unfiltered items, the mapping and the callback. Its
     * methods write text with filtering off and invoke the callback themselves, because setText
     * does not fire the item click listener.
     */
    class AutoCompleteHandler<T>(
        private val autoCompleteTextView: AutoCompleteTextView,
        private val items: List<T>,
        private val itemToString: (T) -> String,
        private val onItemSelected: ((T) -> Unit)?
    ) {

        /**
         * Programmatically select an item by its index position
         */
        fun selectItemByIndex(index: Int) {
            // An index outside 0 until items.size is ignored, with no text change and no callback.
            if (index >= 0 && index < items.size) {
                val item = items[index]
                autoCompleteTextView.setText(itemToString(item), false)
                onItemSelected?.invoke(item)
            }
        }

        /**
         * Programmatically select an item by its string representation
         */
        fun selectItemByText(text: String) {
            // The first case-insensitive match wins, so if two items map to the same text, only
            // the earlier one can be selected this way; when nothing matches, nothing happens.
            val item = items.find { itemToString(it).equals(text, ignoreCase = true) }
            item?.let {
                autoCompleteTextView.setText(itemToString(it), false)
                onItemSelected?.invoke(it)
            }
        }

        /**
         * Programmatically select an item (assuming it's in the list)
         */
        fun selectItem(item: T) {
            // T may be nullable, so a null item is ignored. The item is not checked against the
            // list, so any value is shown and passed to the callback.
            if (item == null) return
            autoCompleteTextView.setText(itemToString(item), false)
            onItemSelected?.invoke(item)
        }

        /**
         * Get currently selected item based on text field content
         */
        fun getSelectedItem(): T? {
            // Derived from the current text each time, so text "apple" finds an item mapped to
            // "Apple". Typed text that matches no item gives null.
            val currentText = autoCompleteTextView.text.toString()
            return items.find { itemToString(it).equals(currentText, ignoreCase = true) }
        }

        /**
         * Clear the current selection
         */
        fun clearSelection() {
            // Clears the text without invoking onItemSelected.
            autoCompleteTextView.setText("", false)
        }
    }
}
