/*
 * Keeps protobuf unknown fields for lite messages in each GeneratedMessageLite's unknownFields
 * field, using UnknownFieldSetLite both as the mutable builder and as the finished set. The
 * inherited parseField feeds the add methods, which combine field number and wire type into a tag
 * before storing the value, and toImmutable then freezes a group's set in place. Callers must
 * fetch a message's set through getBuilderFromMessage before adding to it, because that call
 * replaces the shared default instance with a fresh set.
 */
package o;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.UnknownFieldSetLite;
import com.google.protobuf.WireFormat;
import com.google.protobuf.Writer;

import java.io.IOException;

/**
 * Unknown-field schema backed by UnknownFieldSetLite.
 */
final class LiteUnknownFieldSchema extends UnknownFieldSchema<UnknownFieldSetLite, UnknownFieldSetLite> {
  @Override
  final UnknownFieldSetLite getBuilderFromMessage(Object message) {
    GeneratedMessageLite lite = (GeneratedMessageLite) message;

    UnknownFieldSetLite unknownFields = lite.unknownFields;
    // The default instance is shared by all messages, so a private set is attached before anything
    // can be stored in it.
    if (unknownFields == UnknownFieldSetLite.getDefaultInstance()) {
      unknownFields = UnknownFieldSetLite.newInstance();
      lite.unknownFields = unknownFields;
    }
    return unknownFields;
  }

  @Override
  final void setBuilderToMessage(Object target, UnknownFieldSetLite builder) {
    ((GeneratedMessageLite) target).unknownFields = builder;
  }

  @Override
  final void setToMessage(Object message, UnknownFieldSetLite fields) {
    ((GeneratedMessageLite) message).unknownFields = fields;
  }

  @Override
  final UnknownFieldSetLite getFromMessage(Object message) {
    return ((GeneratedMessageLite) message).unknownFields;
  }

  @Override
  final void writeTo(UnknownFieldSetLite message, Writer writer) throws IOException {
    message.writeTo(writer);
  }

  @Override
  final void writeAsMessageSetTo(UnknownFieldSetLite message, Writer writer) throws IOException {
    message.writeAsMessageSetTo(writer);
  }

  @Override
  final UnknownFieldSetLite newBuilder() {
    return UnknownFieldSetLite.newInstance();
  }

  @Override
  final void addVarint(UnknownFieldSetLite fields, int fieldNumber, long value) {
    // The tag is fieldNumber << 3 OR the wire type; field 3 as a varint gives 24.
    fields.storeField(WireFormat.makeTag(fieldNumber, WireFormat.WIRETYPE_VARINT), value);
  }

  @Override
  final void addFixed32(UnknownFieldSetLite fields, int fieldNumber, int value) {
    fields.storeField(WireFormat.makeTag(fieldNumber, WireFormat.WIRETYPE_FIXED32), value);
  }

  @Override
  final void addFixed64(UnknownFieldSetLite fields, int fieldNumber, long value) {
    fields.storeField(WireFormat.makeTag(fieldNumber, WireFormat.WIRETYPE_FIXED64), value);
  }

  @Override
  final void addLengthDelimited(UnknownFieldSetLite fields, int fieldNumber, ByteString value) {
    fields.storeField(WireFormat.makeTag(fieldNumber, WireFormat.WIRETYPE_LENGTH_DELIMITED), value);
  }

  @Override
  final void addGroup(UnknownFieldSetLite fields, int fieldNumber, UnknownFieldSetLite subFieldSet) {
    fields.storeField(WireFormat.makeTag(fieldNumber, WireFormat.WIRETYPE_START_GROUP), subFieldSet);
  }

  @Override
  final UnknownFieldSetLite toImmutable(UnknownFieldSetLite fields) {
    // Freezes and returns the same object, so no copy is made.
    fields.makeImmutable();
    return fields;
  }

  @Override
  final void makeImmutable(Object message) {
    ((GeneratedMessageLite) message).unknownFields.makeImmutable();
  }

  /**
   * An empty second set leaves the first unchanged, an empty first set yields a new set from
   * mutableCopyOf, and otherwise the second is merged into the first through mergeFrom; emptiness
   * is tested with equals rather than identity.
   */
  @Override
  final UnknownFieldSetLite merge(UnknownFieldSetLite value, UnknownFieldSetLite defaultValue) {
    if (UnknownFieldSetLite.getDefaultInstance().equals(defaultValue)) {
      return value;
    }
    if (UnknownFieldSetLite.getDefaultInstance().equals(value)) {
      return UnknownFieldSetLite.mutableCopyOf(value, defaultValue);
    }
    return value.mergeFrom(defaultValue);
  }

  @Override
  final int getSerializedSize(UnknownFieldSetLite fields) {
    return fields.getSerializedSize();
  }

  @Override
  final int getSerializedSizeAsMessageSet(UnknownFieldSetLite fields) {
    return fields.getSerializedSizeAsMessageSet();
  }
}
