/*
 * Models an outcome as a shared Pending object, a Success carrying four non-null strings, or a
 * Failure carrying a non-null Throwable. Success and Failure compare, hash and print by their
 * fields, so two results with equal contents are equal.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public abstract class Result {
    private Result() {
    }

    /**
     * The byte argument is ignored. It only selects this constructor, which then delegates to the
     * private one.
     */
    public Result(byte b) {
        this();
    }

    public static final class Pending extends Result {
        /**
         * Pending has no fields and does not override equals, so the single shared instance is
         * compared by identity.
         */
        public static final Pending INSTANCE = new Pending();

        private Pending() {
            super((byte) 0);
        }
    }

    public static final class Success extends Result {
        final String code;
        final String idToken;
        final String state;
        final String user;

        public Success(String str, String str2, String str3, String str4) {
            super((byte) 0);
            // Every argument is checked before any field is set, so a null throws a
            // NullPointerException and no partly filled Success is ever built.
            Intrinsics.checkNotNullParameter(str, "");
            Intrinsics.checkNotNullParameter(str2, "");
            Intrinsics.checkNotNullParameter(str3, "");
            Intrinsics.checkNotNullParameter(str4, "");
            this.code = str;
            this.idToken = str2;
            this.state = str3;
            this.user = str4;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Success)) {
                return false;
            }
            Success success = (Success) obj;
            if (!Intrinsics.areEqual(this.code, success.code)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.idToken, success.idToken)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.state, success.state)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.user, success.user)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            // Folds the four fields with the usual multiplier of 31, in the same order that equals
            // compares them. The fields are never null, so this call cannot fail.
            return (((((this.code.hashCode() * 31) + this.idToken.hashCode()) * 31) + this.state.hashCode()) * 31) + this.user.hashCode();
        }

        public final String toString() {
            return "Success(code=" + this.code + ", id_token=" + this.idToken + ", state=" + this.state + ", user=" + this.user + ')';
        }
    }

    public static final class Failure extends Result {
        final Throwable throwable;

        public Failure(Throwable th) {
            super((byte) 0);
            Intrinsics.checkNotNullParameter(th, "");
            this.throwable = th;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Failure)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.throwable, ((Failure) obj).throwable)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            return this.throwable.hashCode();
        }

        public final String toString() {
            return "Failure(error=" + this.throwable + ')';
        }
    }
}
