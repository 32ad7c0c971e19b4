/*
 * Shows a résumé screen and can save it as an image. onViewInflate loads the person data from
 * JianLiViewModel and two Serializable extras holding style settings, wires the buttons, fills the
 * text fields, then applies images, colors and the background. The save button goes through
 * PermissionUtil, then posts a task that draws the container view into a bitmap and writes it as a
 * JPEG to the shared pictures collection. The three lateinit fields are assigned only in
 * onViewInflate, so paintView, initData and the click callbacks depend on that method running
 * first.
 */
package com.torrerix.education.activity

import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.util.PermissionUtil
import com.torrerix.education.data.JianLiModelData
import com.torrerix.education.data.JianLiViewData
import com.torrerix.education.data.PersonData
import com.torrerix.education.databinding.EducationActivityJianLiShowBinding
import com.torrerix.education.viewmodel.JianLiViewModel
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.bumptech.glide.Glide as ImageLoader
import unnamed.StringCipher

class JianLiShowActivity:BaseActivity<EducationActivityJianLiShowBinding>() {
    /**
     * Person record shown on the screen; paintView reads it, so it must be set before that call.
     */
    private lateinit var data: PersonData
    /**
     * Screen style from the intent: theme color for the save button and the background image URL.
     */
    private lateinit var viewData:JianLiViewData
    /**
     * Template style from the intent: head and body images, two background colors and the isBlack
     * switch for text colors.
     */
    private lateinit var modelData:JianLiModelData
    /**
     * Bitmap.createBitmap throws if width or height is zero, so the view must already be laid out.
     * At 4 bytes per pixel, a 1080×3000 view needs about 13 MB.
     */
    private fun getBitmapFromView(view: View): Bitmap {
        // 创建位图，使用视图的宽度和高度
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        // 将视图的内容绘制到位图上
        view.draw(Canvas(bitmap))
        return bitmap
    }
    private fun initClick(){
        binding.back.setOnClickListener {
            finish()
        }
        // Saving starts from the callback passed to PermissionUtil, not directly from the click.
        binding.save.setOnClickListener {
            PermissionUtil.requestPermissionNoDialog(this, StringCipher.decrypt(""), StringCipher.decrypt("")) {
                saveContainerToGallery()
            }
        }
    }
    private fun initData(){
        // Glide loads asynchronously, so a saved bitmap holds whatever images have arrived when it
        // is drawn.
        ImageLoader.with(this).load(modelData.headImgUrl).into(binding.head)
        ImageLoader.with(this).load(modelData.bodyImgUrl).into(binding.body)
        // Color.parseColor throws IllegalArgumentException on text it cannot parse, so color1,
        // color2 and themeColor must be in #RRGGBB or #AARRGGBB form.
        binding.view1.setBackgroundColor(Color.parseColor(modelData.color1))
        binding.view2.setBackgroundColor(Color.parseColor(modelData.color1))
        binding.view3.setBackgroundColor(Color.parseColor(modelData.color1))
        binding.view4.setBackgroundColor(Color.parseColor(modelData.color1))
        binding.view5.setBackgroundColor(Color.parseColor(modelData.color1))
        binding.view.setBackgroundColor(Color.parseColor(modelData.color2))
        binding.save.setBackgroundColor(Color.parseColor(viewData.themeColor))
        // When isBlack is false the text views keep the colors set by the layout.
        if(modelData.isBlack){
            binding.name.setTextColor(Color.parseColor(StringCipher.decrypt("")))
            binding.gender.setTextColor(Color.parseColor(StringCipher.decrypt("")))
            binding.age.setTextColor(Color.parseColor(StringCipher.decrypt("")))
            binding.phNumber.setTextColor(Color.parseColor(StringCipher.decrypt("")))
            binding.email.setTextColor(Color.parseColor(StringCipher.decrypt("")))
            binding.jobName.setTextColor(Color.parseColor(StringCipher.decrypt("")))
            binding.jobLocation.setTextColor(Color.parseColor(StringCipher.decrypt("")))
            binding.salary.setTextColor(Color.parseColor(StringCipher.decrypt("")))
            binding.schoolName.setTextColor(Color.parseColor(StringCipher.decrypt("")))
            binding.shoolLevel.setTextColor(Color.parseColor(StringCipher.decrypt("")))
            binding.professional.setTextColor(Color.parseColor(StringCipher.decrypt("")))
            binding.subjects.setTextColor(Color.parseColor(StringCipher.decrypt("")))
            binding.schoolDate.setTextColor(Color.parseColor(StringCipher.decrypt("")))
            binding.officeName.setTextColor(Color.parseColor(StringCipher.decrypt("")))
            binding.officeLocation.setTextColor(Color.parseColor(StringCipher.decrypt("")))
            binding.workDate.setTextColor(Color.parseColor(StringCipher.decrypt("")))
            binding.workContent.setTextColor(Color.parseColor(StringCipher.decrypt("")))
            binding.skill.setTextColor(Color.parseColor(StringCipher.decrypt("")))
            binding.hobby.setTextColor(Color.parseColor(StringCipher.decrypt("")))
            binding.self.setTextColor(Color.parseColor(StringCipher.decrypt("")))
            binding.text1.setTextColor(Color.parseColor(StringCipher.decrypt("")))
            binding.text2.setTextColor(Color.parseColor(StringCipher.decrypt("")))
            binding.text3.setTextColor(Color.parseColor(StringCipher.decrypt("")))
            binding.text4.setTextColor(Color.parseColor(StringCipher.decrypt("")))
            binding.text5.setTextColor(Color.parseColor(StringCipher.decrypt("")))
        }
        // The background image is applied to the root view, behind the whole résumé.
        GlideUtils.setBackgroundImg(viewData.bgImgUrl,binding.root)

    }
    private fun paintView(){
        binding.name.text = data.name
        // A gander value of 1 picks the first label; any other value, including 0, picks the
        // second.
        binding.gender.text =  StringCipher.decrypt(if(data.gander==1) "" else "")
        // For example, an age of 25 is shown as "25岁".
        binding.age.text = "${data.age}岁"
        binding.phNumber.text = data.phNumber
        binding.email.text = data.email
        binding.jobName.text = StringCipher.decrypt("")+data.job.jobName
        binding.jobLocation.text = StringCipher.decrypt("")+data.job.location
        // The salary range is joined with a hyphen after the prefix, so a low of 8000 and a high
        // of 12000 give "8000-12000".
        binding.salary.text = StringCipher.decrypt("")+data.job.lowSalary+"-"+data.job.hiSalary
        binding.schoolName.text = data.education.schoolName
        binding.shoolLevel.text = data.education.schoolLeve
        binding.professional.text = data.education.professional
        binding.subjects.text = data.education.subjects
        binding.schoolDate.text = "${data.education.startTime}-${data.education.endTime}"
        binding.officeName.text = data.work.officeName.toString()
        binding.officeLocation.text = data.work.locatio
        binding.workDate.text = "${data.work.startOnTime}-${data.work.endOnTime}"
        binding.workContent.text = data.work.workContent
        // Blank entries are dropped before joining, so ["Kotlin", " ", "Java"] gives two items
        // around one separator.
        val skill = data.skills.filter { it.isNotBlank() }.joinToString(StringCipher.decrypt(""))
        val hobby = data.hobbies.filter { it.isNotBlank() }.joinToString(StringCipher.decrypt(""))
        binding.skill.text = skill
        binding.hobby.text = hobby
        binding.self.text = data.comment
        ImageLoader.with(this).load(data.photoImgUrl).into(binding.photo)

    }
    /**
     * Person data and both extras must be loaded before paintView and initData read them. A
     * missing extra, or one of another type, makes the cast throw and stops the screen.
     */
    override fun onViewInflate() {
        data = JianLiViewModel().getData(this)
        viewData = intent.getSerializableExtra(StringCipher.decrypt("")) as JianLiViewData
        modelData = intent.getSerializableExtra(StringCipher.decrypt("")) as JianLiModelData
        initClick()
        paintView()
        initData()
    }

