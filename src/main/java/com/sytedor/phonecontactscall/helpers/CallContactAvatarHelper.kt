/*
 * Turns a contact image URI into a bitmap for call screens. Where thumbnail loading is supported,
 * it loads a thumbnail at the list-avatar size; otherwise it loads the full image. The result can
 * then go through getCircularBitmap to mask it to a circle, and any failure along the way yields
 * null instead of throwing.
 */
package com.sytedor.phonecontactscall.helpers

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.net.Uri
import android.provider.MediaStore
import android.util.Size
import androidx.core.net.toUri
import com.sytedor.phonecontactscall.R
import com.sytedor.phonecontactscall.RoleHelper
import com.sytedor.phonecontactscall.isThumbnailLoadingSupported

class CallContactAvatarHelper(private val context: Context) {
    @SuppressLint("NewApi")
    fun getCallContactAvatar(imageUri: String?, useRoundedCorners: Boolean = true): Bitmap? {
        var bitmap: Bitmap? = null;
        // A null or empty URI skips loading entirely, so the method returns null.
        if (imageUri != null && imageUri.isNotEmpty()) {
            val imageUri: Uri = imageUri.toUri();
            try {
                var avatarBitmap: Bitmap? = if (isThumbnailLoadingSupported()) {
                    val size = context.resources.getDimension(R.dimen.list_avatar_size).toInt()
                    RoleHelper.loadThumbnail(context.contentResolver, imageUri, Size(size, size))
                } else {
                    MediaStore.Images.Media.getBitmap(context.contentResolver, imageUri)
                }

                if (useRoundedCorners) {
                    avatarBitmap = getCircularBitmap(avatarBitmap!!)
                }
                bitmap = avatarBitmap
            } catch (e: Exception) {

            }
        }
        return bitmap;
    }

    /**
     * The output is always a square as wide as the source, so a 100x80 source gives a 100x100
     * result whose last 20 rows stay transparent, and a taller source is cut off at the bottom.
     */
    fun getCircularBitmap(sourceBitmap: Bitmap): Bitmap {
        val outputBitmap =
            Bitmap.createBitmap(sourceBitmap.width, sourceBitmap.width, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(outputBitmap)
        val paint = Paint()
        val srcRect = Rect(0, 0, sourceBitmap.width, sourceBitmap.height)
        val radius = sourceBitmap.width / 2f
        paint.isAntiAlias = true
        canvas.drawARGB(0, 0, 0, 0)
        canvas.drawCircle(radius, radius, radius, paint)
        // SRC_IN keeps source pixels only where the circle was already drawn, so everything
        // outside the circle stays transparent.
        paint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.SRC_IN))
        canvas.drawBitmap(sourceBitmap, srcRect, srcRect, paint)
        return outputBitmap;
    }
}
