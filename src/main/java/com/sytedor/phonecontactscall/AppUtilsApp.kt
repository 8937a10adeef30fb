/*
 * Wraps platform and app calls in static helpers for Java and Kotlin callers: null checks that
 * throw NullPointerException, null-safe equality, reads and edits of the system blocked-numbers
 * provider, starring a contact, clipboard copy, a short vibration and single-yield suspend points.
 * Every helper sits in the companion object with @JvmStatic, so Java calls them as static methods
 * on AppUtils. Blocked-number queries go from hasBlockedNumber to isNumberBlocked, and edits go
 * from blockNumbers to updateBlockedNumber, where isBlocked is the number's current state and each
 * edit flips it. The null checks, and the aliases that delegate to them, trim this class's frames
 * with sanitizeStackTrace before throwing.
 */
package com.sytedor.phonecontactscall

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.BlockedNumberContract
import android.provider.ContactsContract
import android.widget.ImageView
import com.sytedor.phonecontactscall.models.Contacts
import com.sytedor.phonecontactscall.models.PhoneNumber
import java.util.Arrays
import kotlinx.coroutines.yield

/**
 * The app's helpers: null and equality checks for the Java callers, blocked numbers, favourites,
 * clipboard and vibration. The merged class's library parts are in AppUtilsLibraryParts.kt.
 */
abstract class AppUtils {

