/*
 * Gathers static helpers in the companion object, plus three view methods that fall back once a
 * hidden platform member is found missing. The fallback state (transitionAlphaAvailable,
 * viewFlagsFetched, viewFlagsField) lives in the companion, so one failure switches the behaviour
 * for every instance in the process. The other helpers are self-contained conversions: awaiting a
 * Play services Task, choosing a channel type from a capacity code, sRGB/linear colour math behind
 * interpolateColor, readers for typeface records, image sizes and little-endian integers, zlib
 * deflate and inflate, match-parent measuring and RecyclerView scrollbar values.
 * updateThreadContext and restoreThreadContext form a pair: whatever the first returns must be
 * handed unchanged to the second.
 */
package com.sytedor.phonecontactscall

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.BlockedNumberContract
import android.provider.ContactsContract
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.common.util.PlatformVersion
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.microsoft.clarity.models.display.common.ImageSize
import com.microsoft.clarity.models.display.typefaces.FontCoordinate
import com.microsoft.clarity.models.display.typefaces.FontStyle
import com.microsoft.clarity.models.display.typefaces.Typeface
import com.sytedor.phonecontactscall.models.Contacts
import com.sytedor.phonecontactscall.models.PhoneNumber
import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Field
import java.util.Arrays
import java.util.concurrent.CancellationException
import java.util.zip.DataFormatException
import java.util.zip.Deflater
import java.util.zip.DeflaterOutputStream
import java.util.zip.Inflater
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The library parts of the merged AppUtils class: transition view helpers, coroutine and channel
 * internals, Clarity image and typeface reading, ConstraintLayout and RecyclerView measuring, FCM
 * notification delegation. They need library internals and stay out of the build; the app's
 * helpers are in AppUtils.kt.
 */
abstract class AppUtilsLibraryParts : PlatformHelper {

    /**
     * The first NoSuchMethodError clears the shared flag, so later calls on any view go straight
     * to the plain view alpha.
     */
    open fun getTransitionAlpha(view: View): Float {
        if (transitionAlphaAvailable) {
            try {
                return TransitionAlphaCompat.getTransitionAlpha(view)
            } catch (e: NoSuchMethodError) {
                transitionAlphaAvailable = false
            }
        }
        return view.alpha
    }

    /**
     * Looks up the private mViewFlags field once by reflection. viewFlagsFetched is set even when
     * the lookup fails, so a missing field is never searched again and later calls do nothing.
     */
    open fun setViewFlagsBits(view: View, flags: Int) {
        if (!viewFlagsFetched) {
            try {
                viewFlagsField = View::class.java.getDeclaredField("mViewFlags")
                viewFlagsField?.isAccessible = true
            } catch (e: NoSuchFieldException) {
                Log.i("ViewUtilsApi19", "fetchViewFlagsField: ")
            }

            viewFlagsFetched = true
        }
        val field = viewFlagsField
        if (field != null) {
            try {
                // Worked example: current 0x14 with flags 0x8 gives 0x10 or 0x8 = 0x18. Bits of
                // flags outside 0xC are OR-ed in too, and an IllegalAccessException leaves the
                // view unchanged.
                val currentFlags = field.getInt(view)
                // Clear the visibility bits (0xC) and apply the new ones
                viewFlagsField!!.setInt(view, flags or (currentFlags and 0xC.inv()))
            } catch (ignored: IllegalAccessException) {
            }
        }
    }

    /**
     * Uses the same one-way fallback as getTransitionAlpha; once it is unavailable, the value is
     * written to the ordinary alpha.
     */
    open fun setTransitionAlpha(view: View, alpha: Float) {
        if (transitionAlphaAvailable) {
            try {
                TransitionAlphaCompat.setTransitionAlpha(view, alpha)
                return
            } catch (e: NoSuchMethodError) {
                transitionAlphaAvailable = false
            }
        }
        view.alpha = alpha
    }

