/*
 * Holds a purchase token string, built only through the nested builder, whose isValidPerfMetric
 * copies the builder's token into a new response after checking that it is set.
 */
package o;

public final class createErrorProxyResponse {
    String setIconSize;

    private createErrorProxyResponse() {
    }

    /**
     * The byte argument is ignored; this package-visible constructor exists so the builder can
     * reach the private one.
     */
    createErrorProxyResponse(byte b) {
        this();
    }

    public static final class createTranslationAppearAnimator {
        public String setIconSize;

        public createTranslationAppearAnimator(byte b) {
            this();
        }

        private createTranslationAppearAnimator() {
        }

        public final createErrorProxyResponse isValidPerfMetric() {
            // A null token throws IllegalArgumentException, so every built response carries a
            // non-null string.
            if (this.setIconSize == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            createErrorProxyResponse response = new createErrorProxyResponse((byte) 0);
            response.setIconSize = this.setIconSize;
            return response;
        }
    }
}
