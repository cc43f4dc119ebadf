/*
 * Singleton that supplies message metadata for protobuf-lite classes. isValidPerfMetric reports
 * whether a class extends GeneratedMessageLite. performOnCurrentTab fetches that class's default
 * instance and returns its buildMessageInfo result, cast to encodeFormatOf.
 */
package o;

import com.google.protobuf.GeneratedMessageLite;

final class removeOnHideAnimationListener implements Alignment {
    private static final removeOnHideAnimationListener INSTANCE = new removeOnHideAnimationListener();

    private removeOnHideAnimationListener() {
    }

    public static removeOnHideAnimationListener performOnCurrentTab() {
        return INSTANCE;
    }

    @Override // o.Alignment
    public final boolean isValidPerfMetric(Class<?> cls) {
        return GeneratedMessageLite.class.isAssignableFrom(cls);
    }

    @Override // o.Alignment
    public final encodeFormatOf performOnCurrentTab(Class<?> cls) {
        // Other classes are rejected with an IllegalArgumentException that names the class.
        if (!GeneratedMessageLite.class.isAssignableFrom(cls)) {
            StringBuilder sb = new StringBuilder("Unsupported message type: ");
            sb.append(cls.getName());
            throw new IllegalArgumentException(sb.toString());
        }
        try {
            return (encodeFormatOf) GeneratedMessageLite.getDefaultInstance(cls.asSubclass(GeneratedMessageLite.class)).buildMessageInfo();
        } catch (Exception e) {
            StringBuilder sb2 = new StringBuilder("Unable to get message info for ");
            sb2.append(cls.getName());
            throw new RuntimeException(sb2.toString(), e);
        }
    }
}
