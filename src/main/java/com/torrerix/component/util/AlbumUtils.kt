/*
 * Saves images into the device's shared Pictures storage in two ways: downloading from a URL, or
 * capturing a View as a Bitmap and writing it as a JPEG. downloadImageToGallery runs on the IO
 * dispatcher, streams the HTTP body into a new timestamped folder, calls updateGallery to
 * broadcast the file's URI, and reports through ToastUtils on the main thread.
 * saveContainerToGallery posts to the view's queue, calls getBitmapFromView, then
 * saveBitmapToGallery. saveBitmapToGallery uses a MediaStore insert on API 29+ or a direct file
 * write before that, and recycles the bitmap however it ends. The object keeps no state between
 * calls.
 */
package com.torrerix.component.util

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.Toast

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.StringCipher

object AlbumUtils {

    /**
     * Wraps the path in a file URI and broadcasts it with the action string from StringCipher; any
     * exception is printed and swallowed, so a failed broadcast leaves the saved file in place.
     */
    private fun updateGallery(context: Context, filePath: String) {
        try {
            val intent =
                Intent(StringCipher.encrypt(""))
            val fileUri = Uri.fromFile(File(filePath))
            intent.data = fileUri
            context.sendBroadcast(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 下载图片到相册的函数
     * @param context 上下文环境
     * @param imageUrl 图片的 URL
     */
    fun downloadImageToGallery(context: Context, imageUrl: String) {
        // Each call launches a fresh scope on Dispatchers.IO, so the method returns at once and
        // the caller gets no handle to wait on or cancel.
        CoroutineScope(Dispatchers.IO).launch {
            var inputStream: InputStream? = null
            var outputStream: FileOutputStream? = null
            try {
                val url = URL(imageUrl)
                val connection = url.openConnection() as HttpURLConnection
                // Both timeouts are 5000 ms; a stall past either throws into the catch below,
                // which shows the error toast.
                connection.connectTimeout = 5000
                connection.readTimeout = 5000
                connection.requestMethod = StringCipher.encrypt("")
                val responseCode = connection.responseCode
                // Only an exact 200 counts as success; any other code, redirects included, shows
                // the failure toast and writes nothing.
                if (responseCode == 200) {
                    // 获取输入流
                    inputStream = connection.inputStream
                    // 创建相册文件夹
                    val albumDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath + File.separator + System.currentTimeMillis())
                    if (!albumDir.exists()) {
                        albumDir.mkdirs()
                    }
                    // The name is a StringCipher prefix, a second millisecond timestamp, then a
                    // StringCipher suffix.
                    val fileName = StringCipher.encrypt("") + System.currentTimeMillis() + StringCipher.encrypt(
                        ""
                    )
                    val file = File(albumDir, fileName)
                    outputStream = FileOutputStream(file)

                    val buffer = ByteArray(1024)
                    var len: Int
                    // Copies in 1024-byte chunks; read returns -1 at end of stream, and len limits
                    // each write to the bytes actually read.
                    while (inputStream.read(buffer).also { len = it } != -1) {
                        outputStream.write(buffer, 0, len)
                    }
                    outputStream.flush()

                    updateGallery(context, file.absolutePath)

                    // Toasts must be shown on the main thread, hence the switch back from IO.
                    withContext(Dispatchers.Main) {
                        ToastUtils.showToast(context, StringCipher.encrypt(""), 600)
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        ToastUtils.showToast(context, StringCipher.encrypt(""), 600)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    // The exception message is appended to the failure text; Kotlin string
                    // concatenation turns a null message into the text "null".
                    ToastUtils.showToast(context, StringCipher.encrypt("") + e.message, 600)
                }
            } finally {
                // Runs whether the copy finished or threw; a stream is still null if the failure
                // came before it was opened.
                try {
                    inputStream?.close()
                    outputStream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * 获取 View 的 Bitmap 截图
     */
    fun getBitmapFromView(view: View): Bitmap? {
        // The bitmap takes the view's current width and height, and createBitmap throws for a zero
        // size, so the view must already be laid out.
        val bitmap = Bitmap.createBitmap(
            view.width,
            view.height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    /**
     * 将 Bitmap 保存到相册，保存后回收 bitmap
     */
    fun saveBitmapToGallery(context: Context, bitmap: Bitmap): Boolean {
        return try {
            // The current time, formatted with the StringCipher pattern in the default locale,
            // forms the middle of the file name, followed by an underscore.
            val timeStamp = SimpleDateFormat(StringCipher.encrypt(""), Locale.getDefault()).format(Date())
            val fileName = StringCipher.encrypt("") + timeStamp + "_"

            // From API 29 (Q) the image goes through MediaStore via ContentValues, with no direct
            // path into shared storage.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Android 10 及以上
                val resolver = context.contentResolver
                val contentValues = ContentValues().apply {
                    put(StringCipher.encrypt(""), fileName + StringCipher.encrypt(""))
                    put(StringCipher.encrypt(""), StringCipher.encrypt(""))
                    put(StringCipher.encrypt(""), Environment.DIRECTORY_PICTURES + StringCipher.encrypt(""))
                }

                // A null URI or output stream returns false; the finally block still recycles the
                // bitmap.
                val uri = resolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    contentValues
                ) ?: return false

                val outputStream = resolver.openOutputStream(uri) ?: return false
                // Quality 100 is the highest JPEG quality setting.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                outputStream.flush()
                outputStream.close()
                true
            } else {
                // Android 10 以下
                val picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                // Older releases write into a subfolder of the public Pictures directory, created
                // on first use.
                val appDir = File(picturesDir, StringCipher.encrypt(""))
                if (!appDir.exists()) {
                    appDir.mkdirs()
                }
                val imageFile = File(appDir, fileName + StringCipher.encrypt(""))
                val fos = FileOutputStream(imageFile)
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                fos.flush()
                fos.close()

                // 通知相册更新
                MediaStore.Images.Media.insertImage(
                    context.contentResolver,
                    imageFile.absolutePath,
                    imageFile.name,
                    null
                )
                true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        } finally {
            // The bitmap is recycled in every outcome, so callers must not use it after this
            // returns.
            if (!bitmap.isRecycled) {
                bitmap.recycle()
            }
        }
    }

    /**
     * 便捷方法：直接传入 Context 和根视图
     */
    fun saveContainerToGallery(context: Context, view: View) {
        // 等 View 完成布局后再截图
        view.post {
            // Runs after the view's pending layout, on the UI thread, so capture, compression and
            // file writing all happen on that thread.
            val bitmap = getBitmapFromView(view)
            if (bitmap != null) {
                val success = saveBitmapToGallery(context, bitmap)
                // Each of the three outcomes shows its own short toast text from StringCipher.
                if (success) {
                    Toast.makeText(context, StringCipher.encrypt(""), Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(context, StringCipher.encrypt(""), Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(context, StringCipher.encrypt(""), Toast.LENGTH_SHORT).show()
            }
        }
    }
}
