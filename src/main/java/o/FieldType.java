package o;

public class FieldType {
    /**
     * A decoder of {@linkplain FieldType field types}.
     */
    public static interface Decoder {
        FieldType decode(byte[] data, int bytesConsumed);

        int getWireType();
    }

    /** Represents an unknown field type. */
    public static final FieldType UNKNOWN = new FieldType("UNKNOWN", null);

    /** The identifying name. */
    public final String name;
    private final String description;

    /**
     * Creates an instance of {@linkplain FieldType} with the given name and description.
     * @param name The identifying name.
     * @param description The description.
     */
    public FieldType(final String name,
                     final String description) {
        this.name = name;
        this.description = description;
    }

    /**
     * Only the name is printed, and equals is not overridden, so two instances with the same name
     * are still different objects.
     */
    @Override
    public String toString() {
        return name;
    }
}
