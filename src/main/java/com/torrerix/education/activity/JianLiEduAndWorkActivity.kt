/*
 * Lets the user edit one section of a résumé record: education when code is 1, work experience
 * when code is 2. onViewInflate loads PersonData through JianLiViewModel, reads the theme
 * JianLiViewData and the section code from the intent, relabels the form for the work case,
 * installs input filters, then calls paintView, initData and initClick in that order. Save
 * validates every field and checks that the start date is not after the end date, then writes a
 * new EducationExp or WorkExp into data, persists it and closes the screen. Delete resets the
 * section to an empty object, persists it and repaints. All handlers share code and data, so
 * onViewInflate must run before any click.
 */
package com.torrerix.education.activity

import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.dialog.DatePickerDialog
import com.torrerix.education.data.EducationExp
import com.torrerix.education.data.JianLiViewData
import com.torrerix.education.data.PersonData
import com.torrerix.education.data.WorkExp
import com.torrerix.education.databinding.EducationActivityJianLiEduAndWorkBinding
import com.torrerix.education.dialog.NormalDeleteDialog
import com.torrerix.education.viewmodel.JianLiViewModel
import com.torrerix.component.util.GlideUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import unnamed.StringCipher

class JianLiEduAndWorkActivity : BaseActivity<EducationActivityJianLiEduAndWorkBinding>() {
    /**
     * Supplies the save button colour and the background image, and is also handed to the delete
     * dialog; it is lateinit, so reading it before onViewInflate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewData: JianLiViewData
    /**
     * Selects the section: 1 is education and 2 is work. Any other value, including the default 0,
     * leaves the labels unchanged and makes paintView do nothing, and save then persists data
     * unchanged and finishes.
     */
    internal var code = 0
    /**
     * Holds the whole person record; only its education or work property is replaced here, and
     * every other property is saved back exactly as it was loaded.
     */
    internal lateinit var data: PersonData

    override fun createViewBinding(): EducationActivityJianLiEduAndWorkBinding {
        return EducationActivityJianLiEduAndWorkBinding.inflate(layoutInflater)
    }

