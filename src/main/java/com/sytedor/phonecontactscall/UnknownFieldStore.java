/*
 * Keeps protobuf wire-format fields as parallel tag and value arrays in the order they arrive,
 * where each tag packs the field number (tag >>> 3) and wire type (tag & 7). parseField reads one
 * field from a ProtoReader and appends it through storeField, recursing into a nested store for
 * groups. getSerializedSize computes and caches the encoded length, and writeTo re-emits the
 * fields in stored order. Stores built as immutable, such as EMPTY_SET, reject every append with
 * UnsupportedOperationException.
 */
package com.sytedor.phonecontactscall;

import java.io.IOException;
import java.util.Arrays;

public final class UnknownFieldStore {
    /**
     * Shared immutable empty instance with zero-length arrays; any parseField or storeField call
     * on it throws.
     */
    public static final UnknownFieldStore EMPTY_SET = new UnknownFieldStore(0, new int[0], new Object[0], false);

    /**
     * -1 marks the size as not yet computed; getSerializedSize fills it in on first call.
     */
    public int memoizedSerializedSize = -1;
    /**
     * Number of used slots; tags and values may be longer, and only indexes below count are
     * meaningful.
     */
    public int count;
    public int[] tags;
    public Object[] values;

    public boolean mutable;


    /**
     * New mutable store with room for 8 fields before the arrays need to grow.
     */
    public UnknownFieldStore() {
        this(0, new int[8], new Object[8], true);
    }

    public UnknownFieldStore(int count, int[] tags, Object[] values, boolean mutable) {
        this.count = count;
        this.tags = tags;
        this.values = values;
        this.mutable = mutable;
    }

    /**
     * Concatenates entries, first's then second's, into a new mutable store without changing
     * either input; copyOf trims or pads to the combined count, e.g. first with 2 entries in
     * capacity 8 and second with 3 gives arrays of length 5 with second's entries at indexes 2 to
     * 4.
     */
    public static UnknownFieldStore merge(UnknownFieldStore first, UnknownFieldStore second) {
        int count = first.count + second.count;
        int[] tags = Arrays.copyOf(first.tags, count);
        System.arraycopy(second.tags, 0, tags, first.count, second.count);
        Object[] values = Arrays.copyOf(first.values, count);
        System.arraycopy(second.values, 0, values, first.count, second.count);
        return new UnknownFieldStore(count, tags, values, true);
    }

