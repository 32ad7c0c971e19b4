/*
 * Runs an editing hub screen that takes a JianLiViewData from the launching Intent, shows five
 * fixed entries in a RecyclerView, and opens a JianLi editor activity for each tapped row or
 * field, passing viewData and usually an int mode. The edited values are kept outside the activity
 * and read and written through JianLiViewModel.getData and saveData, so onResume reads them again
 * on every return to refresh name, gender and age, phone and photo. A photo pick goes from a
 * permission request through openAlbum to pickImageLauncher, whose URI string is saved into that
 * stored data. The save button checks the stored data field by field and opens JianLiShowActivity
 * only when every check passes.
 */
package com.torrerix.education.activity

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.PermissionUtil
import com.torrerix.component.util.ToastUtils
import com.torrerix.education.adapter.JianLiModelAdapter
import com.torrerix.education.data.JianLiModelData
import com.torrerix.education.data.JianLiViewData
import com.torrerix.education.databinding.EducationActivityJianLiBinding
import com.torrerix.education.viewmodel.JianLiViewModel
import com.torrerix.component.util.GlideUtils
import com.bumptech.glide.Glide as ImageLoader2
import unnamed.StringCipher

class JianLiActivity: BaseActivity<EducationActivityJianLiBinding>() {
    private lateinit var viewData:JianLiViewData
    private lateinit var adapter: JianLiModelAdapter

