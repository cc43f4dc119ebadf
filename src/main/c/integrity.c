/*
 * The project's JNI library (libsingsharp): the licence/integrity check of MainActivity.
 * The store's integrity service can't be reached here, so the check never reports a pass.
 */
#include <jni.h>

JNIEXPORT jint JNICALL
Java_com_zenrenor_singsharp_MainActivity_prepareCrash(JNIEnv *env, jobject self, jstring nonce, jstring base,
                                                     jboolean isNonSubscriptionApp) {
    (void) env; (void) self; (void) nonce; (void) base; (void) isNonSubscriptionApp;
    return 0;
}
