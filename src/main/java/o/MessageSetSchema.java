/*
 * Encodes, decodes, sizes, compares and hashes protobuf messages in MessageSet form, where each
 * field is an item pairing a type id with an embedded message. Known extensions are handled by the
 * extension handler, and anything unrecognised goes to the unknown-field handler. hasExtensions is
 * computed once from the default instance and decides whether sizing, object merging, equality and
 * hashing look at extensions at all. Decoding collects unknown fields in a separate builder, which
 * is written back to the message even when parsing fails.
 */
package o;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

final class MessageSetSchema<T> implements MessageCodec<T> {
    private final ProtoMessage defaultInstance;
    private final ExtensionHandler<?> extensionSchema;
    /**
     * This flag is fixed at construction. When it is false, getSerializedSize, the object merge,
     * equals and hashCode ignore extensions, but writeTo, isInitialized and makeImmutable still
     * consult them.
     */
    private final boolean hasExtensions;
    private final UnknownFieldHandler<?, ?> unknownSchema;

    MessageSetSchema(final UnknownFieldHandler<?, ?> unknownSchema, final ExtensionHandler<?> extensionSchema, final ProtoMessage defaultInstance) {
        this.unknownSchema = unknownSchema;
        this.hasExtensions = extensionSchema.supports(defaultInstance);
        this.extensionSchema = extensionSchema;
        this.defaultInstance = defaultInstance;
    }

    @Override
    public final void writeTo(final T message, final FieldWriter writer) throws IOException {
        final Iterator<Map.Entry<ExtensionFieldSet.Descriptor, Object>> iterator = (Iterator<Map.Entry<ExtensionFieldSet.Descriptor, Object>>) this.extensionSchema.extensionsOf(message).iterator();
        while (iterator.hasNext()) {
            final Map.Entry<ExtensionFieldSet.Descriptor, Object> entry = iterator.next();
            final ExtensionFieldSet.Descriptor descriptor = entry.getKey();
            // Only singular, unpacked message extensions can be MessageSet items. Any other
            // extension aborts serialization with IllegalStateException, and earlier items may
            // already have been written by then.
            if (descriptor.kind() == WireFormatHelper.FieldKind.MESSAGE && !descriptor.isRepeated() && !descriptor.isPacked()) {
                // A lazy entry is written from its toBytes() form rather than as a message object.
                if (entry instanceof LazyValue.Entry) {
                    writer.writeMessageSetItem(descriptor.number(), (Object) ((LazyValue) ((LazyValue.Entry) entry).entry.getValue()).toBytes());
                    continue;
                }
                writer.writeMessageSetItem(descriptor.number(), entry.getValue());
                continue;
            } else {
                throw new IllegalStateException("Found invalid MessageSet item.");
            }
        }
        // Unknown fields are written after all extensions, also in MessageSet form.
        final UnknownFieldHandler<?, ?> unknownSchema = this.unknownSchema;
        ((UnknownFieldHandler) unknownSchema).writeAsMessageSet(unknownSchema.fromMessage(message), writer);
    }

    @Override
    public final void mergeFrom(final T message, final FieldReader reader, final ExtensionLookup extensionLookup) throws IOException {
        final UnknownFieldHandler<?, ?> unknownSchema = this.unknownSchema;
        final ExtensionHandler<?> extensionSchema = this.extensionSchema;
        // Unknown fields accumulate in a builder taken from the handler, while extensions are
        // merged straight into the message's mutable extension set.
        final Object unknownFields = unknownSchema.builderFor(message);
        final ExtensionFieldSet<?> extensions = extensionSchema.mutableExtensionsOf(message);
        // The finally block stores the unknown-field builder back on the message after both a
        // normal return and an exception, so fields read before a failure are kept.
        try {
            // A field number of Integer.MAX_VALUE marks the end of input.
            while (reader.getFieldNumber() != Integer.MAX_VALUE) {
                final int tag = reader.getTag();
                if (tag == WireFormatHelper.MESSAGE_SET_ITEM_TAG) {
                    // An item carries a type id and the message bytes, in either order.
                    Object extension = null;
                    int typeId = 0;
                    ByteSequence bytes = null;
                    while (reader.getFieldNumber() != Integer.MAX_VALUE) {
                        final int itemTag = reader.getTag();
                        if (itemTag == WireFormatHelper.TYPE_ID_TAG) {
                            typeId = reader.readUInt32();
                            extension = extensionSchema.findExtension(extensionLookup, this.defaultInstance, typeId);
                            continue;
                        }
                        if (itemTag == WireFormatHelper.MESSAGE_TAG) {
                            // If the type id came first and resolved to an extension, the message
                            // is merged in place. Otherwise its bytes are held until the item
                            // ends, so a message that precedes its type id is still matched.
                            if (extension != null) {
                                extensionSchema.mergeItem(reader, extension, extensionLookup, extensions);
                                continue;
                            }
                            bytes = reader.readBytes();
                            continue;
                        }
                        // When skipField returns false, the item's inner fields end, and the
                        // current tag must then be the item's end-group tag.
                        if (!reader.skipField()) {
                            break;
                        }
                    }
                    if (reader.getTag() != WireFormatHelper.ITEM_END_TAG) {
                        throw new InvalidProtocolMessageException("Protocol message end-group tag did not match expected tag.");
                    }
                    // Held bytes with a resolved extension are merged now. Without an extension
                    // they are kept as an unknown length-delimited field under the type id, which
                    // is 0 if no type id was read.
                    if (bytes != null) {
                        if (extension != null) {
                            extensionSchema.mergeItemBytes(bytes, extension, extensionLookup, extensions);
                            continue;
                        }
                        ((UnknownFieldHandler) unknownSchema).addLengthDelimited(unknownFields, typeId, bytes);
                    }
                    continue;
                }
                boolean keepReading;
                // Outside items, a length-delimited field (wire type 2) is tried as an extension
                // by its field number and falls back to unknown fields; fields of other wire types
                // are skipped.
                if (WireFormatHelper.tagWireType(tag) == 2) {
                    final Object extension = extensionSchema.findExtension(extensionLookup, this.defaultInstance,
                            WireFormatHelper.tagFieldNumber(tag));
                    if (extension != null) {
                        extensionSchema.mergeItem(reader, extension, extensionLookup, extensions);
                        continue;
                    }
                    keepReading = ((UnknownFieldHandler) unknownSchema).mergeField(unknownFields, reader);
                } else {
                    keepReading = reader.skipField();
                }
                // A false result from the unknown-field merge or from the skip stops parsing
                // early.
                if (!keepReading) {
                    return;
                }
            }
            return;
        } finally {
            ((UnknownFieldHandler) unknownSchema).setToMessage((Object) message, unknownFields);
        }
    }

