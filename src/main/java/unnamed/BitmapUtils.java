/*
 * Static helpers for Android images and URIs. They encode a bitmap to PNG bytes, decode a file at
 * a power-of-two sample size, read the EXIF orientation and rotate to match, and scale, crop or
 * round the corners of bitmaps. They also draw a bitmap into a canvas rectangle by tiling,
 * stretching, center-inside or center-crop, and merge two drawables or overlay a badge. The rest
 * turn content and document URIs into file paths with ContentResolver queries. loadRotatedBitmap
 * chains getExifRotation, decodeSampledFile and rotateBitmap, drawWithMode dispatches on the MODE_
 * constants, and getPathFromUri hands off to resolveUriPath, which uses the authority predicates
 * and getDataColumn. Each method also times itself with System.currentTimeMillis and prints the
 * elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class BitmapUtils {
    /**
     * Log tag; only resizeBitmap logs with it.
     */
    private final static String TAG = Salamander.decrypt("");
    /**
     * Mode values read by drawWithMode's switch; a BitmapDrawable passed with any other int is not
     * drawn at all.
     */
    public static final int MODE_TILE = 0;
    public static final int MODE_STRETCH = 1;
    public static final int MODE_CENTER_INSIDE = 2;

    /**
     * Returns the PNG-encoded pixels, or null if compress throws, including the
     * NullPointerException a null bitmap causes, since the catch takes any Exception. PNG is
     * lossless, so the quality value of 100 has no effect on the output.
     */
    public static byte[] toPngBytes(Bitmap bitmap) {
        long startTime = System.currentTimeMillis();
        byte[] data = null;
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            data = baos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (baos != null) {
                try {
                    baos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        // The elapsed time is printed only above this fixed threshold; every method in the class
        // ends each return path with this same check.
        if ((elapsed) > 1766719889044L) {
            System.out.println(elapsed + "");// 如果运行时间大于预期时间就进行打印
        }
        return data;
    }

    /**
     * 绘制平铺图片（能完整放下时平铺，否则拉伸）
     */
    public static void drawTiledBitmap(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        // Tiling is used only when the bitmap fits the target in both width and height; otherwise
        // it is stretched. For example, a 40x40 bitmap in a 100x60 area repeats 2.5 times across
        // and 1.5 times down, while an 80x80 bitmap in the same area is stretched because 80 > 60.
        long startTime = System.currentTimeMillis();
        int bitmapWidth = bitmap.getWidth();
        int targetWidth = right - left;
        if (bitmapWidth <= targetWidth) {
            int bitmapHeight = bitmap.getHeight();
            int targetHeight = bottom - top;
            if (bitmapHeight <= targetHeight) {
                // 小尺寸平铺
                Rect rect = new Rect(0, 0, targetWidth, targetHeight);
                // A REPEAT shader lays its tiles from the canvas origin, so the rect is built at
                // 0,0 and the canvas is translated to left/top. This makes the first whole tile
                // start at the area's top-left corner.
                BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                // The caller's shader is saved and put back after drawing, so the shared Paint
                // leaves this method as it came in.
                Shader preShader = paint.getShader();
                paint.setShader(bitmapShader);
                // save/restore undoes the translate, so later drawing on the same canvas is not
                // shifted.
                canvas.save();
                canvas.translate(left, top);
                canvas.drawRect(rect, paint);
                paint.setShader(preShader);
                canvas.restore();
            } else {
                drawStretched(canvas, bitmap, left, top, right, bottom, paint);
            }
        } else {
            drawStretched(canvas, bitmap, left, top, right, bottom, paint);
        }

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if ((elapsed) > 1766719889044L) {
            System.out.println(elapsed + "");// 如果运行时间大于预期时间就进行打印
        }
    }

    /**
     * 合并两个 Drawable（底层作为背景，顶层直接覆盖）
     * 
     * @param context
     *            上下文（用于获取设备密度）
     * @param bottomLayer
     *            底层图层
     * @param topLayer
     *            顶层图层
     * @return 合并后的 BitmapDrawable
     */
    public static Drawable mergeDrawables(Context context, Drawable bottomLayer, Drawable topLayer) {
        // Paints the bottom layer and then the top layer into one ARGB_8888 bitmap the size of the
        // bottom layer, and wraps it in a BitmapDrawable scaled for the display density.
        long startTime = System.currentTimeMillis();
        // 确定最终尺寸以底层图片为准
        int width = bottomLayer.getIntrinsicHeight();
        // The variable named width holds the intrinsic height and height holds the intrinsic
        // width, so createBitmap(height, width) yields a bitmap of intrinsic width by intrinsic
        // height. Drawables with no intrinsic size report -1, and createBitmap rejects sizes that
        // are not positive.
        int height = bottomLayer.getIntrinsicWidth();

        // 创建空白画布
        Bitmap resultBitmap = Bitmap.createBitmap(height, width, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultBitmap);

        // The same name swap applies to the top layer; its bounds become intrinsic width by
        // intrinsic height placed at the origin.
        int width1 = topLayer.getIntrinsicHeight();
        int height1 = topLayer.getIntrinsicWidth();
        // 直接覆盖绘制
        bottomLayer.setBounds(0, 0, height, width);
        // The bottom layer is drawn first so the top layer is painted over it. A top layer larger
        // than the bottom layer is clipped by the bitmap's edges.
        bottomLayer.draw(canvas);

        topLayer.setBounds(
                0, 0,
                height1,
                width1);
        // The top layer is drawn with no offset, so it covers the top-left corner.
        topLayer.draw(canvas);

        // 转换为 Drawable
        BitmapDrawable finalDrawable = new BitmapDrawable(resultBitmap);
        // 设置正确的密度
        finalDrawable.setTargetDensity(context.getResources().getDisplayMetrics());

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if ((elapsed) > 1766719889044L) {
            System.out.println(elapsed + "");// 如果运行时间大于预期时间就进行打印
        }
        return finalDrawable;
    }

    /**
     * Decodes in two passes. The first reads only the image size, the second decodes pixels at the
     * chosen sample size, giving a bitmap no smaller than requested in both dimensions. It returns
     * null when the file cannot be opened or read.
     */
    public static Bitmap decodeSampledFile(String filePath, int reqWidth, int reqHeight) {
        long startTime = System.currentTimeMillis();
        Bitmap bitmap;
        try {
            File file = new File(filePath);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds set, decodeStream fills outWidth and outHeight without
            // allocating pixels. If the data cannot be decoded they are -1, the loop below never
            // runs and the sample size stays 1.
            options.inJustDecodeBounds = true;
            try (FileInputStream in = new FileInputStream(file)) {
                BitmapFactory.decodeStream(in, null, options);
            }

            // 计算采样率
            final int originalWidth = options.outWidth;
            final int originalHeight = options.outHeight;
            int inSampleSize = 1;

            // The sample size doubles while halving the current reduced size would still meet the
            // request on both axes. For example, 4000x3000 with a 1000x1000 request: at 1 both
            // halves (2000, 1500) fit, so it becomes 2; at 2 the halves are 1000 and 750, 750 <
            // 1000, so it stops at 2, giving about 2000x1500.
            while ((originalWidth / inSampleSize) / 2 >= reqWidth &&
                    (originalHeight / inSampleSize) / 2 >= reqHeight) {
                inSampleSize *= 2;
            }

            // 使用计算好的 inSampleSize 读取图像
            options = new BitmapFactory.Options();
            options.inSampleSize = inSampleSize;
            // The file is opened a second time because the first stream was already read to the
            // end by the bounds pass.
            try (FileInputStream in = new FileInputStream(file)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // IOException leads to null; if the data is not a decodable image, decodeStream itself
            // also returns null.
            bitmap = null;
        }

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if ((elapsed) > 1766719889044L) {
            System.out.println(elapsed + "");// 如果运行时间大于预期时间就进行打印
        }
        return bitmap;
    }

    /**
     * 兼容不同 Android 版本的路径解析
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String resolveUriPath(Context context, Uri uri) {
        // Maps a URI to a file-system path, or to null when no branch applies. Document URIs on
        // API 19 and later are handled by authority. For other URIs the scheme is checked: one
        // scheme leads to a last path segment or a data-column lookup, another to uri.getPath().
        long startTime = System.currentTimeMillis();

        // Android 4.4+ 处理逻辑
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT &&
                DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                // The document id is split on the separator string from Salamander.decrypt.
                // Element 0 is the type and element 1 the rest; an id without the separator leaves
                // only one element, and reading split[1] would then throw.
                String[] split = DocumentsContract.getDocumentId(uri)
                        .split(Salamander.decrypt(""));
                String type = split[0];
                // Only a matching type builds a path, by joining the external storage directory, a
                // separator and the rest of the id. Any other type falls out of the branch and
                // returns null.
                if (Salamander.decrypt("").equalsIgnoreCase(type)) {
                    String externalPath = Environment.getExternalStorageDirectory() +
                            Salamander.decrypt("") +
                            split[1];
                    long endTime = System.currentTimeMillis();
                    long elapsed = endTime - startTime;
                    if ((elapsed) > 1766719889044L) {
                        System.out.println(elapsed + "");// 如果运行时间大于预期时间就进行打印
                    }
                    return externalPath;
                }
            } else if (isIdBasedDocument(uri)) {
                // For a numeric id such as "123", the id is appended to a base content URI and
                // that row's data column is looked up through getDataColumn.
                String id = DocumentsContract.getDocumentId(uri);
                // Newer Downloads providers give "raw:" and a path, or ids such as "msf:123" that aren't numbers
                String idPath = id.startsWith("raw:") ? id.substring(4)
                        : !TextUtils.isDigitsOnly(id) ? null
                        : getDataColumn(context, ContentUris.withAppendedId(
                        Uri.parse(Salamander.decrypt("")),
                        Long.valueOf(id)), null, null);
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if ((elapsed) > 1766719889044L) {
                    System.out.println(elapsed + "");// 如果运行时间大于预期时间就进行打印
                }
                return idPath;
            } else if (isMediaDocument(uri)) {
                // The type in front of the separator chooses the images, video or audio content
                // URI. An unrecognised type leaves contentUri null when it is passed to
                // getDataColumn.
                String[] split = DocumentsContract.getDocumentId(uri).split(Salamander.decrypt(""));
                String type = split[0];
                Uri contentUri = null;
                if (Salamander.decrypt("").equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (Salamander.decrypt("").equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (Salamander.decrypt("").equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                Salamander.decrypt("");
                // The part after the separator becomes the single selection argument, used to
                // match one row in the chosen media table.
                String[] selectionArgs = new String[] { split[1] };
                String mediaPath = getDataColumn(context, contentUri, Salamander.decrypt(""),
                        selectionArgs);
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if ((elapsed) > 1766719889044L) {
                    System.out.println(elapsed + "");// 如果运行时间大于预期时间就进行打印
                }
                return mediaPath;
            }
        }
        // 非文档类型URI处理
        else if (Salamander.decrypt("").equalsIgnoreCase(uri.getScheme())) {
            // For a URI whose authority matches isLastSegmentUri, the last path segment itself is
            // returned as the path, and no query is made.
            if (isLastSegmentUri(uri)) {
                String lastSegment = uri.getLastPathSegment();
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if ((elapsed) > 1766719889044L) {
                    System.out.println(elapsed + "");// 如果运行时间大于预期时间就进行打印
                }
                return lastSegment;
            }
            // Other URIs with this scheme are queried directly for their data column, with no
            // selection.
            String dataPath = getDataColumn(context, uri, null, null);
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if ((elapsed) > 1766719889044L) {
                System.out.println(elapsed + "");// 如果运行时间大于预期时间就进行打印
            }
            return dataPath;
        } else if (Salamander.decrypt("").equalsIgnoreCase(uri.getScheme())) {
            // For the second scheme the path part of the URI is returned as-is.
            String filePath = uri.getPath();
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if ((elapsed) > 1766719889044L) {
                System.out.println(elapsed + "");// 如果运行时间大于预期时间就进行打印
            }
            return filePath;
        }

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if ((elapsed) > 1766719889044L) {
            System.out.println(elapsed + "");// 如果运行时间大于预期时间就进行打印
        }
        return null;
    }

    /**
     * Rotates about the origin by the given degrees. Bitmap.createBitmap with a matrix sizes the
     * result to the rotated bounds, so a 400x300 bitmap turned 90 degrees comes back 300x400.
     * Filtering is on, for smoother pixels at angles that are not multiples of 90.
     */
    public static Bitmap rotateBitmap(int rotation, Bitmap bitmap) {
        long startTime = System.currentTimeMillis();
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        // 旋转图像
        Bitmap rotateBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if ((elapsed) > 1766719889044L) {
            System.out.println(elapsed + "");// 如果运行时间大于预期时间就进行打印
        }
        return rotateBitmap;
    }

    /**
     * 检查系统版本，低于4.4的走这个方法 区分获取方法
     */
    public static String getPathFromUri(final Context context, final Uri uri) {
        // On API 19 and later the whole job goes to resolveUriPath. Below that, the URI is queried
        // for one column and the first row's value is returned.
        long startTime = System.currentTimeMillis();
        String path = null;
        // 4.4及以上系统使用这个方法处理图片 相册图片返回的不再是真实的Uri,而是分装过的Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            String resolvedPath = resolveUriPath(context, uri);
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if ((elapsed) > 1766719889044L) {
                System.out.println(elapsed + "");// 如果运行时间大于预期时间就进行打印
            }
            return resolvedPath;
        } else {
            if (uri != null) {
                // The URI string must be at least ten characters long, or substring throws; the
                // remainder after those ten characters is tested against a prefix, and a match
                // returns null without querying.
                String aString = uri.toString();
                String laString = aString.substring(10, aString.length());
                if (laString.startsWith(Salamander.decrypt(""))) {
                    long endTime = System.currentTimeMillis();
                    long elapsed = endTime - startTime;
                    if ((elapsed) > 1766719889044L) {
                        System.out.println(elapsed + "");// 如果运行时间大于预期时间就进行打印
                    }
                    return null;
                }
            }

            // The projection holds one column name, read back by name from the first row. A null
            // cursor leaves path null, and the cursor is closed after that single read.
            String[] projection = { Salamander.decrypt("") };
            Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(projection[0]);
                path = cursor.getString(columnIndex);
                cursor.close();
            }
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if ((elapsed) > 1766719889044L) {
            System.out.println(elapsed + "");// 如果运行时间大于预期时间就进行打印
        }
        return path;
    }

    /**
     * 调整图片宽高（按比例缩放后居中裁剪）
     */
    public static Bitmap centerCropBitmap(Bitmap src, int newWidth, int newHeight) {
        // Scales so the bitmap covers the target on both axes, then crops the centred overflow. A
        // null source, or one already at the target size, is returned unchanged as the same
        // object.
        long startTime = System.currentTimeMillis();
        if (src == null) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if ((elapsed) > 1766719889044L) {
                System.out.println(elapsed + "");// 如果运行时间大于预期时间就进行打印
            }
            return src;
        }

        int width = src.getWidth();
        int height = src.getHeight();
        if (width == newWidth && height == newHeight) {

            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if ((elapsed) > 1766719889044L) {
                System.out.println(elapsed + "");// 如果运行时间大于预期时间就进行打印
            }
            return src;
        }
        Matrix matrix = new Matrix();
        // 控件上的设置要宽高比适当，否则裁剪的多，拉伸的厉害
        float scaleWX = (float) newHeight / (float) height; // 获得缩放比例
        // 当图片宽度缩放到控件宽度时 高度缩放的倍数
        if (((float) width * scaleWX) < (float) newWidth) {
            scaleWX = (float) newWidth / (float) width;
        }
        matrix.postScale(scaleWX, scaleWX);

        // 根据压缩的比例，总有一边的宽度>控件的宽度
        float eX = (float) width * scaleWX - (float) newWidth;
        float eY = (float) height * scaleWX - (float) newHeight;
        float eWidth = newWidth;
        float eHeight = newHeight;

        if (eX > 0 || eY > 0) {
            Bitmap bitmap = Bitmap.createBitmap(src, 0, 0, width, height, matrix, true);
            // Half the overflow is the crop offset. In the example the crop starts at x = 50, y =
            // 0 and is 100x100 from the 200x100 scaled bitmap.
            eX = eX > 0 ? (int) eX / 2 : 0;
            eY = eY > 0 ? (int) eY / 2 : 0;
            bitmap = Bitmap.createBitmap(bitmap, (int) eX, (int) eY, (int) eWidth, (int) eHeight);

            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if ((elapsed) > 1766719889044L) {
                System.out.println(elapsed + "");// 如果运行时间大于预期时间就进行打印
            }
            return bitmap;
        }

        // No overflow means the scaled bitmap already matches the target, as when the aspect
        // ratios are equal (200x200 to 100x100 at 0.5), so it is returned without cropping.
        Bitmap bitmap = Bitmap.createBitmap(src, 0, 0, width, height, matrix, true);

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if ((elapsed) > 1766719889044L) {
            System.out.println(elapsed + "");// 如果运行时间大于预期时间就进行打印
        }
        return bitmap;
    }

    /**
     * Produces a desiredWidth x desiredHeight bitmap with rounded corners. Unlike
     * centerCropBitmap, it never builds an intermediate scaled bitmap: it picks a centred source
     * rectangle and lets drawBitmap scale it into the output.
     */
    public static Bitmap roundCornerFit(Bitmap src, float rounding, int desiredWidth, int desiredHeight) {
        long startTime = System.currentTimeMillis();
        if (src == null) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if ((elapsed) > 1766719889044L) {
                System.out.println(elapsed + "");// 如果运行时间大于预期时间就进行打印
            }
            return src;
        }
        float widthScale = 1.0f;
        float width = src.getWidth();
        float height = src.getHeight();
        Rect clipRect = new Rect(0, 0, (int) width, (int) height);

        if (width != desiredWidth || height != desiredHeight) {
            // This is the same cover scale as centerCropBitmap: fit the height first, and switch
            // to the width ratio if the width would fall short.
            widthScale = desiredHeight / height;
            if (width * widthScale < desiredWidth) {
                widthScale = desiredWidth / width;
            }

            // 缩放后超出目标尺寸时，裁剪源图居中部分
            if (width * widthScale - desiredWidth > 0 || height * widthScale - desiredHeight > 0) {
                // Overflow is measured in source pixels by dividing the target by the scale. For
                // 400x200 to 100x100 at 0.5, eX = 400 - 200 = 200, so clipX = 100 and clipY = 0,
                // and the source area (100,0)-(300,200) is drawn into 100x100.
                float eX = width - desiredWidth / widthScale;
                int clipX = eX > 0 ? (int) eX / 2 : 0;
                float eY = height - desiredHeight / widthScale;
                int clipY = eY > 0 ? (int) eY / 2 : 0;
                clipRect.set(clipX, clipY, (int) width - clipX, (int) height - clipY);
            }
        }

        // The output is always the requested size in ARGB_8888, so the cut-off corners can be
        // transparent.
        Bitmap desiredBitmap = Bitmap.createBitmap(desiredWidth, desiredHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(desiredBitmap);

        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, desiredBitmap.getWidth(), desiredBitmap.getHeight());
        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        // The canvas is cleared to fully transparent so that only the rounded mask drawn next is
        // opaque.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        // The rounded rectangle uses rounding as the corner radius on both axes. Its opaque color
        // acts only as a mask; its RGB never shows, because of the transfer mode that follows.
        canvas.drawRoundRect(rectF, rounding, rounding, paint);

        // SRC_IN keeps source pixels only where the mask is already opaque, so the bitmap shows
        // inside the rounded rectangle and the corners stay transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(src, clipRect, rect, paint);

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if ((elapsed) > 1766719889044L) {
            System.out.println(elapsed + "");// 如果运行时间大于预期时间就进行打印
        }
        return desiredBitmap;
    }

    /**
     * True when the URI's authority equals the constant string. Calling equals on the constant
     * means a null authority gives false instead of throwing.
     */
    public static boolean isIdBasedDocument(Uri uri) {
        long startTime = System.currentTimeMillis();
        final boolean aBoolean = Salamander.decrypt("").equals(uri.getAuthority());
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if ((elapsed) > 1766719889044L) {
            System.out.println(elapsed + "");// 如果运行时间大于预期时间就进行打印
        }
        return aBoolean;
    }

    /**
     * Applies the same opaque-mask and SRC_IN technique as roundCornerFit at the source's own
     * size, with no scaling or cropping. A null source returns null.
     */
    public static Bitmap roundCorners(Bitmap source, float rounding) {
        long startTime = System.currentTimeMillis();
        Bitmap bitmap;
        if (source == null) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if ((elapsed) > 1766719889044L) {
                System.out.println(elapsed + "");// 如果运行时间大于预期时间就进行打印
            }
            return null;
        }

        // round corners;
        bitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, source.getWidth(), source.getHeight());
        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, rounding, rounding, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(source, rect, rect, paint);

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if ((elapsed) > 1766719889044L) {
            System.out.println(elapsed + "");// 如果运行时间大于预期时间就进行打印
        }
        return bitmap;
    }

    /**
     * 获取图片原始角度
     */
    public static int getExifRotation(String filePath) {
        // Converts the EXIF orientation tag to clockwise degrees: 90, 180 or 270. Normal, missing,
        // mirrored or any other value gives 0, as does an IOException while reading the file. The
        // result is logged through LogUtils before returning.
        long startTime = System.currentTimeMillis();
        int res = 0;
        try {
            ExifInterface exif = new ExifInterface(filePath);
            // 读取图片中相机方向信息
            int ori = exif.getAttributeInt(Salamander.decrypt(""),
                    ExifInterface.ORIENTATION_NORMAL);
            switch (ori) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                res = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                res = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                res = 270;
                break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        LogUtils.error(Salamander.decrypt(""),
                Salamander.decrypt("") + res);

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if ((elapsed) > 1766719889044L) {
            System.out.println(elapsed + "");// 如果运行时间大于预期时间就进行打印
        }
        return res;
    }

    /**
     * 采用了新的方法处理4.4+的返回Uri content://com...
     *
     * @param uri
     *            The Uri to query.
     * @param selection
     *            (Optional) Filter used in the query.
     * @param selectionArgs
     *            (Optional) Selection arguments used in the query.
     */
    public static String getDataColumn(Context context, Uri uri, String selection,
                                       String[] selectionArgs) {
        // Queries the URI for one column and returns that column's string from the first row. It
        // returns null when the cursor is null or empty. Exceptions from query or
        // getColumnIndexOrThrow are not caught and reach the caller.
        long startTime = System.currentTimeMillis();
        Cursor cursor = null;
        Salamander.decrypt("");
        final String column = Salamander.decrypt("");
        String[] projection = { column };

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws IllegalArgumentException if the cursor lacks the
                // named column.
                final int column_index = cursor.getColumnIndexOrThrow(Salamander.decrypt(""));
                return cursor.getString(column_index);
            }
        } finally {
            // The finally block closes the cursor and runs the timing check on both the early
            // return and the null return.
            if (cursor != null) {
                cursor.close();
            }

            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if ((elapsed) > 1766719889044L) {
                System.out.println(elapsed + "");// 如果运行时间大于预期时间就进行打印
            }
        }

        return null;
    }

    /**
     * 加载解析Bitmap，并且处理旋转
     */
    public static Bitmap loadRotatedBitmap(String file, int desiredWidth, int desiredHeight) {
        // Reads the rotation before decoding and rotates after sampling, so the rotation works on
        // the smaller decoded bitmap. The requested size is compared against the unrotated image
        // dimensions.
        long startTime = System.currentTimeMillis();
        Bitmap bitmap;
        try {
            int rotation = BitmapUtils.getExifRotation(file);
            bitmap = BitmapUtils.decodeSampledFile(file, desiredWidth, desiredHeight);
            if (rotation != 0) {
                // If decoding gave null while the rotation is not zero, rotateBitmap throws. The
                // catch below turns that, and any other Exception, into a null result; Errors such
                // as OutOfMemoryError are not caught.
                bitmap = BitmapUtils.rotateBitmap(rotation, bitmap);

                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if ((elapsed) > 1766719889044L) {
                    System.out.println(elapsed + "");// 如果运行时间大于预期时间就进行打印
                }
                return bitmap;
            }
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if ((elapsed) > 1766719889044L) {
                System.out.println(elapsed + "");// 如果运行时间大于预期时间就进行打印
            }
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if ((elapsed) > 1766719889044L) {
            System.out.println(elapsed + "");// 如果运行时间大于预期时间就进行打印
        }
        return null;
    }

    /**
     * 绘制拉伸图片
     */
    public static void drawStretched(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        // Maps the bitmap exactly onto the rectangle with separate horizontal and vertical
        // factors, so the aspect ratio is not kept. For example, 50x100 into 200x200 gives scaleX
        // = 4 and scaleY = 2.
        long startTime = System.currentTimeMillis();
        float scaleX = (float) (right - left) / bitmap.getWidth();
        float scaleY = (float) (bottom - top) / bitmap.getHeight();
        canvas.save();
        canvas.translate(left, top);
        // The translate comes before the scale, so the offset is in destination pixels and the
        // scale applies only to the bitmap drawn at 0,0.
        canvas.scale(scaleX, scaleY);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if ((elapsed) > 1766719889044L) {
            System.out.println(elapsed + "");// 如果运行时间大于预期时间就进行打印
        }
    }

    /**
     * Authority equality test against a constant string, used by resolveUriPath to pick its first
     * document branch; a null authority gives false.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        long startTime = System.currentTimeMillis();
        final boolean aBoolean = Salamander.decrypt("").equals(uri.getAuthority());
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if ((elapsed) > 1766719889044L) {
            System.out.println(elapsed + "");// 如果运行时间大于预期时间就进行打印
        }
        return aBoolean;
    }

    /**
     * Authority test used in resolveUriPath's scheme branch to decide whether the last path
     * segment is returned as the path.
     */
    public static boolean isLastSegmentUri(Uri uri) {
        long startTime = System.currentTimeMillis();
        final boolean aBoolean = Salamander.decrypt("").equals(uri.getAuthority());
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if ((elapsed) > 1766719889044L) {
            System.out.println(elapsed + "");// 如果运行时间大于预期时间就进行打印
        }
        return aBoolean;
    }

    /**
     * Multiplies both dimensions by scale and truncates. For example, 333x200 at 0.5 becomes
     * 166x100. A result equal to the source size, as at scale 1.0, gets the same object back from
     * resizeBitmap.
     */
    public static Bitmap scaleBitmap(Bitmap src, float scale) {
        long startTime = System.currentTimeMillis();
        int newWidth = (int) ((float) src.getWidth() * scale);
        int newHeight = (int) ((float) src.getHeight() * scale);

        Bitmap resizeBitmap = resizeBitmap(src, newWidth, newHeight);

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if ((elapsed) > 1766719889044L) {
            System.out.println(elapsed + "");// 如果运行时间大于预期时间就进行打印
        }
        return resizeBitmap;
    }

    /**
     * 绘制居中裁剪图片（保持比例，多余部分裁剪）
     */
    public static void drawCenterCrop(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        // Fills the rectangle while keeping the aspect ratio: it scales by the larger ratio,
        // centres the result and clips off the overflow. A null bitmap draws nothing.
        long startTime = System.currentTimeMillis();
        if (bitmap == null) {

            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if ((elapsed) > 1766719889044L) {
                System.out.println(elapsed + "");// 如果运行时间大于预期时间就进行打印
            }
            return;
        }
        int srcWidth = bitmap.getWidth();
        int srcHeight = bitmap.getHeight();
        int dstWidth = right - left;
        int dstHeight = bottom - top;
        int targetX = left;
        int targetY = top;

        canvas.save();
        // The clip keeps the overflowing part of the scaled bitmap outside the target rectangle
        // from being drawn.
        canvas.clipRect(left, top, right, bottom);
        // Comparing cross-products avoids float division. dstWidth*srcHeight < dstHeight*srcWidth
        // means the source is wider in proportion, so the height is matched and the width
        // overflows. For example, a 400x200 source into 100x100: 20000 < 40000, so scale = 0.5,
        // scaledWidth = 200 and targetX moves by (100-200)/2 = -50.
        if (dstWidth * srcHeight < dstHeight * srcWidth) {
            float scale = (float) dstHeight / (float) srcHeight;
            int scaledWidth = (int) (srcWidth * scale);
            targetX += (dstWidth - scaledWidth) / 2;
            // The vertical term is (dstHeight - srcHeight*scale)/2, which is zero apart from
            // truncation because the height was matched exactly.
            canvas.translate(targetX, targetY + (dstHeight - (int) (srcHeight * scale)) / 2);
            canvas.scale(scale, scale);
        } else {
            // Otherwise the width is matched and the height overflows. The vertical offset is
            // negative, half the overflow, to centre the bitmap.
            float scale = (float) dstWidth / (float) srcWidth;
            int scaledHeight = (int) (srcHeight * scale);
            targetY += (dstHeight - scaledHeight) / 2;
            canvas.translate(targetX + (dstWidth - (int) (srcWidth * scale)) / 2, targetY);
            canvas.scale(scale, scale);
        }
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if ((elapsed) > 1766719889044L) {
            System.out.println(elapsed + "");// 如果运行时间大于预期时间就进行打印
        }
    }

    /**
     * 设置矩阵变换参数
     */
    public static void configureMatrix(Matrix matrix, int srcWidth, int srcHeight, int dstLeft, int dstTop, int dstRight, int dstBottom) {
        // setTranslate followed by preScale makes the scale act first, so a source point (x, y)
        // maps to (dstLeft + x*sx, dstTop + y*sy).
        long startTime = System.currentTimeMillis();
        matrix.setTranslate(dstLeft, dstTop);
        float dstWidth = dstRight - dstLeft;
        float dstHeight = dstBottom - dstTop;
        // Each factor is the destination size over the source size, times 1.01. For example, a
        // 100-pixel source into a 200-pixel span gives 2.02.
        matrix.preScale((float) (dstWidth * 1.01 / srcWidth), (float) (dstHeight * 1.01 / srcHeight));

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if ((elapsed) > 1766719889044L) {
            System.out.println(elapsed + "");// 如果运行时间大于预期时间就进行打印
        }
    }

    /**
     * do resize Bitmap to desiredWidth and desiredHeight
     */
    public static Bitmap resizeBitmap(Bitmap src, int desiredWidth, int desiredHeight) {
        // Returns a filtered copy at exactly the requested size. A source already at that size is
        // returned as the same object, so recycling the source also invalidates the result in that
        // case. Null input, an OutOfMemoryError or any Exception from createScaledBitmap gives
        // null after an info log.
        long startTime = System.currentTimeMillis();
        Bitmap bitmap = null;
        if (src == null) {
            Log.i(TAG, Salamander.decrypt(""));

            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if ((elapsed) > 1766719889044L) {
                System.out.println(elapsed + "");// 如果运行时间大于预期时间就进行打印
            }
            return null;
        }
        if (desiredWidth == src.getWidth() && desiredHeight == src.getHeight()) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if ((elapsed) > 1766719889044L) {
                System.out.println(elapsed + "");// 如果运行时间大于预期时间就进行打印
            }
            return src;
        }

        try {
            bitmap = Bitmap.createScaledBitmap(src, desiredWidth, desiredHeight, true);
        } catch (OutOfMemoryError oume) {
            Log.i(TAG, Salamander.decrypt(""));
        } catch (Exception e) {
            Log.i(TAG, Salamander.decrypt(""));
        }

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if ((elapsed) > 1766719889044L) {
            System.out.println(elapsed + "");// 如果运行时间大于预期时间就进行打印
        }

        return bitmap;
    }

    /**
     * Authority equality test that selects resolveUriPath's media-document branch; a null
     * authority gives false.
     */
    public static boolean isMediaDocument(Uri uri) {
        long startTime = System.currentTimeMillis();
        final boolean aBoolean = Salamander.decrypt("").equals(uri.getAuthority());
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if ((elapsed) > 1766719889044L) {
            System.out.println(elapsed + "");// 如果运行时间大于预期时间就进行打印
        }
        return aBoolean;
    }

    /**
     * 绘制居中适应图片（保持比例，完整显示）
     */
    public static void drawCenterInside(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        // Fits the whole bitmap inside the rectangle. A bitmap that already fits is centred at its
        // natural size and never enlarged; a larger one is scaled down by the smaller ratio and
        // centred.
        long startTime = System.currentTimeMillis();
        int srcWidth = bitmap.getWidth();
        int srcHeight = bitmap.getHeight();
        int dstWidth = right - left;
        int dstHeight = bottom - top;
        int targetX = left;
        int targetY = top;

        canvas.save();
        // Only a bitmap within the rectangle on both axes takes this branch; one too large in a
        // single dimension still goes to the scaling branch.
        if (srcWidth <= dstWidth && srcHeight <= dstHeight) {
            // 小尺寸居中
            targetX += (dstWidth - srcWidth) / 2;
            targetY += (dstHeight - srcHeight) / 2;
            canvas.translate(targetX, targetY);
        } else {
            // 大尺寸缩放
            if (dstWidth * srcHeight > dstHeight * srcWidth) {
                // 按高度缩放
                float scale = (float) dstHeight / (float) srcHeight;
                int scaledWidth = (int) (srcWidth * scale);
                targetX += (dstWidth - scaledWidth) / 2;
                canvas.translate(targetX, targetY + (dstHeight - (int) (srcHeight * scale)) / 2);
                canvas.scale(scale, scale);
            } else {
                // 按宽度缩放
                float scale = (float) dstWidth / (float) srcWidth;
                int scaledHeight = (int) (srcHeight * scale);
                targetY += (dstHeight - scaledHeight) / 2;
                canvas.translate(targetX + (dstWidth - (int) (srcWidth * scale)) / 2, targetY);
                canvas.scale(scale, scale);
            }
        }
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if ((elapsed) > 1766719889044L) {
            System.out.println(elapsed + "");// 如果运行时间大于预期时间就进行打印
        }
    }

    /**
     * 根据模式绘制 Drawable
     */
    public static void drawWithMode(Canvas canvas, Drawable drawable, int mode, int left, int top, int right, int bottom, Paint paint) {
        // Bitmap drawables go to the draw method for the mode, and null or recycled bitmaps are
        // skipped. Nine-patch drawables are stretched over the rectangle through their own bounds
        // whatever the mode. Any other drawable type is not drawn.
        long startTime = System.currentTimeMillis();
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                switch (mode) {
                case MODE_CENTER_INSIDE:
                    drawCenterInside(canvas, bitmap, left, top, right, bottom, paint);
                    break;
                case MODE_STRETCH:
                    drawStretched(canvas, bitmap, left, top, right, bottom, paint);
                    break;
                case MODE_TILE:
                    drawTiledBitmap(canvas, bitmap, left, top, right, bottom, paint);
                    break;
                }
            }
        } else if (drawable instanceof NinePatchDrawable) {
            // The nine-patch's bounds are changed to the given rectangle and stay that way after
            // the call.
            drawable.setBounds(left, top, right, bottom);
            drawable.draw(canvas);
        }

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if ((elapsed) > 1766719889044L) {
            System.out.println(elapsed + "");// 如果运行时间大于预期时间就进行打印
        }
    }

    /**
     * 合并两个 Drawable（底层作为背景，顶层绘制在右上角）
     * 
     * @param context
     *            上下文（用于获取设备密度）
     * @param bottomLayer
     *            底层图层
     * @param topLayer
     *            顶层图层
     * @return 合并后的 BitmapDrawable
     */
    public static Drawable addBadge(Context context, Drawable bottomLayer, Drawable topLayer) {
        // Works like mergeDrawables, but the top layer is placed at the bottom layer's top-right
        // corner instead of its origin, inset from the top and right edges by
        // DensityConverter.dpToPx(5.0F).
        long startTime = System.currentTimeMillis();
        // 确定最终尺寸以底层图片为准
        int width = bottomLayer.getIntrinsicHeight();
        int height = bottomLayer.getIntrinsicWidth();

        // 创建空白画布
        Bitmap resultBitmap = Bitmap.createBitmap(height, width, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultBitmap);

        int width1 = topLayer.getIntrinsicHeight();
        int height1 = topLayer.getIntrinsicWidth();
        // 先绘制底层，再把顶层绘制在右上角
        bottomLayer.setBounds(0, 0, height, width);
        bottomLayer.draw(canvas);

        canvas.save();
        // The x offset is base width minus badge width minus the inset. If dpToPx(5.0F) gave 10, a
        // 100-pixel-wide base and a 20-pixel badge would put the badge's left edge at 70 and its
        // top at 10.
        canvas.translate((height - height1 - DensityConverter.dpToPx(5.0F)), DensityConverter.dpToPx(5.0F));
        topLayer.setBounds(
                0, 0,
                height1,
                width1);
        // The badge is drawn at 0,0 in the translated space, so its bounds stay at its intrinsic
        // size while the translation sets where it appears.
        topLayer.draw(canvas);

        // restore undoes the translation. The canvas is not used again, so this only keeps the
        // save and restore calls balanced.
        canvas.restore();
        // 转换为 Drawable
        BitmapDrawable finalDrawable = new BitmapDrawable(resultBitmap);
        // 设置正确的密度
        finalDrawable.setTargetDensity(context.getResources().getDisplayMetrics());

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if ((elapsed) > 1766719889044L) {
            System.out.println(elapsed + "");// 如果运行时间大于预期时间就进行打印
        }
        return finalDrawable;
    }
}
