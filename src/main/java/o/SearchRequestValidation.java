/*
 * Checks the field combinations of a SearchRequest and throws IllegalArgumentException on the
 * first rule it finds broken; a null message is rejected first through Checks.checkNotNull.
 */
package o;

public final class SearchRequestValidation {

    public static void validate(SearchRequest searchRequest) {
        Checks.checkNotNull(searchRequest.message, "message");
        boolean hasObjectId = searchRequest.objectId != null;
        boolean needsObjectId = searchRequest.actionType == SearchRequest.ActionType.SEND || searchRequest.actionType == SearchRequest.ActionType.ASKFOR;
        // XOR is true when exactly one side holds: an object id with any action other than send or
        // askfor fails, and so does send or askfor without an id.
        if (hasObjectId ^ needsObjectId) {
            throw new IllegalArgumentException("Object id should be provided if and only if action type is send or askfor");
        }
        // Counts how many of to, filters and suggestions are non-null; with to and suggestions
        // both set the count is 2 and the request fails, while none set gives 0 and passes.
        int countWithTo = 0;
        if (searchRequest.to != null) {
            countWithTo = 0 + 1;
        }
        int countWithFilters = countWithTo;
        if (searchRequest.filters != null) {
            countWithFilters = countWithTo + 1;
        }
        int countWithSuggestions = countWithFilters;
        if (searchRequest.suggestions != null) {
            countWithSuggestions = countWithFilters + 1;
        }
        if (countWithSuggestions > 1) {
            throw new IllegalArgumentException("Parameters to, filters and suggestions are mutually exclusive");
        }
    }
}
