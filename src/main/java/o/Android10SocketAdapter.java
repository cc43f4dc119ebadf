/*
 * Manages field sets kept as RawFieldSet objects in the unknownFields of NavigationView2 messages.
 * It reads, replaces, creates, freezes, merges, sizes and writes these sets. Each add method
 * stores its value under a tag built from the field number and a fixed type code for that kind of
 * value. Writing walks the stored tags and values in insertion order, or in reverse when the
 * writer asks for descending order. The item size is computed once and kept in cachedSize.
 * getMutableFields swaps the shared default instance for a fresh set, so callers that add fields
 * get a set of their own.
 */
package o;

import java.io.IOException;

final class Android10SocketAdapter extends FieldSetSchema {
    @Override
    final void writeItemsTo(Object obj, FieldWriter writer) throws IOException {
        RawFieldSet fields = (RawFieldSet) obj;
        // Descending order writes fields from the last stored to the first; any other order writes
        // them as stored.
        if (writer.fieldOrder() == FieldWriter.FieldOrder.DESCENDING) {
            for (int i = fields.count - 1; i >= 0; i--) {
                writer.writeItem(TagUtil.getFieldNumber(fields.tags[i]), fields.values[i]);
            }
            return;
        }
        for (int j = 0; j < fields.count; j++) {
            writer.writeItem(TagUtil.getFieldNumber(fields.tags[j]), fields.values[j]);
        }
    }

    @Override
    final int getItemsSerializedSize(Object source) {
        int j = ((RawFieldSet) source).cachedSize;
        // -1 means the size has not been computed yet
        if (j != -1) {
            return j;
        }
        RawFieldSet fields = (RawFieldSet) source;
        int size = 0;
        for (int i = 0; i < fields.count; i++) {
            int tag = fields.tags[i];
            // Every value is cast to ByteBlock here, so this size applies only to sets whose
            // values are all ByteBlocks.
            size += AutoProtoEncoderDoNotUseEncoderStorageMetricsEncoder.computeItemSize(TagUtil.getFieldNumber(tag), (ByteBlock) fields.values[i]);
        }
        fields.cachedSize = size;
        return size;
    }

    @Override
    final void setFields(Object obj, Object obj1) {
        RawFieldSet fields = (RawFieldSet) obj1;
        ((NavigationView2) obj).unknownFields = fields;
    }

    @Override
    final void writeTo(Object obj, FieldWriter writer) throws IOException {
        ((RawFieldSet) obj).writeTo(writer);
    }

    @Override
    final void setBuilderFields(Object source, Object builder) {
        RawFieldSet fields = (RawFieldSet) builder;
        ((NavigationView2) source).unknownFields = fields;
    }

    @Override
    final void addFixed64(Object obj, int i, long l) {
        ((RawFieldSet) obj).storeField(TagUtil.makeTag(i, 1), Long.valueOf(l));
    }

    @Override
    final void addLengthDelimited(Object obj, int i, ByteBlock bytes) {
        ((RawFieldSet) obj).storeField(TagUtil.makeTag(i, 2), bytes);
    }

    @Override
    final Object toImmutable(Object obj) {
        RawFieldSet fields = (RawFieldSet) obj;
        // Freezes the set in place and returns the same object, not a copy.
        fields.mutable = false;
        return fields;
    }

    @Override
    final int getSerializedSize(Object source) {
        return ((RawFieldSet) source).getSerializedSize();
    }

    @Override
    final Object merge(Object first, Object second) {
        RawFieldSet firstFields = (RawFieldSet) first;
        RawFieldSet secondFields = (RawFieldSet) second;
        // Merging with a set equal to the default instance returns the first set unchanged;
        // otherwise RawFieldSet.merged builds the result.
        return secondFields.equals(RawFieldSet.getDefaultInstance()) ? firstFields : RawFieldSet.merged(firstFields, secondFields);
    }

    @Override
    final void addFixed32(Object obj, int i, int j) {
        ((RawFieldSet) obj).storeField(TagUtil.makeTag(i, 5), Integer.valueOf(j));
    }

    @Override
    final void addVarint(Object obj, int i, long l) {
        ((RawFieldSet) obj).storeField(TagUtil.makeTag(i, 0), Long.valueOf(l));
    }

    @Override
    final void addGroup(Object obj, int i, Object obj1) {
        RawFieldSet group = (RawFieldSet) obj1;
        ((RawFieldSet) obj).storeField(TagUtil.makeTag(i, 3), group);
    }

    @Override
    final Object getMutableFields(Object obj) {
        NavigationView2 message = (NavigationView2) obj;
        RawFieldSet fields = message.unknownFields;
        // the shared default instance is replaced by a fresh one before use
        if (fields == RawFieldSet.getDefaultInstance()) {
            // The test is by identity, so a separate empty set that merely equals the default is
            // kept as it is.
            fields = RawFieldSet.newInstance();
            message.unknownFields = fields;
        }
        return fields;
    }

    @Override
    final Object getFields(Object obj) {
        return ((NavigationView2) obj).unknownFields;
    }

    @Override
    final void makeImmutable(Object obj) {
        // Freezes the message's current set in place, as toImmutable does.
        RawFieldSet fields = ((NavigationView2) obj).unknownFields;
        fields.mutable = false;
    }

    @Override
    final Object newFields() {
        return RawFieldSet.newInstance();
    }
}
