/*
 * Three mutable int parts, each zero until assigned; no parsing or comparison.
 */
package o;

public final class Version {

	public Version() {
	}

	public int major;
	public int minor;
	public int patch;
}