    companion object {
        @JvmField
        var transitionAlphaAvailable: Boolean = true

        @JvmField
        var viewFlagsFetched: Boolean = false

        @JvmField
        var viewFlagsField: Field? = null

        @JvmField
        val resumeToken: WrappedText = WrappedText("RESUME_TOKEN", 3)

        @JvmField
        val removedTask: WrappedText = WrappedText("REMOVED_TASK", 3)

        @JvmField
        val closedEmpty: WrappedText = WrappedText("CLOSED_EMPTY", 3)

        @JvmField
        val flags: BooleanArray = BooleanArray(3)

        /**
         * Identity sentinel returned by updateThreadContext when the context has no thread
         * elements; restoreThreadContext then returns at once.
         */
        @JvmField
        val noThreadElements: WrappedText = WrappedText("NO_THREAD_ELEMENTS", 3)

        @JvmStatic
        suspend fun <T> Task<T>.await(): T {
            // fast path
            if (isComplete) {
                // A finished task is resolved without suspending: its exception is rethrown as is,
                // cancellation becomes CancellationException, and otherwise its result is
                // returned.
                val e = exception
                return if (e != null) {
                    throw e
                } else if (isCanceled) {
                    throw CancellationException("Task $this was cancelled normally.")
                } else {
                    result
                }
            }
            // An unfinished task suspends the coroutine; the continuation is handed to the
            // completion listener, which runs on ResumeExecutor.instance.
            return suspendCancellableCoroutine { cont ->
                addOnCompleteListener(ResumeExecutor.instance, QuickResponseSelectListener(cont, 28))
            }
        }

        @JvmStatic
        fun createChannel(
            capacity: Int,
            onBufferOverflow: OverflowPolicy,
            mask: Int,
        ): ChannelImpl {
            var overflow: OverflowPolicy = onBufferOverflow
            // Bit 2 of mask overrides the passed policy with SUSPEND.
            if (mask and 2 != 0) {
                overflow = OverflowPolicy.SUSPEND
            }
            // Capacity codes: -2 buffered with the default size, -1 conflated, 0 rendezvous,
            // Int.MAX_VALUE unlimited; any other value is a plain buffer size. For example, 5 with
            // DROP_OLDEST gives OverflowChannel(5, DROP_OLDEST).
            return when (capacity) {
                // buffered with the default capacity
                -2 ->
                    if (overflow == OverflowPolicy.SUSPEND) {
                        val emptyMarker: Any = ChannelImpl.EMPTY
                        val defaultCapacity: Int = ChannelConfig.DEFAULT_BUFFER
                        ChannelImpl(defaultCapacity, null)
                    } else {
                        // A default-size buffer with a dropping policy becomes a one-slot overflow
                        // channel.
                        OverflowChannel(1, overflow, null)
                    }

                // conflated
                -1 ->
                    if (overflow != OverflowPolicy.SUSPEND) {
                        throw IllegalArgumentException(
                            "CONFLATED capacity cannot be used with non-default onBufferOverflow"
                        )
                    } else {
                        // Conflated keeps a single slot where each new value replaces the old one;
                        // any policy other than SUSPEND was rejected above.
                        OverflowChannel(1, OverflowPolicy.DROP_OLDEST, null)
                    }

                0 ->
                    if (overflow == OverflowPolicy.SUSPEND) {
                        ChannelImpl(0, null)
                    } else {
                        // A rendezvous channel cannot drop values, so a dropping policy turns it
                        // into a one-slot overflow channel.
                        OverflowChannel(1, overflow, null)
                    }

                // An unlimited channel never overflows, so the policy is ignored.
                Int.MAX_VALUE -> ChannelImpl(Int.MAX_VALUE, null)

                else ->
                    if (overflow == OverflowPolicy.SUSPEND) {
                        ChannelImpl(capacity, null)
                    } else {
                        OverflowChannel(capacity, overflow, null)
                    }
            }
        }

        @JvmStatic
        fun srgbToLinear(f: Float): Float {
            // sRGB decoding: linear below 0.04045 (0.04 gives about 0.0031); above it a 2.4 power,
            // so 0.5 gives about 0.214.
            return if (f <= 0.04045f) f / 12.92f
            else {
                ((f + 0.055f) / 1.055f).toDouble().pow(2.4f.toDouble()).toFloat()
            }
        }

        /**
         * Width and height are the two unsigned 16-bit values read after the first 16 bytes of the
         * slice; the byte order is the one ByteReader.readU16 uses.
         */
        @JvmStatic
        fun readImageSize(imageData: ImageData): ImageSize {
            val reader = ByteReader(imageData.data, imageData.offset, imageData.length)
            reader.skip(8)
            reader.skip(4)
            reader.skip(4)
            val width: Int = reader.readU16()
            val height: Int = reader.readU16()
            return ImageSize(width, height, null)
        }

        @JvmStatic
        fun linearToSrgb(f: Float): Float {
            // Inverse of srgbToLinear: 0.214 maps back to about 0.500, and values at or below
            // 0.0031308 are scaled linearly by 12.92.
            return if (f <= 0.0031308f) f * 12.92f
            else (f.toDouble().pow((1.0f / 2.4f).toDouble()) * 1.055f - 0.055f).toFloat()
        }

        /**
         * The returned holder is linked to its future before the listener is registered. If
         * registration throws, the future fails with that exception and the holder is still
         * returned.
         */
        @JvmStatic
        fun asListenableFuture(deferred: WrappedDeferred): ListenableFutureHolder {
            val holder = DeferredHolder()
            holder.cause = PendingFuture()
            val futureHolder = ListenableFutureHolder(holder)
            holder.value = futureHolder
            holder.type = ScaledRange::class.java
            try {
                deferred.invokeOnDeferred(false, true, ListenerNode(1, holder, deferred))
                holder.type = "Deferred.asListenableFuture"
            } catch (e: Exception) {
                futureHolder.future.setException(e)
            }
            return futureHolder
        }

        @JvmStatic
        fun readTypeface(pi: FontReader): Typeface? {
            // Weight, width and slant are packed into a single value
            val styleBits = pi.readInt32()
            // Worked example: styleBits 0x01900502 gives weight 0x0190 = 400, width 5 and slant 2.
            val weight = styleBits ushr 16 and 0xffff
            val width = styleBits ushr 8 and 0xff
            val slant = styleBits and 0xff
            var primaryField: NumericField? = null
            var shouldScaleIndex: String? = null
            var nameErrorType: String? = null
            var fontStretch: String? = null
            var secondaryField: NumericField? = null
            var level: Float? = null
            var acceleration: Float? = null
            var radius: Float? = null
            var threshold: Float? = null
            var freq: ArrayList<FontCoordinate>? = null
            var entry: SigEvtBounds? = null
            // Reads tagged records until tag 0xff or an unknown tag. String tags carry a length
            // byte first; tags 249, 251 and 252 are read and discarded; a repeated tag keeps its
            // last value, and tag 250 replaces the whole coordinate list.
            loop@ while (true) {
                when (pi.readU8()) {
                    1 -> shouldScaleIndex = pi.readString(pi.readU8())
                    4 -> nameErrorType = pi.readString(pi.readU8())
                    6 -> fontStretch = pi.readString(pi.readU8())
                    16 -> level = pi.readFloat()
                    17 -> acceleration = pi.readFloat()
                    18 -> radius = pi.readFloat()
                    19 -> threshold = pi.readFloat()
                    248 -> {
                        val n = pi.readU8()
                        secondaryField = NumericField(n)
                    }
                    249 -> {
                        val n = pi.readU8()
                        repeat(n) {
                            pi.readU8()
                            pi.readInt32()
                        }
                    }
                    250 -> {
                        val n = pi.readU8()
                        val coordinates = ArrayList<FontCoordinate>()
                        freq = coordinates
                        repeat(n) {
                            coordinates.add(FontCoordinate(pi.readInt32(), pi.readFloat()))
                        }
                    }
                    251 -> {
                        val n = pi.readU8()
                        repeat(n) {
                            pi.skipValue()
                        }
                    }
                    252 -> pi.readU8()
                    253 -> {
                        val n = pi.readU8()
                        primaryField = NumericField(n)
                    }
                    0xff -> {
                        val n = pi.readU8()
                        // A u8 is never negative, so this holds for any nonzero count; a zero
                        // count ends the loop without an entry.
                        if (Integer.compareUnsigned(n, 0) > 0) {
                            entry = pi.readValue(n)
                        }
                        break@loop
                    }
                    else -> break@loop
                }
            }
            // Returns a typeface only if tag 1 supplied a name and tag 0xff supplied an entry. The
            // 0xffffffffL masks widen the values to longs read as unsigned.
            return if (shouldScaleIndex == null || entry == null) {
                null
            } else {
                Typeface(
                    shouldScaleIndex,
                    nameErrorType,
                    fontStretch,
                    FontStyle(
                        weight.toLong() and 0xffffffffL,
                        width.toLong() and 0xffffffffL,
                        slant.toLong() and 0xffffffffL,
                    ),
                    primaryField?.let { it.value.toLong() and 0xffffffffL },
                    level,
                    acceleration,
                    radius,
                    threshold,
                    secondaryField?.let { it.value.toLong() and 0xffffffffL },
                    freq,
                    entry.image as ImageData,
                    entry.name as String,
                )
            }
        }

        @JvmStatic
        fun measureMatchParent(
            container: LayoutContainer,
            system: ConstraintMeasurer,
            widget: ConstraintWidgetMeasure,
        ) {
            // -1 marks a dimension as not measured here; 2 is written below when this pass sets
            // it.
            widget.measuredWidth = -1
            widget.measuredHeight = -1
            val parentHorizontal: DimensionBehavior = container.dimensionBehaviours[0]
            val behaviours = widget.dimensionBehaviours
            // Horizontal stretching happens only when the parent width is not WRAP_CONTENT and the
            // widget asks for MATCH_PARENT.
            if (parentHorizontal != DimensionBehavior.WRAP_CONTENT && behaviours[0] == DimensionBehavior.MATCH_PARENT
            ) {
                val start = widget.horizontalStart
                val startMargin = start.margin
                val end = widget.horizontalEnd
                // Worked example: parent width 500, margins 10 and 20 give endPosition 480 and a
                // width of 470; if minHorizontal is 480, the width is raised to 480.
                val endPosition = container.getWidth() - end.margin
                start.resolved = system.resolveSize(start)
                end.resolved = system.resolveSize(end)
                system.applyMeasure(start.resolved, startMargin)
                system.applyMeasure(end.resolved, endPosition)
                widget.measuredWidth = 2
                widget.horizontalSize = startMargin
                widget.horizontalAlignedSize = endPosition - startMargin
                if (widget.horizontalAlignedSize < widget.minHorizontal) {
                    widget.horizontalAlignedSize = widget.minHorizontal
                }
            }
            if (container.dimensionBehaviours[1] != DimensionBehavior.WRAP_CONTENT &&
                behaviours[1] == DimensionBehavior.MATCH_PARENT
            ) {
                val start = widget.verticalStart
                val startMargin = start.margin
                val end = widget.verticalEnd
                val endPosition = container.height - end.margin
                start.resolved = system.resolveSize(start)
                end.resolved = system.resolveSize(end)
                system.applyMeasure(start.resolved, startMargin)
                system.applyMeasure(end.resolved, endPosition)
                // The baseline is placed minVertical below the start margin when a minimum height
                // is set or visibility is 8, View.GONE's value.
                if (widget.minVertical > 0 || widget.visibility == 8) {
                    val baseline = widget.baselineRef
                    baseline.resolved = system.resolveSize(baseline)
                    system.applyMeasure(
                        baseline.resolved,
                        widget.minVertical + startMargin,
                    )
                }
                widget.measuredHeight = 2
                widget.verticalSize = startMargin
                widget.verticalAligned = endPosition - startMargin
                // The vertical size is clamped to minVerticalSize, not to the minVertical used for
                // the baseline above.
                if (widget.verticalAligned < widget.minVerticalSize) {
                    widget.verticalAligned = widget.minVerticalSize
                }
            }
        }

        /**
         * Behaves like the null checks in AppUtils, with the caller's message used as is; only
         * frames of AppUtils are trimmed from the trace.
         */
        @JvmStatic
        fun throwIfNull(value: Any?, message: String) {
            if (value == null) {
                val e = NullPointerException(message)
                sanitizeStackTrace(e, AppUtils::class.java.name)
                throw e
            }
        }

        @JvmStatic
        fun clamp(value: Float, minimum: Float, maximum: Float): Float {
            // A NaN value fails both comparisons and is returned unchanged; for example clamp(5f,
            // 0f, 3f) is 3f.
            if (value < minimum) {
                return minimum
            }
            if (value > maximum) {
                return maximum
            }
            return value
        }

        @JvmStatic
        fun compare(first: Int, second: Int): Int {
            // Gives the same -1, 0, 1 as Integer.compare.
            return if (first < second) -1 else if (first == second) 0 else 1
        }

        @JvmStatic
        fun clamp(value: Int, minimum: Int, maximum: Int): Int {
            if (value < minimum) {
                return minimum
            }
            if (value > maximum) {
                return maximum
            }
            return value
        }

        @JvmStatic
        @Throws(IOException::class)
        fun deflate(data: ByteArray): ByteArray {
            // Level 1 is Deflater's fastest setting, and the output carries the zlib header that
            // inflateStream's default Inflater expects. Closing a DeflaterOutputStream does not
            // end a deflater passed to it, so end() in finally frees the native memory.
            val deflater = Deflater(1)
            try {
                val output = ByteArrayOutputStream()
                DeflaterOutputStream(
                    output, deflater
                ).use { defl -> defl.write(data) }
                return output.toByteArray()
            } finally {
                deflater.end()
            }
        }

        @JvmStatic
        suspend fun awaitResult() {
            // Unlike AppUtils.awaitResult, which only yields, this suspends and gives the
            // continuation to the context's ResumeScheduler, or to DefaultScheduler when there is
            // none; it resumes only when that scheduler resumes it.
            suspendCancellableCoroutine<Unit> { cont ->
                val element = cont.context[InterceptorKey.instance]
                val scheduler = element as? ResumeScheduler
                (scheduler ?: DefaultScheduler.instance).schedule(cont)
            }
        }

        @JvmStatic
        fun computeScrollOffset(
            state: RecyclerState,
            orientation: OrientationMetrics,
            startChild: View?,
            endChild: View?,
            layoutManager: RecyclerView.LayoutManager,
            smoothScrollbar: Boolean,
            reverseLayout: Boolean,
        ): Int {
            // An empty layout, no items, or a missing edge child yields 0 for the offset.
            if (layoutManager.childCount == 0 || state.itemCount == 0 || startChild == null || endChild == null) {
                return 0
            }
            val minPosition = min(layoutManager.getPosition(startChild), layoutManager.getPosition(endChild))
            val maxPosition = max(layoutManager.getPosition(startChild), layoutManager.getPosition(endChild))
            // Worked example: 100 items with positions 10 to 14 visible give 10 items before, or
            // 100 - 14 - 1 = 85 when the layout is reversed.
            val itemsBefore = if (reverseLayout) {
                max(0, state.itemCount - maxPosition - 1)
            } else {
                max(0, minPosition)
            }
            if (!smoothScrollbar) {
                return itemsBefore
            }
            val laidOutArea = (abs(
                orientation.getDecoratedEnd(endChild) - orientation.getDecoratedStart(startChild)
            )).toFloat()
            val itemRange = abs(
                layoutManager.getPosition(startChild) - layoutManager.getPosition(endChild)
            ) + 1
            // Continuing the example: a span from -20 to 480 is 500 px over 5 items, so 100 px
            // each; 10 * 100 + (0 - (-20)) = 1020.
            return (itemsBefore * (laidOutArea / itemRange) + (orientation.startAfterPadding - orientation.getDecoratedStart(
                startChild
            ))).roundToInt()
        }

        @JvmStatic
        fun computeScrollItemCount(
            state: RecyclerState,
            orientation: OrientationMetrics,
            startChild: View?,
            endChild: View?,
            layoutManager: RecyclerView.LayoutManager,
            smoothScrollbar: Boolean,
        ): Int {
            if (layoutManager.childCount == 0 || state.itemCount == 0 || startChild == null || endChild == null) {
                return 0
            }
            // Without smooth scrolling the value is the number of visible positions, for example 5
            // for 10 through 14.
            if (!smoothScrollbar) {
                return abs(
                    layoutManager.getPosition(startChild)
                            - layoutManager.getPosition(endChild)
                ) + 1
            }
            val extent = orientation.getDecoratedEnd(endChild) - orientation.getDecoratedStart(startChild)
            // With smooth scrolling it is the visible pixel span capped at the total space; a span
            // of 500 with 480 of space gives 480.
            return min(orientation.totalSpace, extent)
        }

        @JvmStatic
        fun computeScrollExtent(
            state: RecyclerState,
            orientation: OrientationMetrics,
            startChild: View?,
            endChild: View?,
            layoutManager: RecyclerView.LayoutManager,
            smoothScrollbar: Boolean,
        ): Int {
            if (layoutManager.childCount == 0 || state.itemCount == 0 || startChild == null || endChild == null) {
                return 0
            }
            if (!smoothScrollbar) {
                // Without smooth scrolling the value is simply the total item count.
                return state.itemCount
            }
            val laidOutArea =
                (orientation.getDecoratedEnd(endChild)
                        - orientation.getDecoratedStart(startChild)).toFloat()
            val itemRange = abs(
                layoutManager.getPosition(startChild)
                        - layoutManager.getPosition(endChild)
            ) + 1
            // Scales the average visible item size to all items: 500 px over 5 items with 100
            // items gives 10000.
            return ((laidOutArea / itemRange) * state.itemCount).toInt()
        }

        @JvmStatic
        fun interpolateColor(fraction: Float, startColor: Int, endColor: Int): Int {
            // Identical colours, or a fraction at or beyond 0 or 1, return an input colour
            // exactly, with no rounding from the conversions.
            if (startColor == endColor) return startColor
            when {
                fraction <= 0.0f -> return startColor
                fraction >= 1.0f -> return endColor
                else -> {
                    // Interpolate in linear space, then convert back to sRGB
                    val startAlpha = ((startColor shr 24) and 0xFF) / 255.0f
                    // Channels are ARGB bytes scaled to 0..1; alpha stays as is, while RGB is
                    // converted to linear, so 128 becomes 0.502 and then about 0.216.
                    val startRed = srgbToLinear(((startColor shr 16) and 0xFF) / 255.0f)
                    val startGreen = srgbToLinear(((startColor shr 8) and 0xFF) / 255.0f)
                    val startBlue = srgbToLinear((startColor and 0xFF) / 255.0f)
                    val endRed = srgbToLinear(((endColor shr 16) and 0xFF) / 255.0f)
                    val endGreen = srgbToLinear(((endColor shr 8) and 0xFF) / 255.0f)
                    val endBlue = srgbToLinear((endColor and 0xFF) / 255.0f)

                    val alpha = ScaledRange.scaleOffset(((endColor shr 24) and 0xFF) / 255.0f, startAlpha, fraction, startAlpha)
                    val red = ScaledRange.scaleOffset(endRed, startRed, fraction, startRed)
                    val green = ScaledRange.scaleOffset(endGreen, startGreen, fraction, startGreen)
                    val blue = ScaledRange.scaleOffset(endBlue, startBlue, fraction, startBlue)

                    val redSrgb = linearToSrgb(red) * 255.0f
                    val greenSrgb = linearToSrgb(green) * 255.0f
                    val blueSrgb = linearToSrgb(blue) * 255.0f
                    // Each channel is rounded back to 0..255 and repacked as ARGB.
                    return ((alpha * 255.0f).roundToInt() shl 24) or (redSrgb.roundToInt() shl 16) or (greenSrgb.roundToInt() shl 8) or blueSrgb.roundToInt()
                }
            }
        }

        @JvmStatic
        fun hasFlag(value: Int, flag: Int): Boolean =
            (value and flag) == flag

        @JvmStatic
        fun observeWithDefaults(
            observer: ConstraintObserver,
            flag: Boolean,
            options: ObserverOptions,
            mask: Int,
        ): ObserverResult {
            // Bit 1 of mask forces the first argument to false whatever flag is; bit 2 sets the
            // second argument.
            val first: Boolean = if (mask and 1 != 0) {
                false
            } else {
                flag
            }
            val second: Boolean = mask and 2 != 0
            return (observer as ConstraintObserverImpl).invoke(first, second, options)
        }

        @JvmStatic
        fun Context.initNotificationDelegation() {
            // Runs once: a stored true flag skips all later calls.
            if (CoreHelpers.getPreferences(this).getBoolean("proxy_notification_initialized", false)) {
                return
            }
            val shouldEnableByDefault =
                try {
                    val applicationContext = applicationContext
                    val packageManager = applicationContext.packageManager
                    val applicationInfo =
                        packageManager?.getApplicationInfo(
                            applicationContext.packageName,
                            PackageManager.GET_META_DATA
                        )

                    // Delegation defaults to true when the manifest meta-data key is missing or
                    // the package lookup fails.
                    applicationInfo?.metaData
                        ?.takeIf { it.containsKey("firebase_messaging_notification_delegation_enabled") }
                        ?.getBoolean("firebase_messaging_notification_delegation_enabled")
                        ?: true
                } catch (e: PackageManager.NameNotFoundException) {
                    true
                }

            // Below Android Q nothing is run; from Q on, ProxyNotificationTask runs at once on
            // this thread with the resolved default and a completion source.
            if (!PlatformVersion.isAtLeastQ()) {
                Tasks.forResult<Void>(null)
            } else {
                val source = TaskCompletionSource<Void>()
                ProxyNotificationTask(this, shouldEnableByDefault, source).run()
                source.task
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readLittleEndianLong(size: Int, stream: InputStream): Long {
            val bytes: ByteArray = readFully(size, stream)
            var result: Long = 0
            var index = 0
            // Byte i lands at bit 8*i, so bytes [0x34, 0x12] give 0x1234. Masking with 0xff stops
            // 0xFF from being sign-extended to -1; sizes above 8 wrap the shift, since a Long
            // shift uses only its low 6 bits.
            while (index < size) {
                result += (bytes[index].toInt() and 0xff).toLong() shl (index * 8)
                index++
            }
            return result
        }

        @JvmStatic
        fun toPorterDuffMode(mode: CompositeMode?): PorterDuff.Mode? {
            if (mode == null) {
                return null
            }
            // PLUS and MODULATE map to ADD and MULTIPLY; any other mode without a mapping here
            // gives null.
            return when (mode) {
                CompositeMode.CLEAR -> PorterDuff.Mode.CLEAR
                CompositeMode.SRC -> PorterDuff.Mode.SRC
                CompositeMode.DST -> PorterDuff.Mode.DST
                CompositeMode.SRC_OVER -> PorterDuff.Mode.SRC_OVER
                CompositeMode.DST_OVER -> PorterDuff.Mode.DST_OVER
                CompositeMode.SRC_IN -> PorterDuff.Mode.SRC_IN
                CompositeMode.DST_IN -> PorterDuff.Mode.DST_IN
                CompositeMode.SRC_OUT -> PorterDuff.Mode.SRC_OUT
                CompositeMode.DST_OUT -> PorterDuff.Mode.DST_OUT
                CompositeMode.SRC_ATOP -> PorterDuff.Mode.SRC_ATOP
                CompositeMode.DST_ATOP -> PorterDuff.Mode.DST_ATOP
                CompositeMode.XOR -> PorterDuff.Mode.XOR
                CompositeMode.PLUS -> PorterDuff.Mode.ADD
                CompositeMode.MODULATE -> PorterDuff.Mode.MULTIPLY
                CompositeMode.SCREEN -> PorterDuff.Mode.SCREEN
                CompositeMode.OVERLAY -> PorterDuff.Mode.OVERLAY
                CompositeMode.DARKEN -> PorterDuff.Mode.DARKEN
                CompositeMode.LIGHTEN -> PorterDuff.Mode.LIGHTEN
                else -> null
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readFully(size: Int, stream: InputStream): ByteArray {
            val result = ByteArray(size)
            var offset = 0
            // read may return fewer bytes than asked, so the loop continues until size bytes are
            // in; end of stream first throws IllegalStateException, and size 0 returns an empty
            // array without reading.
            while (offset < size) {
                val read = stream.read(result, offset, size - offset)
                if (read < 0) {
                    throw IllegalStateException(ScaledRange.concatNumber(size, "Not enough bytes to read: "))
                }
                offset += read
            }
            return result
        }

        @JvmStatic
        @Throws(IOException::class)
        fun inflateStream(stream: FileInputStream, compressedSize: Int, uncompressedSize: Int): ByteArray {
            val inflater = Inflater()
            val result: ByteArray
            try {
                result = ByteArray(uncompressedSize)
                val b = ByteArray(2048)
                var totalBytesRead = 0
                var outputOffset = 0
                // Reads the stream in 2048-byte chunks into a fixed output buffer of
                // uncompressedSize. The loop stops when the data is finished, a dictionary is
                // needed, or compressedSize bytes have been read.
                while (!inflater.finished() && !inflater.needsDictionary() && totalBytesRead < compressedSize) {
                    val read = stream.read(b)
                    if (read < 0) {
                        throw IllegalStateException(
                            "Invalid zip data. Stream ended after $totalBytesRead bytes. Expected $compressedSize bytes"
                        )
                    }
                    inflater.setInput(b, 0, read)
                    val toRead = uncompressedSize - outputOffset
                    try {
                        outputOffset += inflater.inflate(result, outputOffset, toRead)
                        totalBytesRead += read
                    } catch (e: DataFormatException) {
                        throw IllegalStateException(e.message)
                    }
                }
                // Afterwards exactly compressedSize bytes must have been read and the inflater
                // must be finished, or an IllegalStateException is thrown.
                if (totalBytesRead != compressedSize) {
                    throw IllegalStateException(
                        "Didn't read enough bytes during decompression. " +
                                "expected=" + compressedSize + " actual=" + totalBytesRead
                    )
                }
                check(inflater.finished()) { "Inflater did not finish" }
            } finally {
                inflater.end()
            }
            return result
        }

        @JvmStatic
        fun restoreThreadContext(context: ResultTransformer, state: Any?) {
            // state must be the value returned by updateThreadContext. The sentinel means there is
            // nothing to restore, and a single non-holder state belongs to the one element found
            // by the restoreState fold.
            if (state === noThreadElements) return
            if (state !is ThreadContextHolder) {
                val element = context.transform(null, ContextFolds.restoreState)
                throwIfNull(element, "null cannot be cast to non-null type kotlinx.coroutines.ThreadContextElement<kotlin.Any?>")
                (element as ThreadContextElement<Any?>).restoreThreadContext(context, state)
                return
            }
            val elements = state.elements
            val last = elements.size - 1
            // Restored in reverse order of the updates, last element first.
            for (index in last downTo 0) {
                val element = elements[index]
                throwIfNull(element, "null cannot be cast to non-null type kotlinx.coroutines.ThreadContextElement<kotlin.Any?>")
                val oldValue = state.values[index]
                (element as ThreadContextElement<Any?>).restoreThreadContext(context, oldValue)
            }
        }

        @JvmStatic
        fun toUnsignedString(radix: Int, value: Long): String =
            if (value >= 0) value.toString(radix)
            else {
                // Unsigned division by the radix without BigInteger
                val radixLong = radix.toLong()
                // Worked example for radix 10 and -1: (2^63-1)/10 shifted left gives
                // 1844674407370955160, the remainder comes out as 15, and since 15 ≥ 10 the result
                // is 1844674407370955161 followed by 5, that is 18446744073709551615.
                val quotient = (value ushr 1) / radixLong shl 1
                val remainder = value - quotient * radixLong
                if (remainder >= radixLong) {
                    (quotient + 1).toString(radix) + (remainder - radixLong).toString(radix)
                } else {
                    quotient.toString(radix) + remainder.toString(radix)
                }
            }

        @JvmStatic
        fun countThreadElements(context: ResultTransformer): Any {
            // Folds the context from 0 with countAll; a null fold result fails the non-null
            // assertion.
            return context.transform(0, ContextFolds.countAll)!!
        }

        @JvmStatic
        fun prefixed(value: Any?, prefix: String?): String {
            // A null prefix turns into the text "null", so prefixed(5, null) is "null5".
            return prefix + value
        }

        @JvmStatic
        fun throwUninitialized(propertyName: String) {
            val message = ScaledRange.concat("lateinit property ", propertyName, " has not been initialized")
            // The exception's trace is trimmed of AppUtils frames before it is thrown.
            val e = LateinitAccessException(message)
            sanitizeStackTrace(e, AppUtils::class.java.name)
            throw e
        }

        @JvmStatic
        fun updateThreadContext(context: ResultTransformer, countOrElement: Any?): Any? {
            var count = countOrElement
            // A null argument means the elements are counted first.
            if (count == null) {
                count = countThreadElements(context)
            }
            val result: Any?
            if (count === 0) {
                result = noThreadElements
            } else {
                result = if (count !is Int) {
                    (count as ThreadContextElement<Any?>).updateThreadContext(context)
                } else {
                    context.transform(ThreadContextHolder(count, context), ContextFolds.updateState)
                }
            }
            return result
        }

        @JvmStatic
        @Throws(IOException::class)
        fun ByteArrayOutputStream.writeLittleEndian(value: Long, size: Int) {
            val buf = ByteArray(size)
            var index = 0
            while (index < size) {
                // Byte i takes bits 8*i through 8*i+7, so 0x1234 with size 2 writes [0x34, 0x12];
                // a size below 8 drops the high bytes.
                buf[index] = (value shr (index * 8) and 0xffL).toInt().toByte()
                index++
            }
            write(buf)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun ByteArrayOutputStream.writeShort(value: Int) {
            // Writes the low 16 bits little-endian: 70000 (0x11170) becomes [0x70, 0x11], and the
            // rest is dropped.
            writeLittleEndian(value.toLong(), 2)
        }
    }
}
