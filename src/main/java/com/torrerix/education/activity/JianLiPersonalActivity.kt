/*
 * Lets the user view, edit and clear a personal-details record (name, gender, age, phone, WeChat,
 * email) on one screen. On inflate, onViewInflate reads the screen's style data from the intent,
 * loads the stored PersonData through JianLiViewModel, attaches input filters, fills the form with
 * paintView and then wires the buttons. Save checks the fields in a fixed order and writes them
 * into the same PersonData before saving and closing. Delete resets that PersonData to empty
 * values, saves it and repaints.
 */
package com.torrerix.education.activity

import android.graphics.Color
import android.text.InputFilter
import android.text.Spanned
import android.widget.Toast
import com.torrerix.component.activity.BaseActivity
import com.torrerix.education.R
import com.torrerix.education.data.JianLiViewData
import com.torrerix.education.data.PersonData
import com.torrerix.education.databinding.EducationActivityJianLiPersonalBinding
import com.torrerix.education.dialog.NormalDeleteDialog
import com.torrerix.education.viewmodel.JianLiViewModel
import com.torrerix.component.util.GlideUtils
import unnamed.StringCipher

class JianLiPersonalActivity : BaseActivity<EducationActivityJianLiPersonalBinding>() {

    /**
     * Holds 1 for male, 2 for female and -1 while no choice has been made; the save handler reads
     * this field rather than the radio group.
     */
    private var gender: Int = -1
    /**
     * Loaded in onViewInflate before any other method reads it; save and delete change this same
     * instance before passing it to saveData.
     */
    internal lateinit var data: PersonData
    private lateinit var viewData: JianLiViewData

