/*
 * Shows a feedback screen with a text box, three rating icons and a submit row. onCreate inflates
 * the layout, looks up each required child and builds the binding by hand, so it must run before
 * anything else reads binding. Tapping a rating icon goes through updateRatingColors, which tints
 * one icon green and records the choice in selectedRating. Typing toggles the submit row's enabled
 * state, alpha and weight, and both the back arrow and a back press hide the keyboard before
 * leaving.
 */
package com.sytedor.phonecontactscall.ui.activity

import android.content.Context
import android.graphics.PorterDuff
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.addTextChangedListener
import com.sytedor.phonecontactscall.ActivityReportUsBinding
import com.sytedor.phonecontactscall.BaseActivity
import androidx.core.content.ContextCompat
import com.sytedor.phonecontactscall.EdgeToEdgeHelper
import com.sytedor.phonecontactscall.ActivityUtils
import com.sytedor.phonecontactscall.R
import com.sytedor.phonecontactscall.ReportClickListener
import androidx.core.view.ViewCompat
import com.sytedor.phonecontactscall.InsetsListener

class ReportUsActivity :
    BaseActivity() {
    lateinit var binding: ActivityReportUsBinding
    /**
     * Rating code written by updateRatingColors: 1 Satisfied, 2 Dissatisfied, 3 Neutral. It starts
     * at 1 to match the updateRatingColors(1) call in onCreate.
     */
    var selectedRating = 1

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ActivityUtils.wrapContext(newBase))
    }

    override fun onBackPressed() {
        // Hide keyboard before navigation
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the text box's window token, so binding must already have been set by onCreate.
        imm.hideSoftInputFromWindow(binding.etResponse.windowToken, 0)
        
        @Suppress("DEPRECATION")
        super.onBackPressed()
    }

    /**
     * Greys all three icons, then tints one green and returns its label. Any value other than 2 or
     * 3 tints Satisfied, but selectedRating still keeps the raw value, so passing 7 stores 7 while
     * Satisfied is shown.
     */
    fun updateRatingColors(selected: Int): String {
        val nonSelectedColor = ContextCompat.getColor(this, R.color.adsGrey)
        val selectedColor = ContextCompat.getColor(this, R.color.green)

        // Use direct ImageView references
        val tabs = arrayOf(binding.ivSatisfied, binding.ivDissatisfied, binding.ivNeutral)

        // Reset all to gray
        tabs.forEach { it.setColorFilter(nonSelectedColor, PorterDuff.Mode.SRC_IN) }

        // Set selected tab color and return rating text
        selectedRating = selected
        return when (selected) {
            2 -> {
                binding.ivDissatisfied.setColorFilter(selectedColor, PorterDuff.Mode.SRC_IN)
                "Dissatisfied"
            }

            3 -> {
                binding.ivNeutral.setColorFilter(selectedColor, PorterDuff.Mode.SRC_IN)
                "Neutral"
            }

            else -> {
                binding.ivSatisfied.setColorFilter(selectedColor, PorterDuff.Mode.SRC_IN)
                "Satisfied"
            }
        }
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        EdgeToEdgeHelper.enable(this)
        
        // Initialize ViewBinding
        val overlayView = layoutInflater.inflate(R.layout.activity_report_us, null, false)
        // Throws with the missing view's resource name at setup time, rather than failing later on
        // a null view.
        fun <T : View> requireChild(id: Int): T = overlayView.findViewById<T>(id)
            ?: throw NullPointerException(
                "Missing required view with ID: " + overlayView.resources.getResourceName(id)
            )
        val etResponse = requireChild<EditText>(R.id.etResponse)
        val ivBack = requireChild<ImageView>(R.id.ivBack)
        val ivDissatisfied = requireChild<ImageView>(R.id.ivDissatisfied)
        val ivNeutral = requireChild<ImageView>(R.id.ivNeutral)
        val ivSatisfied = requireChild<ImageView>(R.id.ivSatisfied)
        val llSubmit = requireChild<LinearLayout>(R.id.llSubmit)
        // The layout's root must be a LinearLayout, or this cast throws.
        val rootLayout = overlayView as LinearLayout
        val textSubmit = requireChild<TextView>(R.id.textsubmit)
        binding = ActivityReportUsBinding(
            rootLayout,
            etResponse,
            ivBack,
            ivDissatisfied,
            ivNeutral,
            ivSatisfied,
            llSubmit,
            textSubmit
        )
        setContentView(rootLayout)

        // Comes after setContentView because findViewById searches the content view; the !! throws
        // if no view with id main exists.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.main)!!, InsetsListener(2))

        binding.ivBack.setOnClickListener {
            // Hide keyboard before finishing
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.etResponse.windowToken, 0)
            finish()
        }

        updateRatingColors(1)

        // Focus input and show keyboard
        binding.etResponse.requestFocus()
        // Waits 350 ms so the window can gain focus first, since a showSoftInput request made too
        // early may be ignored.
        android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.etResponse, InputMethodManager.SHOW_IMPLICIT)
        }, 350)

        // Rating chip clicks
        binding.ivSatisfied.setOnClickListener { updateRatingColors(1) }
        binding.ivDissatisfied.setOnClickListener { updateRatingColors(2) }
        binding.ivNeutral.setOnClickListener { updateRatingColors(3) }

        // Submit button state follows the input text
        binding.llSubmit.isEnabled = false
        // Empty text leaves submit disabled with alpha 0.5 and weight 0.75; any text makes it
        // enabled with alpha 1 and weight 1.
        binding.etResponse.addTextChangedListener { s: Editable? ->
            binding.llSubmit.isEnabled = !s.isNullOrEmpty()

            val desiredWeight = if (s.isNullOrEmpty()) 0.75f else 1f

            if (binding.llSubmit.isEnabled) binding.llSubmit.alpha =
                1f else binding.llSubmit.setAlpha(0.5f)

            // Weight only applies under a LinearLayout parent, so with any other parent the resize
            // step is skipped.
            if (binding.llSubmit.layoutParams !is LinearLayout.LayoutParams) return@addTextChangedListener

            val lp = binding.llSubmit.layoutParams as LinearLayout.LayoutParams
            // Reassigning layoutParams starts a new layout pass, so it happens only when the
            // weight actually changes, not on every keystroke.
            if (lp.weight != desiredWeight) {
                lp.weight = desiredWeight
                binding.llSubmit.layoutParams = lp
            }
        }

        binding.llSubmit.setOnClickListener(ReportClickListener(this, 4))
    }

    companion object {
        @JvmStatic
        fun capitalizeWords(text: String?): String? {
            // Null and empty input are returned unchanged, so the !! below never sees null.
            if (TextUtils.isEmpty(text)) return text
            val chars = text!!.toCharArray()
            val stringBuilder = StringBuilder()
            var capitalizeNext = true
            // Upper-cases the first letter at the start and after any whitespace. A non-letter
            // keeps the flag set, so "hello  world" gives "Hello  World" and "1st go" gives "1St
            // Go".
            for (ch in chars) {
                if (capitalizeNext && Character.isLetter(ch)) {
                    stringBuilder.append(Character.toUpperCase(ch))
                    capitalizeNext = false
                } else {
                    if (Character.isWhitespace(ch)) capitalizeNext = true
                    stringBuilder.append(ch)
                }
            }
            return stringBuilder.toString()
        }
    }
}