    override fun createViewBinding(): EducationActivityJianLiShowBinding {
        return EducationActivityJianLiShowBinding.inflate(layoutInflater)
    }
    /**
     * Returns true once the JPEG is written. It returns false if the media store gives no URI or
     * stream, or if any exception is thrown. The finally block recycles the bitmap in every case,
     * so the caller must not use it after this call.
     */
    private fun saveBitmapToGallery(bitmap: Bitmap): Boolean {
        return try {
            // 生成文件名
            val timeStamp = SimpleDateFormat(StringCipher.decrypt(""), Locale.getDefault()).format(Date())
            val fileName = StringCipher.decrypt("") + timeStamp + "_"

            // Android 10及以上使用MediaStore
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val contentValues = ContentValues().apply {
                    put(StringCipher.decrypt(""), fileName + StringCipher.decrypt(""))
                    put(StringCipher.decrypt(""), StringCipher.decrypt(""))
                    put(StringCipher.decrypt(""), Environment.DIRECTORY_PICTURES + StringCipher.decrypt(""))
                }

                // insert returns null when no entry can be created; the elvis then returns false,
                // and the finally block still recycles the bitmap.
                val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                val outputStream = uri?.let { contentResolver.openOutputStream(it) } ?: return false

                // 压缩并保存图片
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                outputStream.flush()
                outputStream.close()
                true
            } else {
                // Android 9及以下使用传统方式
                val picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                val appDir = File(picturesDir, StringCipher.decrypt(""))
                // The result of mkdirs is not checked; if the folder is missing, FileOutputStream
                // throws and the catch returns false.
                if (!appDir.exists()) appDir.mkdirs()

                val imageFile = File(appDir, fileName + StringCipher.decrypt(""))
                val outputStream = FileOutputStream(imageFile)

                // 压缩并保存图片
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                outputStream.flush()
                outputStream.close()

                // 通知系统媒体库更新
                MediaStore.Images.Media.insertImage(contentResolver, imageFile.absolutePath, imageFile.name, null)
                true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        } finally {
            if (!bitmap.isRecycled) {
                bitmap.recycle()
            }
        }
    }

     fun saveContainerToGallery() {
        // 等待视图布局完成后再获取位图
        binding.container.post {
            val bitmap = getBitmapFromView(binding.container)

            if (bitmap != null) {
                val success = saveBitmapToGallery(bitmap)
                // A toast reports whether saveBitmapToGallery returned true or false.
                if (success) {
                    Toast.makeText(this, StringCipher.decrypt(""), Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(this, StringCipher.decrypt(""), Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(this, StringCipher.decrypt(""), Toast.LENGTH_SHORT).show()
            }
        }
    }
}