    public final void ensureMutable() {
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Grows only when minCapacity exceeds the array length, to the larger of count * 1.5 and
     * minCapacity, never below 8; e.g. count 8, length 8, minCapacity 9 gives 12, while count 1,
     * minCapacity 2 gives 2, raised to 8.
     */
    public final void ensureCapacity(int minCapacity) {
        int[] tags = this.tags;
        if (minCapacity > tags.length) {
            int currentCount = this.count;
            int grown = (currentCount / 2) + currentCount;
            if (grown >= minCapacity) {
                minCapacity = grown;
            }
            if (minCapacity < 8) {
                minCapacity = 8;
            }
            this.tags = Arrays.copyOf(tags, minCapacity);
            this.values = Arrays.copyOf(this.values, minCapacity);
        }
    }

    public final int getSerializedSize() {
        int size;
        int cached = this.memoizedSerializedSize;
        if (cached != -1) {
            return cached;
        }
        int total = 0;
        for (int index = 0; index < this.count; index++) {
            int tag = this.tags[index];
            int fieldNumber = tag >>> 3;
            int wireType = tag & 7;
            if (wireType != 0) {
                if (wireType != 1) {
                    if (wireType != 2) {
                        if (wireType == 3) {
                            // A group costs its field's tag twice, once for the start marker and
                            // once for the end marker, plus the nested store's own size.
                            int groupSize = (ProtoWriter.computeTagSize(fieldNumber) * 2) + ((UnknownFieldStore) this.values[index]).getSerializedSize();
                            total += groupSize;
                            continue;
                        } else if (wireType == 5) {
                            ((Integer) this.values[index]).getClass();
                            // A fixed32 size depends only on the field number; the getClass call
                            // before it still forces the cast, so a non-Integer value fails with
                            // ClassCastException and a null one with NullPointerException.
                            size = ProtoWriter.computeFixed32Size(fieldNumber);
                        } else {
                            // Wire types 4, 6 and 7 have no stored form here and make sizing fail.
                            throw new IllegalStateException(BaseException.invalidWireType());
                        }
                    } else {
                        size = ProtoWriter.computeBytesSize(fieldNumber, (ProtoBytes) this.values[index]);
                    }
                } else {
                    ((Long) this.values[index]).getClass();
                    size = ProtoWriter.computeFixed64Size(fieldNumber);
                }
            } else {
                // Varint size depends on the value itself, unlike the fixed-width types.
                size = ProtoWriter.computeUInt64Size(fieldNumber, (Long) this.values[index]);
            }
            total += size;
        }
        this.memoizedSerializedSize = total;
        return total;
    }

    /**
     * Returns true after storing a field and false on an end-group tag (wire type 4), which is how
     * the group loop below learns its group has ended.
     */
    public final boolean parseField(int tag, ProtoReader input) throws BaseException {
        ensureMutable();
        int fieldNumber = tag >>> 3;
        int wireType = tag & 7;
        if (wireType == 0) {
            storeField(tag, input.readInt64());
            return true;
        } else if (wireType == 1) {
            storeField(tag, input.readFixed64());
            return true;
        } else if (wireType == 2) {
            storeField(tag, input.readBytes());
            return true;
        } else if (wireType == 3) {
            // Reads nested fields until the stream ends (tag 0) or an end-group tag stops
            // parseField, then requires that last tag to be this field's end-group tag; e.g. field
            // 5 needs (5 << 3) | 4 = 44.
            UnknownFieldStore group = new UnknownFieldStore();
            int nextTag;
            do {
                nextTag = input.readTag();
            } while (nextTag != 0 && group.parseField(nextTag, input));
            input.checkLastTagWas((fieldNumber << 3) | 4);
            storeField(tag, group);
            return true;
        } else {
            if (wireType != 4) {
                if (wireType == 5) {
                    storeField(tag, input.readFixed32());
                    return true;
                }
                // Wire types 6 and 7 are rejected as invalid.
                throw BaseException.invalidWireType();
            }
            return false;
        }
    }

    /**
     * Appends at index count, growing the arrays first if they are full; fields are kept in
     * insertion order and duplicates are stored again, not merged.
     */
    public final void storeField(int tag, Object value) {
        ensureMutable();
        ensureCapacity(this.count + 1);
        int[] tags = this.tags;
        int index = this.count;
        tags[index] = tag;
        this.values[index] = value;
        this.count = index + 1;
    }

    public final void writeTo(ProtoFieldWriter output) throws IOException {
        // Nothing is written for an empty store.
        if (this.count == 0) {
            return;
        }
        output.getClass();
        Ordering order = Ordering.ASCENDING;
        for (int index = 0; index < this.count; index++) {
            int tag = this.tags[index];
            Object value = this.values[index];
            int fieldNumber = tag >>> 3;
            int wireType = tag & 7;
            if (wireType != 0) {
                if (wireType != 1) {
                    if (wireType != 2) {
                        if (wireType != 3) {
                            if (wireType == 5) {
                                output.writeFixed32(fieldNumber, (Integer) value);
                            } else {
                                throw new RuntimeException(BaseException.invalidWireType());
                            }
                        } else {
                            order = Ordering.ASCENDING;
                            // Groups are framed directly on the underlying ProtoWriter with a
                            // start tag of wire type 3 and an end tag of wire type 4 around the
                            // nested store's fields.
                            ProtoWriter protoWriter = (ProtoWriter) output.output;
                            protoWriter.writeTag(fieldNumber, 3);
                            ((UnknownFieldStore) value).writeTo(output);
                            protoWriter.writeTag(fieldNumber, 4);
                        }
                    } else {
                        output.writeBytes(fieldNumber, (ProtoBytes) value);
                    }
                } else {
                    output.writeFixed64(fieldNumber, (Long) value);
                }
            } else {
                output.writeInt64(fieldNumber, (Long) value);
            }
        }
    }

    /**
     * Order-sensitive: equal only when counts match, then every tag matches at the same index,
     * then every value matches by equals, which recurses into nested group stores; spare array
     * capacity beyond count is ignored.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof UnknownFieldStore)) {
            return false;
        }
        UnknownFieldStore other = (UnknownFieldStore) obj;
        int count = this.count;
        if (count == other.count) {
            int[] tags = this.tags;
            int[] otherTags = other.tags;
            int index = 0;
            while (true) {
                if (index >= count) {
                    Object[] values = this.values;
                    Object[] otherValues = other.values;
                    int valueCount = this.count;
                    for (int valueIndex = 0; valueIndex < valueCount; valueIndex++) {
                        if (!values[valueIndex].equals(otherValues[valueIndex])) {
                            return false;
                        }
                    }
                    return true;
                } else if (tags[index] != otherTags[index]) {
                    return false;
                } else {
                    index++;
                }
            }
        }
        return false;
    }

    /**
     * Hashes only the first count tags and values, in order, so stores that are equal under equals
     * produce the same hash regardless of their array capacity.
     */
    @Override public final int hashCode() {
        int countHash = (this.count + 527) * 31;
        int[] tags = this.tags;
        int valuesHash = 17;
        int tagsHash = 17;
        for (int index = 0; index < this.count; index++) {
            tagsHash = (tagsHash * 31) + tags[index];
        }
        int combined = (countHash + tagsHash) * 31;
        for (int index = 0; index < this.count; index++) {
            valuesHash = (valuesHash * 31) + this.values[index].hashCode();
        }
        return combined + valuesHash;
    }
}
