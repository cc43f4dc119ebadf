/*
 * Subclass of BaseHolder whose only member is an empty no-argument constructor.
 */
package o;

class CommentHolder extends BaseHolder {
   public CommentHolder() {
   }
}
