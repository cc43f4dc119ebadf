package app;

import com.facebook.yoga.YogaConfig;
import com.facebook.yoga.YogaNative;
import com.facebook.yoga.YogaNodeJNIBase;

public final class YogaNodeImpl extends YogaNodeJNIBase {
    @Override
    protected final void finalize() throws Throwable {
        try {
            // Free the native node once and clear the pointer so it is never freed twice
            long nativePointer = this.mNativePointer;
            if (nativePointer != 0) {
                this.mNativePointer = 0L;
                YogaNative.jni_YGNodeFreeJNI(nativePointer);
            }
        } finally {
            // Runs in finally so the base class cleanup still happens if freeing the native node
            // throws.
            super.finalize();
        }
    }

    public YogaNodeImpl() {
    }

    public YogaNodeImpl(YogaConfig yogaConfig) {
        super(yogaConfig);
    }
}
