/*
 * Adds nothing to NavigationView1.Callback beyond a new type name.
 */
package o;

public interface BasicAuthCredential extends NavigationView1.Callback {
}
