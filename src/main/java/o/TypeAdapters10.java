package o;

/**
 * Writes ints and message records, applies schemas, and supports flush, close and request.
 */
public interface TypeAdapters10 {
  void close();
  
  void write(int paramInt);
  
  void write(MessageRecord paramMessageRecord);
  
  void apply(MessageSchema paramMessageSchema);
  
  void flush();
  
  void request(int paramInt);
}
