/*
 * Tries a list of requests in order and hands the work to the first one that accepts the context's
 * value. It falls through to later requests when that one fails or yields an unacceptable final
 * result. Each attempt is wrapped in a MatchContinuation that remembers its position, so retries
 * resume after it rather than from the start. When no request remains, the consumer gets the
 * failure or a null result with flag 1.
 */
package o;

public final class FirstMatchHandler implements access33100<access8400> {

    /**
     * At least one request is required; an empty array throws IndexOutOfBoundsException after the
     * field is set.
     */
    public FirstMatchHandler(RegisterRequest<access8400>... requests) {
        this.requests = requests;
        if (0 < requests.length)
            return;
        throw new IndexOutOfBoundsException(access35800.isValidPerfMetric(0, requests.length, "index"));
    }

    @Override
    public final void setIconSize(final setBackButton<access8400> consumer, getDefaultVibrateSettings context) {
        // A null value from the context ends at once with a null final result, without consulting
        // any request.
        if (context.setCurrentDocument().setViewTopMarginAndGravity == null) {
            consumer.performOnCurrentTab(null, 1);
        } else {
            if (!tryFrom(0, consumer, context)) {
                consumer.performOnCurrentTab(null, 1);
            }
        }
    }

    /**
     * Scans from index for the first request whose createTranslationAppearAnimator accepts the
     * value. With three requests, index 1 and only requests[2] accepting, the work goes to
     * requests[2] with a continuation holding 2. Returns false when no request from index onward
     * accepts.
     */
    final boolean tryFrom(int index, setBackButton<access8400> consumer, getDefaultVibrateSettings
            context) {
        int i;
        final wrapEntry code = context.setCurrentDocument().setViewTopMarginAndGravity;
        for (i = index; i < requests.length; ++i) {
            if (requests[i].createTranslationAppearAnimator(code))
                break;
        }
        i = i >= requests.length ? -1 : i;
        if (i == -1)
            return false;
        requests[i].setIconSize(new MatchContinuation(consumer, context, i), context);
        return true;
    }

    final class MatchContinuation extends setLinearText {
        public MatchContinuation(setBackButton<access8400> consumer, getDefaultVibrateSettings context, int
                index) {
            super(consumer);
            this.settings = context;
            this.index = index;
            this.filter = context.setCurrentDocument().setViewTopMarginAndGravity;
        }

        /**
         * On failure the requests from index + 1 onward are tried, and the throwable reaches
         * jitterDelayMs_3 only if none accepts.
         */
        @Override
        protected final void jitterDelayMs(final Throwable throwable) {
            if (!outer.tryFrom(index + 1, jitterDelayMs_3, settings))
                jitterDelayMs_3.isValidPerfMetric(throwable);
        }

        /**
         * A non-null result passes through unless it is final and encodeQueryTarget.jitterDelayMs
         * rejects it against the filter. A rejected final result is closed before the next request
         * is tried, and null non-final results are dropped.
         */
        @Override
        protected final void jitterDelayMs(final Object result, final int flags) {
            access8400 datum = (access8400) result;
            // Bit 1 of the flags marks the last result
            if (datum != null && ((flags & 1) != 1 || encodeQueryTarget.jitterDelayMs
                    (datum, filter))) {
                jitterDelayMs_3.performOnCurrentTab(datum, flags);
                return;
            }
            if ((flags & 1) == 1) {
                if (datum != null)
                    datum.close();
                if (!outer.tryFrom(index + 1, jitterDelayMs_3, settings))
                    jitterDelayMs_3.performOnCurrentTab(null, 1);
            }
        }

        private FirstMatchHandler outer = FirstMatchHandler.this;
        private final getDefaultVibrateSettings settings;
        private final int index;
        private final wrapEntry filter;
    }

    private final RegisterRequest<access8400>[] requests;
}
