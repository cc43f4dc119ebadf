/*
 * Declares the read operations a protobuf field parser draws on: a tag and field-number cursor,
 * one reader per scalar type, list variants that fill a caller-supplied list, and message, group
 * and map readers that take an ExtensionRegistryLite. UnknownFieldSchema.parseField uses readTag,
 * getFieldNumber and the readers matching each wire type.
 */
package o;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.MapEntryLite;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public interface MessageReader {
  int readTag();
  boolean isAtEnd() throws IOException;
  /**
   * parseField treats Integer.MAX_VALUE here as having no more fields to collect for a group.
   */
  int getFieldNumber() throws IOException;

  double readDouble() throws IOException;

  float readFloat() throws IOException;

  /**
   * parseField reads every unknown varint field through this method.
   */
  long readUInt64() throws IOException;

  long readInt64() throws IOException;

  int readInt32() throws IOException;

  /**
   * parseField reads unknown fixed64 fields here and fixed32 ones through readFixed32.
   */
  long readFixed64() throws IOException;

  int readFixed32() throws IOException;

  boolean readBool() throws IOException;

  String readString() throws IOException;

  void readStringList(List<String> target) throws IOException;

  String readStringUtf8() throws IOException;

  void readStringListUtf8(List<String> target) throws IOException;

  <T> T readMessage(Class<T> clazz, ExtensionRegistryLite
    extensionRegistry) throws IOException;

  <T> void readMessageInto(T instance, Schema<T> schema,
                           ExtensionRegistryLite extensionRegistry) throws IOException;

  /**
   * Groups are a deprecated protobuf wire form, hence the annotation.
   */
  @Deprecated
  <T> T readGroup(Class<T> clazz, ExtensionRegistryLite extensionRegistry) throws IOException;

  <T> void readGroupInto(T target, Schema<T> schema, ExtensionRegistryLite extensionRegistry)
    throws IOException;

  /**
   * parseField stores the payload of unknown length-delimited fields as returned here.
   */
  ByteString readBytes() throws IOException;

  void readBytesList(List<ByteString> target) throws IOException;

  int readUInt32() throws IOException;

  int readEnum() throws IOException;

  int readSFixed32() throws IOException;

  long readSFixed64() throws IOException;

  int readSInt32() throws IOException;

  long readSInt64() throws IOException;

  /**
   * The list readers take the destination list from the caller rather than returning a new one.
   */
  void readDoubleList(List<Double> target) throws IOException;

  void readFloatList(List<Float> target) throws IOException;

  void readUInt64List(List<Long> target) throws IOException;

  void readInt64List(List<Long> target) throws IOException;

  void readInt32List(List<Integer> target) throws IOException;

  void readFixed64List(List<Long> target) throws IOException;

  void readFixed32List(List<Integer> target) throws IOException;

  void readBoolList(List<Boolean> target) throws IOException;

  void readUInt32List(List<Integer> target) throws IOException;

  void readSFixed32List(List<Integer> target) throws IOException;

  void readSFixed64List(List<Long> target) throws IOException;

  void readSInt32List(List<Integer> target) throws IOException;

  void readSInt64List(List<Long> target) throws IOException;

  <T> void readMessageList(List<T> target, Schema<T> schema,
                           ExtensionRegistryLite extensionRegistry) throws IOException;

  @Deprecated
  <T> void readGroupList(List<T> target, Schema<T> schema, ExtensionRegistryLite
    extensionRegistry) throws IOException;

  void readEnumList(List<Integer> target) throws IOException;

  <K, V> void readMap(Map<K, V> target, MapEntryLite.Metadata<K, V> mapDefaultEntry, ExtensionRegistryLite extensionRegistry) throws IOException;
}
