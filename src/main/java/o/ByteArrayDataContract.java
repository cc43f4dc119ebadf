/*
 * Narrows DataContract to byte arrays and declares no members of its own.
 */
package o;

public interface ByteArrayDataContract extends DataContract<byte[]> {
}
