/*
 * Pairs a ReadableMap with a lambda object that is passed up to BaseHolder. Because the
 * constructor is private, instances come only from the static of factory.
 */
package o;

import com.facebook.react.bridge.ReadableMap;

public final class ReadableMapHolder extends BaseHolder {
    final ReadableMap readableMap;

    private ReadableMapHolder(r8lambda7wZGQpkRG9x09PV8cqV1bHbqhM lambda, ReadableMap readableMap) {
        super(lambda);
        this.readableMap = readableMap;
    }

    public static ReadableMapHolder of(r8lambda7wZGQpkRG9x09PV8cqV1bHbqhM lambda, ReadableMap readableMap) {
        return new ReadableMapHolder(lambda, readableMap);
    }
}
