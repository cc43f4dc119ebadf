/*
 * The vocal range screen's natives (VocalRangeActivity): hellologvocalrange is the screen's check
 * that the library is loaded; ertuio hands the screen's key and the recorder's sample rate and
 * channel setting to the analysis, which here takes its settings from RecordAudioTask itself.
 */
#include <jni.h>

JNIEXPORT void JNICALL
Java_com_zenrenor_singsharp_main_vocalRangeFragment_VocalRangeActivity_hellologvocalrange(JNIEnv *env, jobject self,
                                                                                       jstring message) {
    (void) env; (void) self; (void) message;
}

JNIEXPORT void JNICALL
Java_com_zenrenor_singsharp_main_vocalRangeFragment_VocalRangeActivity_ertuio(JNIEnv *env, jobject self, jstring key,
                                                                           jstring name, jint sampleRate, jint channels) {
    (void) env; (void) self; (void) key; (void) name; (void) sampleRate; (void) channels;
}
