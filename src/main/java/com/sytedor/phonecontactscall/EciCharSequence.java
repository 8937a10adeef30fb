/*
 * Holds one of several payloads in the shared num and obj fields, with mode telling which one.
 * With mode 4 the string constructor turns text into an int array of byte or character codes plus
 * ECI and FNC1 markers, and the CharSequence methods read that array. Mode 1 compresses bitmaps
 * with obj as the format and num as the quality. Mode 5 keeps a list of assignments capped at num,
 * and createDefault holds a Mode for createSegment. Every method casts obj to the type its mode
 * stores, so it may only be called on an instance built for that mode.
 */
package com.sytedor.phonecontactscall;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.lang.reflect.Array;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EciCharSequence implements EciSequence, ResourceConverter {
    /**
     * Role selector; toString formats the code array only when this is 4.
     */
    public final int mode;
    /**
     * FNC1 character, JPEG quality or list cap, depending on mode.
     */
    public int num;
    /**
     * int code array, compress format, assignment list or Mode, depending on mode.
     */
    public Serializable obj;

    // Values 256..999 mark an ECI (value + 256), 1000 marks the FNC1 character.
    public EciCharSequence(String str, Charset charset, int fnc1) {
        this.mode = 4;
        this.num = fnc1;
        EncoderSet encoderSet = new EncoderSet(str, charset, fnc1);
        CharsetEncoder[] encoders = encoderSet.encoders;
        // A single encoder needs no ECI markers, so each code is the char value itself, with the
        // FNC1 char replaced by 1000.
        if (encoders.length == 1) {
            int[] codes = new int[str.length()];
            this.obj = codes;
            for (int index = 0; index < codes.length; index++) {
                char charAt = str.charAt(index);
                if (charAt == fnc1) {
                    charAt = 1000;
                }
                codes[index] = charAt;
            }
        } else {
            int length = str.length();
            // trellis[p][e] keeps the cheapest node that has encoded the first p chars and ends in
            // encoder e; row length then holds the complete encodings.
            EncodingNode[][] trellis = (EncodingNode[][]) Array.newInstance(EncodingNode.class, length + 1, encoders.length);
            fillTrellis(str, encoderSet, trellis, 0, null, fnc1);
            for (int position = 1; position <= length; position++) {
                for (int index = 0; index < encoders.length; index++) {
                    EncodingNode node = trellis[position][index];
                    // The last row is not extended, and a null cell means no encoder path reaches
                    // that state.
                    if (node != null && position < length) {
                        fillTrellis(str, encoderSet, trellis, position, node, fnc1);
                    }
                }
                // Row p-1 is not read again once row p is extended; its nodes stay reachable
                // through the previous links of later nodes.
                for (int index = 0; index < encoders.length; index++) {
                    trellis[position - 1][index] = null;
                }
            }
            EncodingNode best = null;
            int minCost = Integer.MAX_VALUE;
            for (int index = 0; index < encoders.length; index++) {
                EncodingNode node = trellis[length][index];
                // Strict < keeps the lowest encoder index when costs tie.
                if (node != null && node.cost < minCost) {
                    best = node;
                    minCost = best.cost;
                }
            }
            // Some character could be encoded by no encoder, so no path reaches the end.
            if (best == null) {
                throw new IllegalStateException("Failed to encode \"" + str + "\"");
            }
            ArrayList<Integer> values = new ArrayList<>();
            EncodingNode current = best;
            // Walks back from the last char to the first, inserting at index 0 so the values come
            // out in forward order.
            while (current != null) {
                int encoderIndex = current.encoderIndex;
                char c = current.character;
                if (c == 1000) {
                    values.add(0, 1000);
                } else {
                    byte[] bytes = ("" + c).getBytes(encoders[encoderIndex].charset());
                    // Bytes go in last to first, which keeps their order after each insert at
                    // index 0.
                    for (int byteIndex = bytes.length - 1; byteIndex >= 0; byteIndex--) {
                        values.add(0, bytes[byteIndex] & 255);
                    }
                }
                current = current.previous;
                // Before the first char the encoder counts as index 0, so a leading ECI appears
                // only when the first char uses another encoder; for chars encoded by 0,0,1 the
                // result is the bytes of char 1, the bytes of char 2, the ECI of encoder 1, then
                // the bytes of char 3.
                int previousIndex = current == null ? 0 : current.encoderIndex;
                // Emit an ECI marker wherever the encoder changes
                if (previousIndex != encoderIndex) {
                    // Stored as the ECI value plus 256 so it stays apart from the byte values
                    // 0..255.
                    values.add(0, CharacterSetECI.getCharacterSetECI(encoders[encoderIndex].charset()).getValue() + 256);
                }
            }
            int size = values.size();
            int[] codes = new int[size];
            for (int index = 0; index < size; index++) {
                codes[index] = values.get(index);
            }
            this.obj = codes;
        }
    }

    /**
     * Extends one path to position+1, trying the fixed encoder alone when it can take the char and
     * every encoder otherwise.
     */
    public static void fillTrellis(String str, EncoderSet encoderSet, EncodingNode[][] trellis, int position, EncodingNode previous, int fnc1) {
        char charAt = str.charAt(position);
        int length = encoderSet.encoders.length;
        int index = encoderSet.fixedIndex;
        // No fixed encoder, so every encoder is tried.
        if (index < 0) {
            index = 0;
        } else if (charAt != fnc1 && !encoderSet.canEncode(charAt, index)) {
            index = 0;
        } else {
            length = index + 1;
        }
        while (index < length) {
            // The FNC1 char is accepted by every encoder tried.
            if (charAt == fnc1 || encoderSet.canEncode(charAt, index)) {
                EncodingNode node = new EncodingNode(charAt, encoderSet, index, previous, fnc1);
                int next = position + 1;
                EncodingNode existing = trellis[next][index];
                // Only a strictly cheaper node replaces the one already stored.
                if (existing == null || node.cost < existing.cost) {
                    trellis[next][index] = node;
                }
            }
            index++;
        }
    }

    /**
     * Mode 0 instance whose obj is Mode.DEFAULT, the only kind of value createSegment can read.
     */
    public static EciCharSequence createDefault() {
        EciCharSequence sequence = new EciCharSequence(0);
        sequence.obj = Mode.DEFAULT;
        return sequence;
    }

    /**
     * Checks bounds, then rejects non-ECI codes; otherwise it removes the 256 offset.
     */
    @Override
    public int getEciValue(int i) {
        if (i >= 0) {
            Serializable serializable = this.obj;
            if (i < ((int[]) serializable).length) {
                if (isEci(i)) {
                    return ((int[]) serializable)[i] - 256;
                }
                throw new IllegalArgumentException("value at " + i + " is not an ECI but a character");
            }
        }
        throw new IndexOutOfBoundsException(String.valueOf(i));
    }

    /**
     * Throws IndexOutOfBoundsException for a negative or too large index instead of returning
     * false.
     */
    @Override
    public boolean isEci(int i) {
        if (i >= 0) {
            Serializable serializable = this.obj;
            if (i < ((int[]) serializable).length) {
                int[] codes = (int[]) serializable;
                return codes[i] > 255 && codes[i] <= 999;
            }
        }
        throw new IndexOutOfBoundsException(String.valueOf(i));
    }

    /**
     * Mode 1 sets JPEG at quality 100 and mode 5 an empty list capped at 128; any other mode
     * leaves obj null and num 0.
     */
    public EciCharSequence(int i) {
        this.mode = i;
        if (i == 1) {
            this.obj = Bitmap.CompressFormat.JPEG;
            this.num = 100;
        } else if (i != 5) {
        } else {
            this.obj = new ArrayList();
            this.num = 128;
        }
    }

    public SegmentResult createSegment() {
        return new SegmentResult(this.num, (Mode) this.obj);
    }

    /**
     * The first argument is num and the last is mode.
     */
    public EciCharSequence(int i, Serializable serializable, int i2) {
        this.mode = i2;
        this.num = i;
        this.obj = serializable;
    }

    /**
     * Clears the list first, so each call replaces the assignments; with num 128 and 130 entries
     * only the first 128 are kept.
     */
    public synchronized boolean addAssignments(List list) {
        ((ArrayList) this.obj).clear();
        if (list.size() <= this.num) {
            return ((ArrayList) this.obj).addAll(list);
        }
        Log.w("FirebaseCrashlytics", "Ignored 0 entries when adding rollout assignments. Maximum allowable: " + this.num, null);
        List subList = list.subList(0, this.num);
        return ((ArrayList) this.obj).addAll(subList);
    }

    /**
     * Returns a copy, so later calls to addAssignments do not change a list already handed out.
     */
    public synchronized List getAssignments() {
        return Collections.unmodifiableList(new ArrayList((ArrayList) this.obj));
    }

    /**
     * True when the i2 codes starting at i all exist and none is an ECI; with 5 codes, i 3 and i2
     * 3 it returns false because index 5 is out of range.
     */
    public boolean isCharRun(int i, int i2) {
        if (i + i2 - 1 >= ((int[]) this.obj).length) {
            return false;
        }
        for (int i3 = 0; i3 < i2; i3++) {
            if (isEci(i + i3)) {
                return false;
            }
        }
        return true;
    }

    public boolean isFnc1(int i) {
        if (i >= 0) {
            Serializable serializable = this.obj;
            if (i < ((int[]) serializable).length) {
                return ((int[]) serializable)[i] == 1000;
            }
        }
        throw new IndexOutOfBoundsException(String.valueOf(i));
    }

    /**
     * Writes the bitmap with the stored format and quality into a byte array and returns it as a
     * BytesResult.
     */
    @Override
    public Resource compressBitmap(Resource resource, ResourceOptions resourceOptions) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ((Bitmap) resource.get()).compress((Bitmap.CompressFormat) this.obj, this.num, byteArrayOutputStream);
        // Recycled only after compress has read the bitmap.
        resource.recycle();
        return new BytesResult(byteArrayOutputStream.toByteArray());
    }

    @Override
    public char charAt(int i) {
        if (i >= 0) {
            Serializable serializable = this.obj;
            if (i < ((int[]) serializable).length) {
                if (!isEci(i)) {
                    // An FNC1 code (1000) is returned as the char given to the constructor, not as
                    // 1000.
                    return (char) (isFnc1(i) ? this.num : ((int[]) this.obj)[i]);
                }
                throw new IllegalArgumentException("value at " + i + " is not a character but an ECI");
            }
        }
        throw new IndexOutOfBoundsException(String.valueOf(i));
    }

    @Override
    public int length() {
        return ((int[]) this.obj).length;
    }

    /**
     * Stops with IllegalArgumentException at the first ECI in the range.
     */
    @Override
    public CharSequence subSequence(int i, int i2) {
        if (i >= 0 && i <= i2 && i2 <= ((int[]) this.obj).length) {
            StringBuilder sb = new StringBuilder();
            while (i < i2) {
                if (!isEci(i)) {
                    sb.append(charAt(i));
                    i++;
                } else {
                    throw new IllegalArgumentException("value at " + i + " is not a character but an ECI");
                }
            }
            return sb;
        }
        throw new IndexOutOfBoundsException(String.valueOf(i));
    }

    /**
     * In mode 4 lists the codes separated by commas, showing ECI(n) for markers, quoted chars
     * below 128 and numbers for the rest.
     */
    @Override
    public String toString() {
        switch (this.mode) {
            case 4:
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < ((int[]) this.obj).length; i++) {
                    if (i > 0) {
                        sb.append(", ");
                    }
                    if (isEci(i)) {
                        sb.append("ECI(");
                        sb.append(getEciValue(i));
                        sb.append(')');
                    } else if (charAt(i) < 128) {
                        sb.append('\'');
                        sb.append(charAt(i));
                        sb.append('\'');
                    } else {
                        sb.append((int) charAt(i));
                    }
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }
}
