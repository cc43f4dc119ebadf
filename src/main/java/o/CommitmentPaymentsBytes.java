/*
 * Parses commitment payment counts from a JSON object.
 */
package o;

import org.json.JSONException;
import org.json.JSONObject;

public final class CommitmentPaymentsBytes {
    /**
     * getInt throws JSONException when "commitmentPaymentsCount" is missing or not a number, while
     * optInt gives 0 for a missing "subsequentCommitmentPaymentsCount".
     */
    CommitmentPaymentsBytes(final JSONObject jsonObject) throws JSONException {
        jsonObject.getInt("commitmentPaymentsCount");
        jsonObject.optInt("subsequentCommitmentPaymentsCount");
    }
}