    /**
     * Reads code and data when each click happens, not when the listeners are attached, so both
     * must already be set by onViewInflate.
     */
    private fun initClick() {
        binding.back.setOnClickListener {
            this.finish()
        }
        binding.del.setOnClickListener {
            // The callback given to NormalDeleteDialog replaces the current section with an empty
            // object; unlike save, the activity stays open afterwards, so paintView refills the
            // fields from the emptied values.
            NormalDeleteDialog(this, viewData){
                when(code){
                    1 -> {
                        data.education = EducationExp()
                    }
                    2 -> {
                        data.work = WorkExp()
                    }
                }
                // Each call creates a new JianLiViewModel and saves the entire data record, not
                // just the cleared section.
                JianLiViewModel().saveData(this,data)
                paintView()
            }.show()
        }
        // Each failed check shows a short toast and returns from the listener, so nothing is saved
        // and the screen stays open until every check passes.
        binding.save.setOnClickListener {
            when (code) {
                1 -> {
                    val name = binding.name.text.toString().trim()
                    val level = binding.level.text.toString().trim()
                    val start = binding.startTime.text.toString().trim()
                    val endTime = binding.endTime.text.toString().trim()
                    val subject = binding.subject.text.toString().trim()
                    val classEdit = binding.classEdit.text.toString().trim()
                    // The checks run top to bottom and the first match wins: if name and level are
                    // both blank, only the name message appears. start == endTime compares the raw
                    // text before any parsing.
                    when {
                        name.isBlank() -> {
                            Toast.makeText(this,StringCipher.getString(""), Toast.LENGTH_SHORT).show()
                            return@setOnClickListener
                        }
                        level.isBlank() -> {
                            Toast.makeText(this,StringCipher.getString(""), Toast.LENGTH_SHORT).show()
                            return@setOnClickListener
                        }
                        start.isBlank() -> {
                            Toast.makeText(this,StringCipher.getString(""), Toast.LENGTH_SHORT).show()
                            return@setOnClickListener
                        }
                        endTime.isBlank() -> {
                            Toast.makeText(this,StringCipher.getString(""), Toast.LENGTH_SHORT).show()
                            return@setOnClickListener
                        }
                        subject.isBlank() -> {
                            Toast.makeText(this,StringCipher.getString(""), Toast.LENGTH_SHORT).show()
                            return@setOnClickListener
                        }
                        classEdit.isBlank() -> {
                            Toast.makeText(this,StringCipher.getString(""), Toast.LENGTH_SHORT).show()
                            return@setOnClickListener
                        }
                        start == endTime -> {
                            Toast.makeText(this,StringCipher.getString(""), Toast.LENGTH_SHORT).show()
                            return@setOnClickListener
                        }
                        else -> {
                            // Parses both picker strings with the same pattern so the two instants
                            // can be compared; a ParseException or a null result is treated as
                            // invalid input.
                            val sdf = SimpleDateFormat(StringCipher.getString(""), Locale.CHINA)
                            try {
                                // The elvis-with-let form turns a null parse result into a toast
                                // and an early return instead of a crash.
                                val s = sdf.parse(start) ?: let {
                                    Toast.makeText(this, StringCipher.getString(""), Toast.LENGTH_SHORT)
                                        .show()
                                    return@setOnClickListener
                                }
                                val e = sdf.parse(endTime) ?: let {
                                    Toast.makeText(this,StringCipher.getString(""), Toast.LENGTH_SHORT).show()
                                    return@setOnClickListener
                                }
                                // after is strict, so only a start later than the end is rejected
                                // here; two instants that are equal pass this check.
                                if (s.after(e)){
                                    Toast.makeText(this,StringCipher.getString(""), Toast.LENGTH_SHORT).show()
                                    return@setOnClickListener
                                }
                            }catch (e: ParseException){
                                e.printStackTrace()
                                Toast.makeText(this,StringCipher.getString(""), Toast.LENGTH_SHORT).show()
                                return@setOnClickListener
                            }
                            // Arguments go in the order name, level, start, end, subject,
                            // classEdit; paintView reads them back as schoolName, schoolLeve,
                            // startTime, endTime, professional and subjects, so the two must stay
                            // aligned.
                            val school = EducationExp(name, level, start, endTime, subject, classEdit)
                            data.education = school
                        }
                    }
                }
                // Matches the education branch except that there is no subject field, since
                // onViewInflate hides that row for work entries.
                2 -> {
                    val name = binding.name.text.toString().trim()
                    val level = binding.level.text.toString().trim()
                    val start = binding.startTime.text.toString().trim()
                    val endTime = binding.endTime.text.toString().trim()
                    val classEdit = binding.classEdit.text.toString().trim()
                    when {
                        name.isBlank() -> {
                            Toast.makeText(this,StringCipher.getString(""), Toast.LENGTH_SHORT).show()
                            return@setOnClickListener
                        }
                        level.isBlank() -> {
                            Toast.makeText(this,StringCipher.getString(""), Toast.LENGTH_SHORT).show()
                            return@setOnClickListener
                        }
                        start.isBlank() -> {
                            Toast.makeText(this,StringCipher.getString(""), Toast.LENGTH_SHORT).show()
                            return@setOnClickListener
                        }
                        endTime.isBlank() -> {
                            Toast.makeText(this,StringCipher.getString(""), Toast.LENGTH_SHORT).show()
                            return@setOnClickListener
                        }
                        classEdit.isBlank() -> {
                            Toast.makeText(this,StringCipher.getString(""), Toast.LENGTH_SHORT).show()
                            return@setOnClickListener
                        }
                        start == endTime -> {
                            Toast.makeText(this,StringCipher.getString(""), Toast.LENGTH_SHORT).show()
                            return@setOnClickListener
                        }
                        else -> {
                            val sdf = SimpleDateFormat(StringCipher.getString(""), Locale.CHINA)
                            try {
                                val s = sdf.parse(start) ?: let {
                                    Toast.makeText(this, StringCipher.getString(""), Toast.LENGTH_SHORT)
                                        .show()
                                    return@setOnClickListener
                                }
                                val e = sdf.parse(endTime) ?: let {
                                    Toast.makeText(this,StringCipher.getString(""), Toast.LENGTH_SHORT).show()
                                    return@setOnClickListener
                                }
                                if (s.after(e)){
                                    Toast.makeText(this,StringCipher.getString(""), Toast.LENGTH_SHORT).show()
                                    return@setOnClickListener
                                }
                            }catch (e: ParseException){
                                e.printStackTrace()
                                Toast.makeText(this,StringCipher.getString(""), Toast.LENGTH_SHORT).show()
                                return@setOnClickListener
                            }
                            // Arguments go in the order name, level, start, end, classEdit;
                            // paintView reads them back as officeName, locatio, startOnTime,
                            // endOnTime and workContent.
                            val work = WorkExp(name, level, start, endTime, classEdit)
                            data.work = work
                        }
                    }
                }
            }
            // Reached only when the matched branch passed every check or no branch matched; finish
            // closes the screen right after the save.
            JianLiViewModel().saveData(this,data)
            this.finish()
        }
        // Joins year, monthOfYear + 1 and dayOfMonth with no separator, so monthOfYear 10 and
        // dayOfMonth 15 add "1115" after the year; save later parses this text with its pattern.
        binding.startTime.setOnClickListener {
            DatePickerDialog(this) { info ->
                binding.startTime.text = "${info.year}${info.monthOfYear + 1}${info.dayOfMonth}"
            }.show()
        }
        // Builds the end date text the same way as the start date, so save can compare the two
        // after parsing them with one pattern.
        binding.endTime.setOnClickListener {
            DatePickerDialog(this) { info ->
                binding.endTime.text = "${info.year}${info.monthOfYear + 1}${info.dayOfMonth}"
            }.show()
        }
    }

