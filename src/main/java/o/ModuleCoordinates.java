/*
 * Holder for a module's group, artifact, version, version list and dependencies; the arrays are
 * stored as passed, not copied.
 */
package o;

public final class ModuleCoordinates {

    public final String group;
    public final String artifact;
    public final long version;
    public final long[] versions;
    public final RNGestureHandlerRootHelper[] dependencies;

    public ModuleCoordinates(String group, String artifact, long version, long[] versions,
            RNGestureHandlerRootHelper[] dependencies) {
        this.group = group;
        this.artifact = artifact;
        this.version = version;
        this.versions = versions;
        this.dependencies = dependencies;
    }

    /** @return the group and artifact joined by a slash. */
    public final String toKeyString() {
        // The version is left out of the key, so "g" and "a" at any version both give "g/a".
        return group + '/' + artifact;
    }
}
