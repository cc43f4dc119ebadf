/*
 * The music sense screen's natives (MusicSenseActivity): the load check, and the start/stop calls
 * that bracket RecordAudioTask's analysis. The analysis itself runs in RecordAudioTask, so start
 * and stop keep nothing here.
 */
#include <jni.h>

JNIEXPORT void JNICALL
Java_com_zenrenor_singsharp_main_music_1sense_1fragment_MusicSenseActivity_hellologmusicsense(JNIEnv *env, jobject self,
                                                                                          jstring message) {
    (void) env; (void) self; (void) message;
}

JNIEXPORT void JNICALL
Java_com_zenrenor_singsharp_main_music_1sense_1fragment_MusicSenseActivity_vjsakldf(JNIEnv *env, jobject self,
                                                                                jstring key, jstring name,
                                                                                jint sampleRate, jint bufferSize) {
    (void) env; (void) self; (void) key; (void) name; (void) sampleRate; (void) bufferSize;
}

JNIEXPORT void JNICALL
Java_com_zenrenor_singsharp_main_music_1sense_1fragment_MusicSenseActivity_mkcadsedc(JNIEnv *env, jobject self,
                                                                                 jstring name) {
    (void) env; (void) self; (void) name;
}
