/*
 * A package-private concrete subclass of the empty abstract base that adds no members.
 */
package o;

final class JavaNetAuthenticatorImpl extends JavaNetAuthenticator {}