    /**
     * Registered in a field initializer because AndroidX requires registerForActivityResult before
     * the activity reaches STARTED. The callback acts only when resultCode is RESULT_OK and both
     * the returned Intent and its data URI are non-null, so a cancelled pick leaves the stored
     * photo unchanged.
     */
    private val pickImageLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                val intent = result.data
                if (intent != null) {
                    val selectedImageUri = intent.data
                    if (selectedImageUri != null) {
                        // Handle the selected image URI
                        handleSelectedImage(selectedImageUri)
                    }
                }
            }
        }
    /**
     * Reads the stored data, replaces photoImgUrl with the URI's string form and saves it back. It
     * then loads the image into binding.photo at once, so the view updates before the next
     * onResume runs.
     */
    private fun handleSelectedImage(imageUri: Uri) {
        val selectedImagePath = imageUri.toString()
        val data = JianLiViewModel().getData(this)
        data.photoImgUrl = selectedImagePath
        JianLiViewModel().saveData(this, data)
        ImageLoader2.with(this).load(selectedImagePath).into(binding.photo)
        Toast.makeText(this, StringCipher.encrypt(""), Toast.LENGTH_SHORT).show()
    }

    /**
     * The five entries map to positions 0 to 4 in the item click listener in initClick, so adding
     * or reordering entries needs matching changes there.
     */
    private var modelList:List<String> = mutableListOf(
        StringCipher.encrypt(""),StringCipher.encrypt(""),StringCipher.encrypt(""),StringCipher.encrypt(""),StringCipher.encrypt(""))
    /**
     * Touches adapter and binding, so it must run after onViewInflate has assigned adapter, or the
     * lateinit access throws UninitializedPropertyAccessException.
     */
    private fun initClick(){
        binding.back.setOnClickListener {
            finish()
        }
        binding.name.setOnClickListener {
            startActivity(Intent(this,JianLiPersonalActivity::class.java).apply {
                putExtra(StringCipher.encrypt(""),viewData)
            })
        }
        // openAlbum is not called directly here; it runs inside the lambda passed to
        // PermissionUtil.requestPermissionNoDialog.
        binding.photo.setOnClickListener {
            PermissionUtil.requestPermissionNoDialog(
                this,
                StringCipher.encrypt(""),
                StringCipher.encrypt("")
            ) {
                openAlbum()
            }
        }
        binding.goal.setOnClickListener {
            startActivity(Intent(this,JianLiGoalActivity::class.java).apply {
                putExtra(StringCipher.encrypt(""),viewData)
            })
        }
        // Mode 0 here separates this entry from the list row at position 4, which opens the same
        // activity with mode 1.
        binding.comment.setOnClickListener {
            startActivity(Intent(this,JianLiSelfActivity::class.java).apply {
                putExtra(StringCipher.encrypt(""),viewData)
                putExtra(StringCipher.encrypt(""),0)
            })
        }
        // Positions 0 and 1 both open JianLiEduAndWorkActivity, with modes 1 and 2. Positions 2
        // and 3 open JianLiSkillAndHobbyActivity, with modes 1 and 2. Position 4 opens
        // JianLiSelfActivity with mode 1. Any other position does nothing.
        adapter.setOnItemClickListener{adapter,view, position ->
            if(position == 0){
                startActivity(Intent(this,JianLiEduAndWorkActivity::class.java).apply {
                    putExtra(StringCipher.encrypt(""),viewData)
                    putExtra(StringCipher.encrypt(""),1)
                })
            }
            if(position == 1){
                startActivity(Intent(this,JianLiEduAndWorkActivity::class.java).apply {
                    putExtra(StringCipher.encrypt(""),viewData)
                    putExtra(StringCipher.encrypt(""),2)
                })
            }
            if(position == 2){
                startActivity(Intent(this,JianLiSkillAndHobbyActivity::class.java).apply {
                    putExtra(StringCipher.encrypt(""),viewData)
                    putExtra(StringCipher.encrypt(""),1)
                })
            }
            if(position == 3){
                startActivity(Intent(this,JianLiSkillAndHobbyActivity::class.java).apply {
                    putExtra(StringCipher.encrypt(""),viewData)
                    putExtra(StringCipher.encrypt(""),2)
                })
            }
            if(position == 4){
                startActivity(Intent(this,JianLiSelfActivity::class.java).apply {
                    putExtra(StringCipher.encrypt(""),viewData)
                    putExtra(StringCipher.encrypt(""),1)
                })
            }
        }
        // Checks run in a fixed order: name, photoImgUrl, job.jobName, comment,
        // education.schoolName, then work.workContent. The first blank field shows a 600 toast and
        // ends the handler, so only one message appears per tap.
        binding.save.setOnClickListener {
            val vm = JianLiViewModel()
            val cache = vm.getData(this)
            if (cache.name.isBlank()) {
                ToastUtils.showToast(this,StringCipher.encrypt(""), 600)
                return@setOnClickListener
            }
            if (cache.photoImgUrl.isBlank()) {
                ToastUtils.showToast(this,StringCipher.encrypt(""), 600)
                return@setOnClickListener
            }
            if (cache.job.jobName.isBlank()) {
                ToastUtils.showToast(this,StringCipher.encrypt(""), 600)
                return@setOnClickListener
            }
            if (cache.comment.isBlank()) {
                ToastUtils.showToast(this,StringCipher.encrypt(""), 600)
                return@setOnClickListener
            }
            if (cache.education.schoolName.isBlank()) {
                ToastUtils.showToast(this,StringCipher.encrypt(""), 600)
                return@setOnClickListener
            }
            if (cache.work.workContent.isBlank()) {
                ToastUtils.showToast(this,StringCipher.encrypt(""), 600)
                return@setOnClickListener
            }
            // Hobbies and skills pass together if either list has at least one non-blank entry.
            // For example, hobbies ["", " "] with skills ["x"] passes, while two empty lists show
            // the toast.
            var hobbyOK = false
            for (h in cache.hobbies) {
                if (h.isNotBlank()) {
                    hobbyOK = true
                    break
                }
            }
            var skillOK = false
            for (s in cache.skills) {
                if (s.isNotBlank()) {
                    skillOK = true
                    break
                }
            }
            if (!hobbyOK && !skillOK) {
                ToastUtils.showToast(this,StringCipher.encrypt(""), 600)
                return@setOnClickListener
            }
            // If the launching Intent has no JianLiModelData under this key, the cast gives null
            // and the elvis throws NullPointerException instead of showing a toast.
            val jmd = intent.getSerializableExtra(StringCipher.encrypt("")) as JianLiModelData?
                ?: throw NullPointerException(StringCipher.encrypt(""))
            startActivity(Intent(this, JianLiShowActivity::class.java).apply {
                putExtra(StringCipher.encrypt(""), viewData)
                putExtra(StringCipher.encrypt(""), jmd)
            })
        }
    }

    /**
     * Color.parseColor throws IllegalArgumentException when themeColor is not a parseable colour
     * string, so viewData must already be set.
     */
    private fun initData(){
        binding.save.setBackgroundColor(Color.parseColor(viewData.themeColor))
        ImageLoader2.with(this).load(StringCipher.encrypt("")).into(binding.icon1)
        ImageLoader2.with(this).load(StringCipher.encrypt("")).into(binding.icon4)
        ImageLoader2.with(this).load(StringCipher.encrypt("")).into(binding.icon3)
        ImageLoader2.with(this).load(StringCipher.encrypt("")).into(binding.icon2)
        GlideUtils.setBackgroundImg(viewData.bgImgUrl, binding.root)
    }

    /**
     * viewData is read first because initData and onResume both use it. The adapter is created
     * before initClick attaches its item listener.
     */
    override fun onViewInflate() {
        viewData = intent.getSerializableExtra(StringCipher.encrypt("")) as JianLiViewData? ?: throw NullPointerException(StringCipher.encrypt(""))
        binding.recycler.layoutManager = LinearLayoutManager(this)
        adapter = JianLiModelAdapter()
        binding.recycler.adapter = adapter
        adapter.setList(modelList)
        initClick()
        initData()
    }

    /**
     * The default viewData.photoImgUrl is loaded first and then replaced below by the stored photo
     * when one exists.
     */
    override fun onResume() {
        super.onResume()

        // Reload default photo URL on resume
        ImageLoader2.with(this).load(viewData.photoImgUrl).into(binding.photo)


        // Reload name, gender & age, and phone number on resume
        val vm = JianLiViewModel()
        val data = vm.getData(this)
        if (data.name.isNotBlank()) {
            binding.name.setText(data.name)
            // A gander of 1 picks the first label, and any other value, 0 included, picks the
            // second.
            val genderText = if (data.gander == 1) StringCipher.encrypt("") else StringCipher.encrypt("")
            // The label and age are joined with an empty separator, so the label is followed
            // directly by the number, for example 25.
            binding.genderAge.setText(genderText + "" + data.age)
            binding.phNumber.setText(data.phNumber)
        } else {
            binding.name.setText(StringCipher.encrypt(""))
            binding.genderAge.setText(StringCipher.encrypt(""))
            binding.phNumber.setText(StringCipher.encrypt(""))
        }

        // Reload saved photo URL on resume (if available), else the default one
        if (data.photoImgUrl.isNotBlank()) {
            ImageLoader2.with(this).load(data.photoImgUrl).into(binding.photo)
        } else {
            ImageLoader2.with(this).load(viewData.photoImgUrl).into(binding.photo)
        }
    }


    override fun createViewBinding(): EducationActivityJianLiBinding {
        return EducationActivityJianLiBinding.inflate(layoutInflater)
    }
    /**
     * Builds an Intent from an action string and a MIME type and launches it through
     * pickImageLauncher, whose callback receives the chosen URI.
     */
    fun openAlbum(){
            val intent = Intent(StringCipher.encrypt(""))
            intent.setType(StringCipher.encrypt(""))
            pickImageLauncher.launch(intent)
    }
}
