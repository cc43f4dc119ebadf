/*
 * Immutable pair of strings in which right is required and left may be normalized to null. Hashing
 * and equality use both parts, and CompoundHashSplitStrategy decides whether the parts match.
 * Serialization goes through the nested SerializedForm: writeReplace emits it, and its readResolve
 * rebuilds the pair through the public constructor, so the normalization of left is applied again
 * on every deserialization.
 */
package o;

import java.io.Serializable;

public final class StringPair implements Serializable {
    private static final long serialVersionUID = 1;
    final String left;
    final String right;

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }

    static {
        new Companion((byte) 0);
    }

    public StringPair(String left, String right) {
        ConstraintLayoutLayoutParams.performOnCurrentTab((Object) right, "");
        this.right = right;
        CompoundHashSplitStrategy strategy = CompoundHashSplitStrategy.isValidPerfMetric;
        // Left becomes null whenever CompoundHashSplitStrategy.jitterDelayMs(left) returns true;
        // otherwise it is kept as given.
        this.left = CompoundHashSplitStrategy.jitterDelayMs(left) ? null : left;
    }

    /**
     * Uses the thread's setViewTopMarginAndGravity as left and
     * getOperationsOrBuilderList.createTranslationAppearAnimator() as right.
     */
    public StringPair(assertIsOnThread thread) {
        this(thread.setViewTopMarginAndGravity, getOperationsOrBuilderList.createTranslationAppearAnimator());
    }

    private Object writeReplace() {
        return new SerializedForm(this.left, this.right);
    }

    public final int hashCode() {
        String left = this.left;
        // A null left contributes 0, so the hash is then just right's hash; a null right would
        // throw NullPointerException here.
        return (left == null ? 0 : left.hashCode()) ^ this.right.hashCode();
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof StringPair)) {
            return false;
        }
        StringPair other = (StringPair) obj;
        CompoundHashSplitStrategy strategy = CompoundHashSplitStrategy.isValidPerfMetric;
        // Left parts are compared first, and right parts only when that comparison returns true;
        // both must be true for equality.
        if (((Boolean) CompoundHashSplitStrategy.createTranslationAppearAnimator(new Object[]{other.left, this.left}, -418365788, 418365795, (int) System.currentTimeMillis())).booleanValue()) {
            if (((Boolean) CompoundHashSplitStrategy.createTranslationAppearAnimator(new Object[]{other.right, this.right}, -418365788, 418365795, (int) System.currentTimeMillis())).booleanValue()) {
                return true;
            }
            return false;
        }
        return false;
    }

    public static final class SerializedForm implements Serializable {
        private static final long serialVersionUID = -2488473066578201069L;
        private final String left;
        private final String right;

        static {
            new Companion((byte) 0);
        }

        public SerializedForm(String left, String right) {
            ConstraintLayoutLayoutParams.performOnCurrentTab((Object) right, "");
            this.left = left;
            this.right = right;
        }

        private Object readResolve() {
            return new StringPair(this.left, this.right);
        }

        public static final class Companion {
            private Companion() {
            }

            public Companion(byte b) {
                this();
            }
        }
    }
}
