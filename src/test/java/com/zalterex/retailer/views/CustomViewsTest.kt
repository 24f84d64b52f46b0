/*
 * Builds each custom view in code from an AttributeSet made by Robolectric's builder, the way XML
 * inflation would pass it. Each test then checks the child views the view set up: visibility,
 * colours, click listeners and texts. PrimaryDropdown filtering runs through the ArrayAdapter's
 * Filter, which finishes asynchronously, so offered waits for the filter's callback before reading
 * what the adapter holds. WoodCardLayout is checked for moving children into its container.
 */
package com.zalterex.retailer.views

import android.graphics.Color
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.zalterex.retailer.R
import com.zalterex.retailer.databinding.LayoutPrimaryButtonBinding
import com.zalterex.retailer.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The custom views, inflated from XML attributes. */
@RunWith(RobolectricTestRunner::class)
class CustomViewsTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    /**
     * Values are given as strings and parsed as XML attribute values would be, for example "false"
     * or "#FFFFFFFF".
     */
    private fun attrs(vararg pairs: Pair<Int, String>): AttributeSet =
        Robolectric.buildAttributeSet().apply { pairs.forEach { addAttribute(it.first, it.second) } }.build()

    private fun visibility(root: View, id: Int) = root.findViewById<View>(id).visibility

    /** Runs the adapter's filter and returns what the dropdown then offers. */
    private fun offered(dropdown: PrimaryDropdown, query: String): List<String> {
        // The filter publishes its result after the call returns, so done is set in the completion
        // listener and waited on before the adapter's count is read.
        val adapter = dropdown.autoCompleteTxtView.adapter as ArrayAdapter<*>
        var done = false
        adapter.filter.filter(query) { done = true }
        waitUntil { done }
        return (0 until adapter.count).map { adapter.getItem(it).toString() }
    }

    @Test
    fun dropdownFiltersOnlyWithManualInputAndSelectsByIndexOrText() {
        val items = listOf("Urban", "Bank", "Rural")
        // With manual input off, the query "ban" leaves all three items offered, so no filtering
        // happens.
        val fixed = PrimaryDropdown(context, attrs(R.attr.pd_allowManualInput to "false"))
        fixed.setCustomItems(items, { it })
        assertEquals(items, offered(fixed, "ban"))

        val free = PrimaryDropdown(context, attrs(R.attr.pd_allowManualInput to "true"))
        val picked = mutableListOf<String>()
        val handler = free.setCustomItems(items, { it }) { picked += it }
        // With manual input on, matching ignores case and finds the query anywhere: "BAN" keeps
        // Urban (urBAN) and Bank, and drops Rural.
        assertEquals(listOf("Urban", "Bank"), offered(free, "BAN"))
        assertEquals(items, offered(free, ""))

        // Index 3 equals the list size and -1 is negative; both are ignored, with no callback and
        // no text change.
        handler.selectItemByIndex(3)
        handler.selectItemByIndex(-1)
        assertEquals(emptyList<String>(), picked)
        assertEquals("", free.getText())

        // Matching by text ignores case, calls the callback once and puts the list's own spelling
        // into the field.
        handler.selectItemByText("rURAL")
        assertEquals(listOf("Rural"), picked)
        assertEquals("Rural", free.getText())
        assertEquals("Rural", handler.getSelectedItem())

        // Typing text that only partly matches clears the selected item.
        free.setText("Rur")
        assertNull(handler.getSelectedItem())
    }

    @Test
    fun primaryButtonUsesClosedColourWhileDisabled() {
        val view = PrimaryButton(
            context, attrs(R.attr.pb_textColor to "#FFFFFFFF", R.attr.pb_enabled to "false")
        )
        val button = view.findViewById<MaterialButton>(R.id.mButton)
        assertFalse(button.isEnabled)
        // While disabled, the button shows closed_color no matter what pb_textColor says; enabling
        // it brings back the given white.
        assertEquals(context.getColor(R.color.closed_color), button.currentTextColor)

        view.isEnabled = true
        assertTrue(button.isEnabled)
        assertEquals(Color.WHITE, button.currentTextColor)
    }

    @Test
    fun iconButtonHidesBlankSubtitle() {
        // A subtitle of one space counts as blank, so the subtitle view is GONE.
        val blank = IconButton(context, attrs(android.R.attr.text to "Keys", android.R.attr.subtitle to " "))
        assertEquals("Keys", blank.findViewById<TextView>(R.id.textView).text.toString())
        assertEquals(View.GONE, visibility(blank, R.id.subtitleView))

        val shown = IconButton(context, attrs(android.R.attr.subtitle to "12 left"))
        assertEquals(View.VISIBLE, visibility(shown, R.id.subtitleView))
        assertEquals("12 left", shown.findViewById<TextView>(R.id.subtitleView).text.toString())
    }

    @Test
    fun infoCardAppliesWhiteLikeAnyColour_unsetAttributesKeepTheLayoutColours() {
        val plain = InfoCardView(context, attrs(R.attr.ic_title to "Loans"))
        // With no ic_textColor, the title keeps the default colour of a plain TextView in the same
        // theme.
        assertEquals(TextView(context).currentTextColor, plain.findViewById<TextView>(R.id.tvTitle).currentTextColor)

        val card = InfoCardView(
            context, attrs(
                R.attr.ic_title to "Loans", R.attr.ic_value to "7",
                R.attr.ic_textColor to "#FFFFFFFF", R.attr.backgroundColor to "#FF112233"
            )
        )
        val background = card.findViewById<MaterialCardView>(R.id.cardView)
        // White given explicitly is applied like any other colour and is not taken as unset.
        assertEquals(Color.WHITE, card.findViewById<TextView>(R.id.tvTitle).currentTextColor)
        assertEquals(Color.WHITE, card.findViewById<TextView>(R.id.tvValue).currentTextColor)
        // The hex literal is a Long, because it exceeds Int's range; toInt() gives the same 32-bit
        // ARGB colour.
        assertEquals(0xFF112233.toInt(), background.cardBackgroundColor.defaultColor)
        // setBackgroundColor on the card view colours the inner MaterialCardView.
        card.setBackgroundColor(Color.WHITE)
        assertEquals(Color.WHITE, background.cardBackgroundColor.defaultColor)
    }

    @Test
    fun deviceInfoCardShowsEndIconOnlyWhenAsked() {
        val plain = DeviceInfoCard(context, attrs(R.attr.dic_titleText to "IMEI"))
        // Without dic_showEndIcon, the end icon is GONE.
        assertEquals(View.GONE, visibility(plain, R.id.btnIcon))
        val withIcon = DeviceInfoCard(context, attrs(R.attr.dic_showEndIcon to "true"))
        assertEquals(View.VISIBLE, visibility(withIcon, R.id.btnIcon))
    }

    @Test
    fun documentPickerViewOnlyHasNoPicker() {
        val viewOnly = DocumentImagePicker(context, attrs(R.attr.dip_title to "PAN", R.attr.dip_viewOnly to "true"))
        assertTrue(viewOnly.isViewOnly())
        // A view-only picker sets no click listener on its card, while the editable one does;
        // setViewOnly(true) then changes what isViewOnly reports.
        assertFalse(viewOnly.findViewById<View>(R.id.cardView).hasOnClickListeners())

        val editable = DocumentImagePicker(context, attrs(R.attr.dip_title to "PAN"))
        assertFalse(editable.isViewOnly())
        assertTrue(editable.findViewById<View>(R.id.cardView).hasOnClickListeners())
        editable.setViewOnly(true)
        assertTrue(editable.isViewOnly())
    }

    @Test
    fun deviceFeatureSwitchesFollowTheirTexts() {
        // An on text is given and the off text is one space, so only the on switch shows.
        val byText = DeviceFeatureViewBackup(
            context, attrs(R.attr.dfv_switch_on_text to "ON", R.attr.dfv_switch_off_text to " ")
        )
        assertEquals(View.VISIBLE, visibility(byText, R.id.cvSwitchOn))
        assertEquals(View.GONE, visibility(byText, R.id.cvSwitchOff))

        // The show flags override the texts: the on switch is hidden although it has text, and the
        // off switch shows without any.
        val forced = DeviceFeatureViewBackup(
            context, attrs(
                R.attr.dfv_switch_on_text to "ON",
                R.attr.dfv_show_on_switch to "false", R.attr.dfv_show_off_switch to "true"
            )
        )
        assertEquals(View.GONE, visibility(forced, R.id.cvSwitchOn))
        assertEquals(View.VISIBLE, visibility(forced, R.id.cvSwitchOff))
    }

    @Test
    fun woodCardMovesChildrenIntoItsContainer() {
        val binding = LayoutPrimaryButtonBinding.inflate(LayoutInflater.from(context))
        // The primary button layout places mButton inside a view with the id contentContainer.
        assertEquals(R.id.contentContainer, (binding.mButton.parent as View).id)

        val wood = WoodCardLayout(context)
        val child = TextView(context)
        // A child added to WoodCardLayout ends up inside its contentContainer, so the layout still
        // has one direct child.
        wood.addView(child)
        assertSame(wood.findViewById<View>(R.id.contentContainer), child.parent)
        assertEquals(1, wood.childCount)
    }
}
