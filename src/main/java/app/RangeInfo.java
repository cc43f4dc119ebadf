/*
 * Declares abstract integer range queries, and the package-private constructor keeps subclasses
 * within this package.
 */
package app;

public abstract class RangeInfo
{
  RangeInfo() {}
  
  public abstract boolean isEmpty();
  
  public abstract int getStart();
  
  public abstract boolean isBounded();
  
  public abstract int getEnd();
  
  public abstract boolean contains(int value);
}
