/*
 * Declares an interface that adds no members to ResultBody.
 */
package o;

public interface OriginalFilePath extends ResultBody
{
}
