/*
 * Bundles several small adapters behind one class whose kind value picks what value and forNumber
 * return, while the other overrides behave the same for every kind. It opens and closes
 * ParcelFileDescriptors, builds view models through a class's no-argument constructor, and sends
 * each barcode format to its own encoder. It also trims repeated cycles from stack traces. The
 * companion object deletes whole AtomicSpans next to a collapsed cursor, either by characters or
 * by complete code points.
 */
package com.sytedor.phonecontactscall

import android.content.res.AssetFileDescriptor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.text.Editable
import android.text.Selection
import android.text.Spannable
import android.view.inputmethod.InputConnection
import com.sytedor.phonecontactscall.api.IPInfo
import java.io.File
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.EnumMap
import java.util.HashMap
import kotlin.math.max
import retrofit2.Response

/**
 * The kind value picks what value and forNumber return: 10 gives a PooledItem, and 13 and 9 pick
 * their own enum lookups.
 *
 * These are the library parts of the merged CodecHelper (Glide loaders, the ViewModel factory,
 * the barcode encoder dispatch, emoji2 span deletion, Clarity sampling); they need library
 * internals and stay out of the build. The app part, fetchIpInfo, is in CodecHelperApp.kt.
 */
class CodecHelperLibraryParts(
    val kind: Int
) : FileDescriptorOpener, ViewModelCreator, DigestUpdater, LoaderFactory, ValueProvider, Decoder2, Handler2, ItemChangeListener, StackTraceTrimmer, ListResetter, NumberLookup, ResourceCleaner {

    // --- companion functions ---
    companion object {
        /**
         * Lengths below 78 give SimpleViewFinder(1) and all others give SimpleViewFinder(0), so 77
         * gives 1 and 78 gives 0.
         */
        @JvmStatic
        fun forLength(l: Long): ViewFinder = if (l < 78L) SimpleViewFinder(1) else SimpleViewFinder(0)

        @JvmField
        var primaryInstance: CodecHelper? = null
        @JvmField
        var secondaryInstance: CodecHelper? = null
        @JvmField
        var tertiaryInstance: CodecHelper? = null

        /**
         * Deletes every AtomicSpan overlapping the text i units before and i2 units after the
         * caret, widened to whole spans. It returns true only when something was deleted. With
         * cursor set, units are code points; otherwise they are chars.
         */
        @JvmStatic
        fun deleteSpansAroundCursor(
            inputConnection: InputConnection?,
            editable: Editable?,
            i: Int,
            i2: Int,
            cursor: Boolean
        ): Boolean {
            var span: Int
            var span2: Int
            // Null arguments or negative counts return false before the text is read.
            if (editable == null || inputConnection == null || i < 0 || i2 < 0) {
                return false
            }
            val selectionStart = Selection.getSelectionStart(editable)
            val selectionEnd = Selection.getSelectionEnd(editable)
            // Only a collapsed caret is handled; a range selection, or no selection (-1), returns
            // false.
            if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
                return false
            }
            if (cursor) {
                // Walk back over i code points; -1 marks a broken surrogate pair
                var remaining = max(i, 0)
                // The start index moves left from the caret, one char per step.
                span = selectionStart
                if (span < 0 || editable.length < span || remaining < 0) {
                    span = -1
                } else {
                    var afterLowSurrogate = false
                    // Each plain char, or each low surrogate followed by its high surrogate, uses
                    // up one count. In "a😀" with the caret at 3 and i=1, index 2 is a low
                    // surrogate, index 1 is its high surrogate, and span ends at 1.
                    while (remaining != 0) {
                        span--
                        if (span < 0) {
                            // Running past the start clamps to 0, so fewer chars than asked is
                            // allowed, unless a low surrogate is still waiting for its high half.
                            span = if (afterLowSurrogate) -1 else 0
                            break
                        }
                        val c = editable[span]
                        if (afterLowSurrogate) {
                            if (!Character.isHighSurrogate(c)) {
                                span = -1
                                break
                            }
                            remaining--
                            afterLowSurrogate = false
                        } else if (!Character.isSurrogate(c)) {
                            remaining--
                        } else if (Character.isHighSurrogate(c)) {
                            span = -1
                            break
                        } else {
                            afterLowSurrogate = true
                        }
                    }
                }

                // Walk forward over i2 code points; -1 marks a broken surrogate pair
                var remaining2 = max(i2, 0)
                val length = editable.length
                span2 = selectionEnd
                if (span2 < 0 || length < span2 || remaining2 < 0) {
                    span2 = -1
                } else {
                    var afterHighSurrogate = false
                    while (remaining2 != 0) {
                        // Reaching the end stops early; a high surrogate still waiting for its low
                        // half there gives -1.
                        if (span2 >= length) {
                            if (afterHighSurrogate) {
                                span2 = -1
                            }
                            break
                        }
                        val c = editable[span2]
                        if (afterHighSurrogate) {
                            if (!Character.isLowSurrogate(c)) {
                                span2 = -1
                                break
                            }
                            remaining2--
                            span2++
                            afterHighSurrogate = false
                        } else if (!Character.isSurrogate(c)) {
                            remaining2--
                            span2++
                        } else if (Character.isLowSurrogate(c)) {
                            span2 = -1
                            break
                        } else {
                            // A high surrogate moves the index forward and waits for its low
                            // surrogate before the count drops.
                            span2++
                            afterHighSurrogate = true
                        }
                    }
                }

                // A broken pair on either side cancels the whole deletion.
                if (span == -1 || span2 == -1) {
                    return false
                }
            } else {
                // In char mode the range is only clamped to the text, so caret 2 with i=5 starts
                // at 0.
                span = max(selectionStart - i, 0)
                span2 = minOf(selectionEnd + i2, editable.length)
            }
            val satisfiesPredicate: Array<out AtomicSpan>? = editable.getSpans(span, span2, AtomicSpan::class.java)
            if (satisfiesPredicate != null && satisfiesPredicate.isNotEmpty()) {
                for (atomicSpan in satisfiesPredicate) {
                    // Widens the range to cover each overlapping span entirely. Range 3..5 with a
                    // span at 1..4 becomes 1..5.
                    span = minOf(editable.getSpanStart(atomicSpan), span)
                    span2 = max(editable.getSpanEnd(atomicSpan), span2)
                }
                // The batch edit makes the input method see the deletion as a single change.
                inputConnection.beginBatchEdit()
                editable.delete(max(span, 0), minOf(span2, editable.length))
                inputConnection.endBatchEdit()
                return true
            }
            // With no AtomicSpan in range nothing is deleted, even though a range was found.
            return false
        }
    }
    // --- end companion ---

    override fun reset() {}

    override fun getEncoderClass(): Class<*> = ParcelFileDescriptor::class.java

    /**
     * Closes the descriptor given by openFileDescriptor; any other type throws ClassCastException.
     */
    override fun closeResource(`object`: Any?) {
        (`object` as ParcelFileDescriptor).close()
    }

    /**
     * Needs a declared no-argument constructor. Reflection failures are rethrown as
     * RuntimeException naming the class, and a class that is not a ClosableScope fails the cast.
     */
    override fun newViewModel(modelClass: Class<*>): ClosableScope {
        try {
            return modelClass.getDeclaredConstructor().newInstance() as ClosableScope
        } catch (runtimeException: NoSuchMethodException) {
            throw RuntimeException("Cannot create an instance of $modelClass", runtimeException)
        } catch (runtimeException2: InstantiationException) {
            throw RuntimeException("Cannot create an instance of $modelClass", runtimeException2)
        } catch (runtimeException3: IllegalAccessException) {
            throw RuntimeException("Cannot create an instance of $modelClass", runtimeException3)
        }
    }

    /**
     * Converts the class reference to a Java class; the extras are then dropped by
     * createViewModelWithFactory.
     */
    override fun createViewModel(
        modelClass: ClassReference,
        extras: CreationParams
    ): ClosableScope {
        return createViewModelWithFactory(
            ClassMappings.toJavaClass(modelClass), extras)
    }

    /**
     * Each read builds a new object: a PooledItem when kind is 10, otherwise a DigestHolder with a
     * fresh SHA-256 MessageDigest.
     */
    override val value: Any
        get() = when (kind) {
            10 -> PooledItem()
            else -> try {
                DigestHolder(
                    MessageDigest.getInstance("SHA-256")
                )
            } catch (noSuchAlgorithmException: NoSuchAlgorithmException) {
                throw RuntimeException(noSuchAlgorithmException)
            }
        }

    override fun updateDigest(
        bArr: ByteArray,
        obj: Any?,
        messageDigest: MessageDigest
    ) {
    }

    /**
     * The factory supplies a Uri-to-AssetFileDescriptor loader, which is wrapped in
     * DelegatingLoader with 0.
     */
    override fun createFileAdapter(
        factory: DeclinePresenter
    ): ResourceLoader = DelegatingLoader(
        factory.build(Uri::class.java, AssetFileDescriptor::class.java),
        0
    )

    /**
     * Never returns; the failure always propagates to the caller.
     */
    override fun handle(th: FailureException): Any? {
        throw th
    }

    override fun onItemChanged(
        i: Int,
        obj: Any?
    ) {
    }

    /**
     * The descriptor that is returned is released through closeResource.
     */
    override fun openFileDescriptor(file: File): Any? {
        return ParcelFileDescriptor.open(file, 268435456)
    }

    /**
     * Keeps at most 10 back-to-back copies of any repeating cycle of frames. With AB repeated 12
     * times (24 frames), 20 frames come back.
     */
    override fun collapseRepeatedFrames(
        trace: Array<StackTraceElement>
    ): Array<StackTraceElement> {
        val hashMap = HashMap<StackTraceElement, Int>()
        val trace2 = arrayOfNulls<StackTraceElement>(trace.size)

        var indexSrc = 0
        var indexDest = 0
        var pRepeatCountSrc = 1

        while (indexSrc < trace.size) {
            val element = trace[indexSrc]
            // The map holds the latest index at which each frame began a cycle or was copied.
            val iLastOccurrence: Int? = hashMap[element]
            var nextIndex = indexSrc
            var repeated = false

            // A frame seen before may start a repeated cycle of frames
            if (iLastOccurrence != null) {
                // The gap since this frame's last index is the length of the candidate cycle. A B
                // A gives 2.
                val frameCycleLength = indexSrc - iLastOccurrence
                // The cycle must fit in what is left of the trace, and it must match the previous
                // cycle frame for frame.
                if (indexSrc + frameCycleLength <= trace.size) {
                    repeated = true
                    for (i3 in 0 until frameCycleLength) {
                        if (trace[iLastOccurrence + i3] != trace[indexSrc + i3]) {
                            repeated = false
                            break
                        }
                    }
                }
            }

            if (repeated) {
                val frameCycleLength = indexSrc - iLastOccurrence!!
                // The count starts at 1 for the first copy, so 9 more copies are kept and later
                // ones are skipped.
                if (pRepeatCountSrc < 10) {
                    System.arraycopy(trace, indexSrc, trace2, indexDest, frameCycleLength)
                    indexDest += frameCycleLength
                    pRepeatCountSrc++
                }
                // Skips the rest of the cycle whether or not it was copied; the +1 below moves
                // past its end.
                nextIndex = frameCycleLength - 1 + indexSrc
            } else {
                trace2[indexDest++] = trace[indexSrc]
                // Any frame outside a cycle restarts the repeat count.
                pRepeatCountSrc = 1
            }
            hashMap[element] = indexSrc
            indexSrc = nextIndex + 1
        }
        val result = arrayOfNulls<StackTraceElement>(indexDest)
        System.arraycopy(trace2, 0, result, 0, indexDest)
        // When nothing was dropped the original array is returned rather than the copy.
        return if (indexDest < trace.size) result.requireNoNulls() else trace
    }

    override fun createViewModelWithFactory(
        modelClass: Class<*>,
        extras: CreationParams
    ): ClosableScope {
        return newViewModel(modelClass)
    }

    /**
     * Picks an encoder for the format and calls its decode with the same three arguments. UPC_A
     * wraps the same EanUpcEncoder(0) that EAN_13 uses. Formats not listed throw
     * IllegalArgumentException.
     */
    override fun decode(
        str: String,
        format: CodeFormat,
        enumMap: EnumMap<*, *>
    ): BitGrid = when (format) {
        CodeFormat.EAN_8 -> EanUpcEncoder(1)
        CodeFormat.EAN_13 -> EanUpcEncoder(0)
        CodeFormat.QR_CODE -> QrEncoder(17)
        CodeFormat.CODE_39 -> LinearEncoder(2)
        CodeFormat.CODE_93 -> LinearEncoder(3)
        CodeFormat.CODE_128 -> LinearEncoder(1)
        CodeFormat.ITF -> LinearEncoder(0)
        CodeFormat.PDF_417 -> Pdf417Encoder(15)
        CodeFormat.DATA_MATRIX -> MatrixEncoder(23)
        CodeFormat.AZTEC -> MatrixEncoder(12)
        CodeFormat.UPC_A -> UpcAEncoder().also { it.delegate = EanUpcEncoder(0) }
        CodeFormat.UPC_E -> EanUpcEncoder(2)
        CodeFormat.CODABAR -> CodabarEncoder()
        else -> throw IllegalArgumentException("No encoder available for format $format")
    }.decode(str, format, enumMap)

    /**
     * Only MutableList is accepted; any other type throws ClassCastException.
     */
    override fun clearList(obj: Any?) {
        (obj as MutableList<*>).clear()
    }

    /**
     * Kind 13 uses EntryKind, kind 9 uses RecordKind, and every other kind, 10 included, uses
     * ValueKind.
     */
    override fun forNumber(i: Int): NumberedEnum = when (kind) {
        13 -> EntryKind.forNumber(i)
        9 -> RecordKind.forNumber(i)
        else -> ValueKind.forNumber(i)
    }

    fun isSpanHandled(spannable: Spannable): Boolean = false

    /**
     * Picks the source from thresholds on j: j=85 gives PrimarySamplingSource with 1, j=88 gives
     * it with 0, 91 gives Mid, 92 Aniso, 93 Late, and 94 or more gives Fallback. Each one gets
     * this instance.
     */
    fun createContinuation(
        j: Long,
        config: SamplingConfig
    ): SamplingSource = when {
        j < 86L -> PrimarySamplingSource(j, config, this, 1)
        j < 91L -> PrimarySamplingSource(j, config, this, 0)
        j < 92L -> MidSamplingSource(j, config, this)
        j < 93L -> AnisoSamplingSource(j, config, this)
        j < 94L -> LateSamplingSource(j, config, this)
        else -> FallbackSamplingSource(j, config, this)
    }
}