    companion object {
        @JvmStatic
        fun areEqual(first: Any?, second: Any?): Boolean {
            // Two nulls count as equal; otherwise the first argument's equals decides, so an
            // asymmetric equals can give a different answer when the arguments are swapped.
            return if (first == null) second == null else first == second
        }

        @JvmStatic
        fun checkNotNull(value: Any?) {
            if (value == null) {
                val e = NullPointerException()
                // Trimming makes the reported trace begin at the caller instead of inside this
                // helper.
                sanitizeStackTrace(e, AppUtils::class.java.name)
                throw e
            }
        }

        @JvmStatic
        fun checkNotNullExpressionValue(value: Any?, expression: String) {
            if (value == null) {
                val e = NullPointerException(expression + " must not be null")
                sanitizeStackTrace(e, AppUtils::class.java.name)
                throw e
            }
        }

        @JvmStatic
        fun checkParameterIsNotNull(value: Any?, paramName: String) {
            if (value == null) {
                // The search below finds the first frame after this class's frames and reports it
                // as the method whose parameter was null.
                val stackTrace = Thread.currentThread().stackTrace
                val name = AppUtils::class.java.name
                var i = 0
                // Skip to the first frame of this class, then past all of its frames
                while (stackTrace[i].className != name) {
                    i++
                }
                while (stackTrace[i].className == name) {
                    i++
                }
                val element = stackTrace[i]
                val message = StringBuilder("Parameter specified as non-null is null: method ")
                    .append(element.className).append(".").append(element.methodName)
                    .append(", parameter ").append(paramName).toString()
                val e = NullPointerException(message)
                sanitizeStackTrace(e, AppUtils::class.java.name)
                throw e
            }
        }

        @JvmStatic
        fun copyToClipboard(activity: BaseActivity, text: String) {
            val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // "tel:" is only the clip's label; the copied content is the text alone.
            val clip = ClipData.newPlainText("tel:", text)
            clipboard.setPrimaryClip(clip)
        }

        @JvmStatic
        fun isNumberBlocked(context: Context, number: String): Boolean {
            // The provider match is exact text equality on the stored original number, so a
            // differently formatted form of the same number is not found.
            val where = "original_number = ?"
            val selectionArgs = arrayOf(number)
            val projection = arrayOf(BlockedNumberContract.BlockedNumbers.COLUMN_ID)
            val cursor = context.contentResolver.query(
                BlockedNumberContract.BlockedNumbers.CONTENT_URI,
                projection,
                where,
                selectionArgs, null
            ) ?: return false
            // A null cursor means false; use closes the cursor once the count is read.
            return cursor.use { it.count > 0 }
        }

        @JvmStatic
        @JvmOverloads
        fun hasBlockedNumber(
            context: Context,
            number: String? = null,
            shouldScaleIndex: ArrayList<PhoneNumber>? = null
        ): Boolean {
            val hasBlocked = arrayListOf<Boolean>()
            // A non-null number takes precedence, and the list is then ignored.
            if (number != null) {
                return isNumberBlocked(context, number)
            }
            // Every listed number is queried before any result is checked; for example [blocked,
            // not blocked] gives true, while a null or empty list gives false.
            shouldScaleIndex?.forEach { handle ->
                hasBlocked.add(isNumberBlocked(context, handle.number))
            }
            if (hasBlocked.isNotEmpty()) {
                hasBlocked.forEach { isBlocked ->
                    if (isBlocked) {
                        return isBlocked
                    }
                }
            }
            return false
        }

        /**
         * Drops the last frame of className and everything above it; for example [AppUtils.a,
         * AppUtils.b, Caller.c] keeps only [Caller.c].
         */
        @JvmStatic
        fun sanitizeStackTrace(e: RuntimeException, className: String) {
            val stackTrace = e.stackTrace
            val length = stackTrace.size
            var lastIndex = -1
            for (index in 0 until length) {
                if (className == stackTrace[index].className) {
                    lastIndex = index
                }
            }
            // With no matching frame, lastIndex moves from -1 to 0 and the whole trace is kept.
            lastIndex++
            e.stackTrace = Arrays.copyOfRange(stackTrace, lastIndex, length)
        }

        @JvmStatic
        fun setContactStarred(activity: Activity, contacts: Contacts, favoriteStatus: Int, favoriteImage: ImageView?) {
            val values = ContentValues()
            values.put(ContactsContract.Contacts.STARRED, favoriteStatus)
            // The row is chosen by the contact's _ID, and favoriteStatus is written as STARRED
            // unchanged.
            activity.contentResolver.update(ContactsContract.Contacts.CONTENT_URI, values, ContactsContract.Contacts._ID + "=" + contacts.contactID, null)
            // Status 0 shows the outline icon and any other value the filled one, whether or not
            // the update matched a row.
            favoriteImage?.run { ActivityUtils.setStarIcons(arrayOf(this), if (favoriteStatus == 0) R.drawable.ic_favorite else R.drawable.ic_favorite_fill) }
        }

        @JvmStatic
        fun updateBlockedNumber(activity: BaseActivity, number: String, isBlocked: Boolean) {
            val contentResolver = activity.contentResolver
            val uri = BlockedNumberContract.BlockedNumbers.CONTENT_URI
            // isBlocked is the current state: true unblocks by deleting every row with this
            // original number, and false blocks by inserting one.
            if (isBlocked) {
                val where = "original_number = ?"
                val selectionArgs = arrayOf(number)
                contentResolver.delete(uri, where, selectionArgs)
            } else {
                val contentValues = ContentValues().apply {
                    put(BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER, number)
                }
                contentResolver.insert(uri, contentValues)
            }
        }

        @JvmStatic
        fun blockNumbers(activity: BaseActivity, number: String? = null, shouldScaleIndex: ArrayList<PhoneNumber>? = null, isBlocked: Boolean, callback: AddDataResultCallback) {
            // A non-null number wins over the list; if both are null nothing is written, but the
            // callback still fires.
            if (number != null) {
                updateBlockedNumber(activity, number, isBlocked)
            } else if (shouldScaleIndex != null) {
                shouldScaleIndex.forEach { handle ->
                    updateBlockedNumber(activity, handle.number, isBlocked)
                }
            }
            // The callback receives the new state, the opposite of the state passed in.
            callback.invoke(!isBlocked)
        }

        @JvmStatic
        fun vibrateDevice(activity: Activity) {
            val vibrator = activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            // One 200 ms pulse at the default amplitude; VibrationEffect needs API 26 or later.
            vibrator.vibrate(
                VibrationEffect.createOneShot(
                    200,
                    VibrationEffect.DEFAULT_AMPLITUDE
                )
            )
        }

        // The same checks under the names other callers use.
        @JvmStatic
        fun objectsEqual(first: Any?, second: Any?): Boolean = areEqual(first, second)

        @JvmStatic
        fun checkNotNullWithMessage(value: Any?, expression: String) {
            checkNotNullExpressionValue(value, expression)
        }

        @JvmStatic
        fun checkNotNullParameter(value: Any?, paramName: String) {
            checkParameterIsNotNull(value, paramName)
        }

        @JvmStatic
        fun vibrate(activity: Activity) {
            vibrateDevice(activity)
        }

        /**
         * Lets the dispatcher run other work once before the caller goes on, so a view can take
         * focus first.
         */
        @JvmStatic
        suspend fun awaitResult() {
            yield()
        }

        /**
         * Performs the same single yield as awaitResult.
         */
        @JvmStatic
        suspend fun suspendBriefly() {
            yield()
        }
    }
}
