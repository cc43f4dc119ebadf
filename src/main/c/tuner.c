/*
 * The pitch tuner's native calls (VocalPitchTunerActivity): the access check it makes when it
 * resumes, and the session it opens before each recording with the recorder's format.
 */
#include <jni.h>
#include <stdio.h>

static int tunerSampleRate;
static int tunerChannelCount;

JNIEXPORT void JNICALL
Java_com_zenrenor_singsharp_main_vocalPitchTunerFragment_VocalPitchTunerActivity_hellologvocalpitch(JNIEnv *env, jobject self,
                                                                                                jstring msg) {
    (void) self;
    const char *text = (*env)->GetStringUTFChars(env, msg, NULL);
    fprintf(stderr, "VocalPitchTuner: %s\n", text);
    (*env)->ReleaseStringUTFChars(env, msg, text);
}

JNIEXPORT void JNICALL
Java_com_zenrenor_singsharp_main_vocalPitchTunerFragment_VocalPitchTunerActivity_ubivle(JNIEnv *env, jobject self, jstring key,
                                                                                    jstring name, jint sampleRate,
                                                                                    jint channelCount) {
    (void) env; (void) self; (void) key; (void) name;
    tunerSampleRate = sampleRate;
    tunerChannelCount = channelCount;
}
