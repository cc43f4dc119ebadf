/*
 * Names two social providers. toString returns the lowercase value rather than the constant name,
 * so FACEBOOK prints as facebook.
 */
package o;

public enum SocialProvider {
    FACEBOOK("facebook"),
    INSTAGRAM("instagram");

    public static final ConstructorMarker MARKER = new ConstructorMarker((byte) 0);
    private final String value;

    SocialProvider(String str) {
        this.value = str;
    }

    @Override
    public final String toString() {
        return this.value;
    }

    public static final class ConstructorMarker {
        private ConstructorMarker() {
        }

        public ConstructorMarker(byte b) {
            this();
        }
    }
}