    private fun initClick() {
        binding.back.setOnClickListener {
            finish()
        }
        // Any other checked id, including the -1 that clearCheck reports, leaves gender unchanged.
        binding.genderGroup.setOnCheckedChangeListener { _, checkId ->
            when (checkId) {
                R.id.male -> gender = 1
                R.id.female -> gender = 2
            }
        }
        binding.save.setOnClickListener {
            val name = binding.name.text.toString().trim()
            val ageStr = binding.age.text.toString().trim()
            val phNumber = binding.PhNumber.text.toString().trim()
            val wechat = binding.wechat.text.toString().trim()
            val email = binding.email.text.toString().trim()

            // Only the first failing check shows its message. Because the when ends after that
            // branch, nothing is saved until every check passes.
            when {
                name.isBlank() -> {
                    Toast.makeText(this, StringCipher.encrypt(""), Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                gender == -1 -> {
                    Toast.makeText(this, StringCipher.encrypt(""), Toast.LENGTH_SHORT).show()
                }
                ageStr.isBlank() -> {
                    Toast.makeText(this, StringCipher.encrypt(""), Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                ageStr.toInt() == -1 -> {
                    Toast.makeText(this, StringCipher.encrypt(""), Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                // Accepts ages 18 to 65 inclusive: 17 and 66 are rejected, while 18 and 65 pass.
                ageStr.toInt() > 65 || ageStr.toInt() < 18 -> {
                    Toast.makeText(this, StringCipher.encrypt(""), Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                phNumber.isBlank() -> {
                    Toast.makeText(this, StringCipher.encrypt(""), Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                wechat.isBlank() -> {
                    Toast.makeText(this, StringCipher.encrypt(""), Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                email.isBlank() -> {
                    Toast.makeText(this, StringCipher.encrypt(""), Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                else -> {
                    // The text values were trimmed above, so leading or trailing spaces never
                    // reach saveData.
                    data.name = name
                    data.age = ageStr.toInt()
                    data.gander = gender
                    data.phNumber = phNumber
                    data.weChat = wechat
                    data.email = email
                    val model = JianLiViewModel()
                    model.saveData(this, data)
                    finish()
                }
            }
        }
        binding.del.setOnClickListener {
            // viewData is passed to the dialog too, so it must be loaded before any click.
            NormalDeleteDialog(this, viewData) {
                // Empty strings and -1 are the empty markers that paintView turns into blank
                // fields and no gender button set.
                data.name = ""
                data.age = -1
                data.gander = -1
                data.phNumber = ""
                data.weChat = ""
                data.email = ""

                val model = JianLiViewModel()
                model.saveData(this, data)
                // Repaints instead of finishing, so the user stays on the now-empty form.
                paintView()
            }.show()
        }
    }

    /**
     * Copies data into the views. The gender field is set directly because onViewInflate calls
     * this before initClick attaches the radio group listener, so checking a button here alone
     * would not update it.
     */
    internal fun paintView() {
        binding.run {
            name.setText(data.name)
            when (data.gander) {
                1 -> {
                    male.isChecked = true
                    gender = 1
                }
                2 -> {
                    female.isChecked = true
                    gender = 2
                }
                else -> genderGroup.clearCheck()
            }
            // Age -1 marks no stored age and is shown as an empty box rather than the text -1.
            if (data.age != -1) {
                age.setText(data.age.toString())
            } else {
                age.setText("")
            }
            PhNumber.setText(data.phNumber)
            email.setText(data.email)
            wechat.setText(data.weChat)
        }
    }

    private inner class NameRegex : InputFilter {
        private val regex = Regex(StringCipher.encrypt("") )
        override fun filter(
            source: CharSequence?,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            if (source == null) return null

            // Keeps, from the newly typed range start until end, only characters whose
            // single-character string matches the regex. Returning null accepts the input as
            // typed, while a shorter string replaces it; pasting three characters of which one
            // fails yields the other two.
            val stringBuilder = StringBuilder()
            for (i in start until end) {
                val current = source[i]
                if (regex.matches(current.toString())) {
                    stringBuilder.append(current)
                }
            }

            if (stringBuilder.length != (end - start)) {
                return stringBuilder.toString()
            }

            return null
        }
    }

    private inner class EmailRegex : InputFilter {
        private val chineseRegex = Regex(StringCipher.encrypt("")  )
        override fun filter(
            source: CharSequence?,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            if (source == null) return null

            // This tests the whole source, not just start until end, and returns it with every
            // match removed; null when nothing matches keeps the input unchanged.
            if (chineseRegex.containsMatchIn(source)) {
                return chineseRegex.replace(source, "")
            }
            return null
        }
    }

    private inner class WeChatFilter : InputFilter {
        private val chineseRegex = Regex(StringCipher.encrypt("") )
        override fun filter(
            source: CharSequence?, start: Int, end: Int,
            dest: Spanned?, dstart: Int, dend: Int
        ): CharSequence? {
            if (source == null) return null

            // Same removal as EmailRegex: all matches are stripped from source, otherwise null
            // accepts the text.
            if (chineseRegex.containsMatchIn(source)) {
                return chineseRegex.replace(source, "")
            }
            return null
        }
    }

    private fun initData() {
        // themeColor must be a string Color.parseColor accepts, or this throws
        // IllegalArgumentException.
        binding.save.setBackgroundColor(Color.parseColor(viewData.themeColor))
        GlideUtils.setBackgroundImg(viewData.bgImgUrl, binding.root)
    }

    override fun onViewInflate() {
        // The extra must hold a JianLiViewData or the cast fails. It is read first because
        // initClick and initData both use viewData.
        viewData = intent.getSerializableExtra(StringCipher.encrypt("") ) as JianLiViewData

        // get data
        val model = JianLiViewModel()
        data = model.getData(this)

        // Each custom filter runs before its LengthFilter, so the caps of 15, 15 and 5 characters
        // count the text left after removal.
        binding.wechat.filters = arrayOf(WeChatFilter(), InputFilter.LengthFilter(15))
        binding.email.filters = arrayOf(EmailRegex(), InputFilter.LengthFilter(15))
        binding.name.filters = arrayOf(NameRegex(), InputFilter.LengthFilter(5))

        paintView()

        initClick()

        initData()
    }

    override fun createViewBinding(): EducationActivityJianLiPersonalBinding {
        return EducationActivityJianLiPersonalBinding.inflate(layoutInflater)
    }

}
