package com.zalterex.retailer.views

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.core.widget.doAfterTextChanged
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.zalterex.retailer.R
import com.zalterex.retailer.databinding.LayoutPrimaryTextFieldBinding

/**
 * An outlined text field in a wood card. A read-only field takes no typing; a tap on it reaches
 * the click listener set on this view (e.g. to open a date picker). A required field shows " *"
 * after its hint.
 */
class PrimaryTextField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutPrimaryTextFieldBinding.inflate(LayoutInflater.from(context), this, true)
    val textInputLayout: TextInputLayout = binding.customTextInputLayout
    val editText: TextInputEditText = binding.editText

    private var hintText: String? = null
    private var required = false

    var inputType: Int
        get() = editText.inputType
        set(value) {
            editText.inputType = value
        }

    init {
        attrs?.let {
            val a = context.obtainStyledAttributes(it, R.styleable.PrimaryTextField, 0, 0)
            required = a.getBoolean(R.styleable.PrimaryTextField_ptf_required, false)
            setHint(a.getString(R.styleable.PrimaryTextField_android_hint))
            inputType = a.getInt(R.styleable.PrimaryTextField_android_inputType, InputType.TYPE_CLASS_TEXT)
            editText.imeOptions = a.getInt(R.styleable.PrimaryTextField_android_imeOptions, EditorInfo.IME_ACTION_NEXT)
            val lines = a.getInt(R.styleable.PrimaryTextField_ptf_lines, 1)
            if (lines > 1) {
                editText.inputType = editText.inputType or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                editText.setLines(lines)
                editText.gravity = Gravity.TOP or Gravity.START
            }
            val maxLength = a.getInt(R.styleable.PrimaryTextField_ptf_maxLength, 0)
            if (maxLength > 0) editText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
            textInputLayout.startIconDrawable = a.getDrawable(R.styleable.PrimaryTextField_startIconDrawable)
            // Read after inputType, since the password toggle keys off a password input type.
            textInputLayout.endIconMode = a.getInt(R.styleable.PrimaryTextField_endIconMode, TextInputLayout.END_ICON_NONE)
            if (a.getBoolean(R.styleable.PrimaryTextField_ptf_readOnly, false)) {
                editText.isFocusable = false
                editText.isFocusableInTouchMode = false
                editText.isCursorVisible = false
                editText.isLongClickable = false
            }
            isEnabled = a.getBoolean(R.styleable.PrimaryTextField_ptf_enabled, true)
            a.recycle()
        }
        editText.doAfterTextChanged { if (textInputLayout.error != null) textInputLayout.error = null }
    }

    fun getText(): String = editText.text?.toString() ?: ""

    fun setText(text: String?) {
        editText.setText(text ?: "")
    }

    fun setHint(hint: String?) {
        hintText = hint
        textInputLayout.hint = if (hint != null && required) "$hint *" else hint
    }

    fun setRequired(value: Boolean) {
        required = value
        setHint(hintText)
    }

    fun setError(error: String?) {
        textInputLayout.error = error
    }

    /** The edit text passes taps on to this listener too, so read-only pickers open on a tap. */
    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
        editText.setOnClickListener(if (l == null) null else OnClickListener { l.onClick(this) })
    }

    /** Disabling the frame alone leaves the field usable, so the children follow. */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        textInputLayout.isEnabled = enabled
        editText.isEnabled = enabled
    }
}