    /**
     * Color.parseColor throws IllegalArgumentException if themeColor is not a colour string it
     * recognises, so the value from the intent must be in a valid format.
     */
    private fun initData() {
        binding.save.setBackgroundColor(Color.parseColor(viewData.themeColor))
        // Loads the background image behind the whole layout by passing the root view to
        // GlideUtils.
        GlideUtils.setBackgroundImg(viewData.bgImgUrl,binding.root)
    }

    /**
     * Copies the stored section into the form. onViewInflate calls it once at start, and the
     * delete callback calls it again after clearing the section.
     */
    internal fun paintView() {
        when (code) {
            1 -> {
                binding.name.setText(data.education.schoolName)
                binding.level.setText(data.education.schoolLeve)
                binding.startTime.text = data.education.startTime
                binding.endTime.text = data.education.endTime
                binding.subject.setText(data.education.professional)
                binding.classEdit.setText(data.education.subjects)
                // Sets the counter to the length of the stored content followed by a suffix
                // string, so it is correct before any typing fires the watcher.
                binding.size.text = buildString {
                    append(data.education.subjects.length)
                    append(StringCipher.getString(""))
                }
            }
            2 -> {
                binding.name.setText(data.work.officeName)
                binding.level.setText(data.work.locatio)
                binding.startTime.text = data.work.startOnTime
                binding.endTime.text = data.work.endOnTime
                binding.classEdit.setText(data.work.workContent)
                binding.size.text = buildString {
                    append(data.work.workContent.length)
                    append(StringCipher.getString(""))
                }
            }
        }
    }

    override fun onViewInflate() {
        // Loads the saved record first, because paintView and both click handlers read data.
        data = JianLiViewModel().getData(this)
        // The cast is to a non-null type, so an absent extra or one of another type throws here.
        viewData = intent.getSerializableExtra(StringCipher.getString("")) as JianLiViewData
        // Falls back to 0 when the extra is missing, which selects neither section.
        code = intent.getIntExtra(StringCipher.getString(""), 0)
        when(code){
            1 -> {
                binding.title.text = StringCipher.getString("")
            }
            // The work form reuses the education layout: it hides the subject row and its divider
            // and relabels the remaining fields.
            2 -> {
                binding.title.text = StringCipher.getString("")
                binding.subject.visibility = View.GONE
                binding.subjectName.visibility = View.GONE
                binding.view4.visibility = View.GONE
                binding.nameText.text = StringCipher.getString("")
                binding.name.hint = StringCipher.getString("")
                binding.levelText.text = StringCipher.getString("")
                binding.level.hint = StringCipher.getString("")
                binding.timeText.text = StringCipher.getString("")
                binding.classText.text = StringCipher.getString("")
                binding.classEdit.hint = StringCipher.getString("")
            }
        }
        // Filters run in array order, so the character filter's output then goes through
        // LengthFilter. Because they are installed before paintView, setText also passes stored
        // values through them.
        binding.name.filters = arrayOf(object : InputFilter{
            private val regex = Regex(StringCipher.getString(""))
            override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
                if (source == null) return null
                return StringBuilder().run {
                    // Tests each inserted character against the regex on its own and keeps only
                    // the ones that match.
                    for (i in start until end) {
                        val char = source[i]
                        if (char.toString().matches(regex)) {
                            append(char)
                        }
                    }
                    // Returning null accepts the insertion unchanged. Otherwise the kept
                    // characters replace it: three typed characters with one rejected give length
                    // 2, which is not 3, so the two survivors are returned.
                    if (length == end - start) null else toString()
                }
            }
        }, InputFilter.LengthFilter(10))
        binding.level.filters = arrayOf(object : InputFilter{
            private val regex = Regex(StringCipher.getString(""))
            override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
                if (source == null) return null
                return StringBuilder().run {
                    for (i in start until end) {
                        val char = source[i]
                        if (char.toString().matches(regex)) {
                            append(char)
                        }
                    }
                    if (length == end - start) null else toString()
                }
            }
        }, InputFilter.LengthFilter(5))
        binding.subject.filters = arrayOf(object : InputFilter{
            private val regex = Regex(StringCipher.getString(""))
            override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
                if (source == null) return null
                return StringBuilder().run {
                    for (i in start until end) {
                        val char = source[i]
                        if (char.toString().matches(regex)) {
                            append(char)
                        }
                    }
                    if (length == end - start) null else toString()
                }
            }
        }, InputFilter.LengthFilter(15))
        // paintView runs after the filters and before initClick, so the fields are filled before
        // any listener can read them.
        paintView()
        initData()
        initClick()
        // Updates the counter on every edit of the content field, using the trimmed length: "  ab
        // " gives 2.
        binding.classEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val n = s.toString().trim().length
                binding.size.text = "$n${StringCipher.getString("")}"

            }

        })
    }
}
