/*
 * Holds a name read from a Builder at construction; later changes to the builder do not reach it.
 */
package o;

public final class NameHolder {
    final String name;

    public NameHolder(Builder builder) {
        this.name = builder.name;
    }

    public static final class Builder {
        public String name;

        private Builder() {
        }

        public Builder(byte ignored) {
        }
    }
}