    @Override
    public final void makeImmutable(final T t) {
        this.unknownSchema.makeImmutable(t);
        this.extensionSchema.makeImmutable(t);
    }

    @Override
    public final boolean isInitialized(final T t) {
        // Only the extensions are checked for initialization; unknown fields are not, and
        // hasExtensions is not consulted.
        return this.extensionSchema.extensionsOf(t).isInitialized();
    }

    @Override
    public final int getSerializedSize(final T t) {
        // The size is the unknown fields' MessageSet size plus, when extensions apply, the item
        // size of every entry in both the sorted array part and the overflow map.
        int size = ((UnknownFieldHandler) this.unknownSchema).messageSetSize(this.unknownSchema.fromMessage(t));
        if (this.hasExtensions) {
            final ExtensionFieldSet<?> extensions = this.extensionSchema.extensionsOf(t);
            int n = 0;
            for (int i = 0; i < extensions.fields.sortedEntries.size(); ++i) {
                n += ExtensionFieldSet.messageSetEntrySize(extensions.fields.sortedEntries.get(i));
            }
            final SortedEntryMap<?, Object> fields = extensions.fields;
            Object o;
            // An empty overflow map is replaced by a shared empty iterable, so the loop below adds
            // nothing.
            if (fields.overflowEntries.isEmpty()) {
                o = SortedEntryMap.EmptyEntries.iterable();
            }
            else {
                o = fields.overflowEntries.entrySet();
            }
            final Iterator<Map.Entry<?, ?>> iterator = (Iterator<Map.Entry<?, ?>>) ((Iterable) o).iterator();
            while (iterator.hasNext()) {
                n += ExtensionFieldSet.messageSetEntrySize((Map.Entry<?, ?>) iterator.next());
            }
            size += n;
        }
        return size;
    }

    @Override
    public final void mergeFrom(final T t, final T t2) {
        // Merges t2 into t: unknown fields always, extensions only when supported.
        SchemaHelpers.mergeUnknown(this.unknownSchema, t, t2);
        if (this.hasExtensions) {
            SchemaHelpers.mergeExtensions(this.extensionSchema, t, t2);
        }
    }

    @Override
    public final boolean equals(final T t, final T t2) {
        if (!this.unknownSchema.fromMessage(t).equals(this.unknownSchema.fromMessage(t2))) {
            return false;
        }
        return !this.hasExtensions || this.extensionSchema.extensionsOf(t).equals(this.extensionSchema.extensionsOf(t2));
    }

    @Override
    public final int hashCode(final T t) {
        final int hashCode = this.unknownSchema.fromMessage(t).hashCode();
        // For example, an unknown-field hash of 7 and an extension hash of 2 give 7*53+2 = 373.
        return this.hasExtensions ? (hashCode * 53 + this.extensionSchema.extensionsOf(t).hashCode()) : hashCode;
    }

    @Override
    public final T newInstance() {
        // A fresh instance comes from the default instance's builder via buildPartial, which does
        // not check required fields.
        return (T) this.defaultInstance.newBuilder().buildPartial();
    }
}
