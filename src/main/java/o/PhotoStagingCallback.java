/*
 * Handles the result of one of several photo staging requests that share a results array, an
 * ErrorHolder and a CountDownLatch. Each callback owns one index into both arrays, so a thread
 * waiting on the latch can read results[i] or errors[i] per request.
 */
package o;

import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

public final class PhotoStagingCallback implements ApiRequest.Callback {
    private PhotoStaging.ErrorHolder holder;
    /**
     * The slot this callback writes, so each request needs a distinct index to avoid overwriting
     * another's outcome.
     */
    private int index;
    private CountDownLatch latch;
    private String[] results;

    public PhotoStagingCallback(String[] results, int index, PhotoStaging.ErrorHolder errorHolder, CountDownLatch latch) {
        this.results = results;
        this.index = index;
        this.holder = errorHolder;
        this.latch = latch;
    }

    // Stores the staged photo's URI (or the failure) at this callback's slot, then releases the latch.
    @Override
    public final void onCompleted(ApiResponse response) {
        String[] results = this.results;
        int index = this.index;
        PhotoStaging.ErrorHolder errorHolder = this.holder;
        CountDownLatch latch = this.latch;
        NullChecks.checkNotNullParameter(results, "");
        NullChecks.checkNotNullParameter(errorHolder, "");
        NullChecks.checkNotNullParameter(latch, "");
        NullChecks.checkNotNullParameter(response, "");
        try {
            ApiError error = response.error;
            String defaultMessage = "Error staging photo.";
            if (error != null) {
                String message = error.errorMessage;
                // Message fallback order is errorMessage, then the exception's localized message,
                // then the default; an error with no message and an exception saying "timeout"
                // yields "timeout".
                if (message == null) {
                    Throwable exception = error.exception;
                    if (exception == null) {
                        message = null;
                    } else {
                        message = exception.getLocalizedMessage();
                    }
                }
                throw new ApiResponseException(response, message != null ? message : defaultMessage);
            }
            JSONObject jsonObject = response.jsonObject;
            // optString returns an empty string for a missing key, so an absent or empty uri
            // counts as a failure, as does a missing body.
            if (jsonObject == null || jsonObject.optString("uri").isEmpty()) {
                throw new ApiException("Error staging photo.");
            }
            results[index] = jsonObject.optString("uri");
        } catch (Exception e) {
            // On failure the exception goes into the same index and results[index] is left unset.
            errorHolder.errors[index] = e;
        }
        // Outside the try, so the latch counts down after both success and a caught failure.
        latch.countDown();
    }
}
