/*
 * Stores metadata as an immutable view mapping string keys to raw bytes, which are read back as
 * UTF-8 strings or big-endian longs. Equality and hashing compare array contents rather than array
 * identity, so two instances holding equal bytes under the same keys are equal. applyMutations
 * builds a new map from a base map plus removals and edits. It encodes each edited Long or String
 * into the same byte forms the getters decode.
 */
package o;

import com.google.common.base.Charsets;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class TransportImplExternalSyntheticLambda0 implements MetadataSource {
  /**
   * Shared instance with no entries.
   */
  public static final TransportImplExternalSyntheticLambda0 EMPTY = new TransportImplExternalSyntheticLambda0(Collections.emptyMap());
  
  // Lazily computed hash code; 0 means not computed yet.
  private int cachedHashCode;
  
  public final Map<String, byte[]> values;
  
  public TransportImplExternalSyntheticLambda0() {
    this(Collections.emptyMap());
  }
  
  /**
   * Collections.unmodifiableMap wraps without copying, so later changes to the caller's map, or to
   * its byte arrays, show through this instance.
   */
  public TransportImplExternalSyntheticLambda0(Map<String, byte[]> paramMap) {
    this.values = Collections.unmodifiableMap(paramMap);
  }
  
  @Override
  public final String getString(String paramString1, String paramString2) {
    byte[] arrayOfByte = this.values.get(paramString1);
    // Absent keys yield the caller's default; present bytes are decoded as UTF-8.
    if (arrayOfByte != null)
      return new String(arrayOfByte, Charsets.UTF_8); 
    return paramString2;
  }
  
  @Override
  public final long getLong(String paramString) {
    byte[] arrayOfByte = this.values.get(paramString);
    long l = -1L;
    if (arrayOfByte != null)
      l = ByteBuffer.wrap(arrayOfByte).getLong(); 
    return l;
  }
  
  @Override
  public final boolean equals(Object paramObject) {
    boolean bool = true;
    if (this != paramObject) {
      // Requires exactly the same class, then compares the maps by content.
      if (paramObject != null && TransportImplExternalSyntheticLambda0.class == paramObject.getClass()) {
        TransportImplExternalSyntheticLambda0 other = (TransportImplExternalSyntheticLambda0) paramObject;
        if (isEqual(this.values, other.values))
          return bool; 
      } 
      bool = false;
    } 
    return bool;
  }
  
  @Override
  public final int hashCode() {
    // A map whose computed hash really is 0 is recomputed on every call, with the same result.
    if (this.cachedHashCode == 0) {
      int i = 0;
      for (Map.Entry<String, byte[]> entry : this.values.entrySet()) {
        int j = entry.getKey().hashCode();
        byte[] arrayOfByte = entry.getValue();
        // Summing per-entry values makes the hash independent of iteration order, and
        // Arrays.hashCode uses array contents, matching isEqual.
        i += j ^ Arrays.hashCode(arrayOfByte);
      } 
      this.cachedHashCode = i;
    } 
    return this.cachedHashCode;
  }
  
  public static boolean isEqual(Map<String, byte[]> paramMap1, Map<String, byte[]> paramMap2) {
    int i = paramMap1.size();
    int j = paramMap2.size();
    boolean bool = true;
    if (i != j)
      return false; 
    for (Map.Entry<String, byte[]> entry : paramMap1.entrySet()) {
      // Sizes already match, so checking each key of the first map covers both; a key missing from
      // the second map gives null, which fails against any non-null array.
      if (!Arrays.equals(entry.getValue(), paramMap2.get(entry.getKey())))
        return false; 
    } 
    return bool;
  }
  
  /**
   * Returns a new HashMap and leaves the input map unmodified. Removals are applied first and
   * edits afterwards, so a key both removed and edited ends with the edited value.
   */
  public static Map<String, byte[]> applyMutations(Map<String, byte[]> paramMap, MultipartReaderPartSource paramMultipartReaderPartSource) {
    HashMap<String, byte[]> hashMap = new HashMap<String, byte[]>(paramMap);
    for (Object key : Collections.unmodifiableList(new ArrayList<Object>(paramMultipartReaderPartSource.removedKeys)))
      hashMap.remove(key); 
    HashMap<Object, Object> hashMap1 = new HashMap<Object, Object>(paramMultipartReaderPartSource.editedValues);
    // Byte array values are copied so the result does not share them with the mutations.
    for (Map.Entry<Object, Object> entry1 : hashMap1.entrySet()) {
      Object object = entry1.getValue();
      if (object instanceof byte[]) {
        byte[] source = (byte[]) object;
        byte[] arrayOfByte = new byte[source.length];
        System.arraycopy(source, 0, arrayOfByte, 0, source.length);
        entry1.setValue(arrayOfByte);
      } 
    } 
    for (Map.Entry<Object, Object> entry : Collections.unmodifiableMap(hashMap1).entrySet()) {
      // Edited keys are cast to String; any other key type throws ClassCastException.
      String str1 = (String) entry.getKey();
      Object object = entry.getValue();
      byte[] arrayOfByte;
      if (object instanceof Long) {
        // Eight big-endian bytes, the form getLong reads back: 1L becomes seven zero bytes
        // followed by 1.
        arrayOfByte = ByteBuffer.allocate(8).putLong(((Long)object).longValue()).array();
      } else if (object instanceof String) {
        arrayOfByte = ((String)object).getBytes(Charsets.UTF_8);
      } else if (object instanceof byte[]) {
        arrayOfByte = (byte[]) object;
      } else {
        // Values other than Long, String or byte[] are rejected.
        throw new IllegalArgumentException();
      } 
      hashMap.put(str1, arrayOfByte);
    } 
    return hashMap;
  }
}
