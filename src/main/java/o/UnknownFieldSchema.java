/*
 * Parses one unknown protobuf field at a time from a MessageReader and hands it to subclass hooks
 * chosen by wire type, with B as the mutable collector and T as its finished form. Groups recurse:
 * a fresh builder collects the nested fields, is checked against the matching end tag, frozen with
 * toImmutable and added as a single field. The other abstract methods move these sets into, out of
 * and between messages and serialize them.
 */
package o;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.WireFormat;
import com.google.protobuf.Writer;

import java.io.IOException;

abstract class UnknownFieldSchema<T, B> {
  // Reads one field into unknownFields; returns false when an END_GROUP tag is read.
  final boolean parseField(B unknownFields, MessageReader reader) throws IOException {
    final int tag = reader.readTag();
    final int fieldNumber = WireFormat.getTagFieldNumber(tag);
    switch (WireFormat.getTagWireType(tag)) {
      case WireFormat.WIRETYPE_VARINT:
        addVarint(unknownFields, fieldNumber, reader.readUInt64());
        return true;
      case WireFormat.WIRETYPE_FIXED64:
        addFixed64(unknownFields, fieldNumber, reader.readFixed64());
        return true;
      case WireFormat.WIRETYPE_FIXED32:
        addFixed32(unknownFields, fieldNumber, reader.readFixed32());
        return true;
      case WireFormat.WIRETYPE_LENGTH_DELIMITED:
        addLengthDelimited(unknownFields, fieldNumber, reader.readBytes());
        return true;
      case WireFormat.WIRETYPE_START_GROUP:
        final B subFieldSet = newBuilder();
        // The end tag reuses the field number: for group field 5, start tag 43 pairs with end tag
        // 44.
        final int endGroupTag = WireFormat.makeTag(fieldNumber, WireFormat.WIRETYPE_END_GROUP);
        // Stops when getFieldNumber reports Integer.MAX_VALUE or a nested call reads an END_GROUP
        // tag; either way the next tag must equal endGroupTag.
        while (reader.getFieldNumber() != Integer.MAX_VALUE
            && parseField(subFieldSet, reader)) {
          // Loop until finished or an END_GROUP tag is found
        }
        if (endGroupTag != reader.readTag()) {
          throw InvalidProtocolBufferException.invalidEndTag();
        }
        addGroup(unknownFields, fieldNumber, toImmutable(subFieldSet));
        return true;
      case WireFormat.WIRETYPE_END_GROUP:
        // false tells an enclosing group loop to stop; that caller checks the end tag itself.
        return false;
      default:
        throw InvalidProtocolBufferException.invalidWireType();
    }
  }

  abstract void addVarint(B fields, int number, long value);

  abstract void addFixed32(B fields, int number, int value);

  abstract void addFixed64(B fields, int number, long value);

  abstract void addLengthDelimited(B fields, int number, ByteString value);

  abstract void addGroup(B fields, int number, T subFieldSet);

  abstract B newBuilder();

  abstract T toImmutable(B fields);

  abstract void setBuilderToMessage(Object target, B unknownFields);

  abstract void setToMessage(Object target, T unknownFields);

  abstract T getFromMessage(Object message);

  abstract B getBuilderFromMessage(Object message);

  abstract void makeImmutable(Object message);

  abstract int getSerializedSize(T unknowns);

  abstract int getSerializedSizeAsMessageSet(T unknowns);

  abstract void writeTo(T unknowns, Writer writer) throws IOException;

  abstract void writeAsMessageSetTo(T unknowns, Writer writer) throws IOException;

  abstract T merge(T target, T value);
}
