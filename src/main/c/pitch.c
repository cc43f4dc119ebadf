/*
 * The project's JNI library (libsingsharp): the microphone analysis behind RecordAudioTask and the
 * exercise screens' start/stop calls.
 *
 * Per buffer of normalised samples (-1..1, mono, the session's sample rate, 44100 Hz unless a
 * screen's start call says otherwise) it gives:
 *   - a magnitude spectrum (Hann window, FFT of SPECTRUM_N points, bin k = k * rate / SPECTRUM_N Hz);
 *   - the fundamental frequency in Hz (YIN: cumulative mean normalised difference, parabolic
 *     interpolation), a voiced flag (1 = a clear periodic tone, 0 = silence, noise or breath);
 *   - the amplitude: RMS x 100 (percent of full scale).
 * Strings handed over by the Java side (keys, labels) are taken as they come and never checked.
 */
#include <jni.h>
#include <math.h>
#include <stdio.h>
#include <stdlib.h>

#define DEFAULT_RATE 44100
#define SPECTRUM_N 4096
#define MIN_HZ 60.0
#define MAX_HZ 1500.0
#define YIN_THRESHOLD 0.15
#define YIN_CANDIDATE 0.35
#define SILENCE_RMS 1e-4
#define MAX_LAG 4096

static int session_rate = DEFAULT_RATE;
static int session_buffer;


static void log_message(const char *tag, JNIEnv *env, jstring message) {
    const char *text = message ? (*env)->GetStringUTFChars(env, message, NULL) : NULL;
    fprintf(stderr, "singsharp %s: %s\n", tag, text ? text : "");
    if (text) (*env)->ReleaseStringUTFChars(env, message, text);
}

static void session_start(const char *name, int sample_rate, int buffer_size) {
    if (sample_rate > 0) session_rate = sample_rate;
    if (buffer_size > 0) session_buffer = buffer_size;
    fprintf(stderr, "singsharp %s: analysis at %d Hz, %d samples a buffer\n", name, session_rate, session_buffer);
}

static void session_stop(const char *name) {
    fprintf(stderr, "singsharp %s: analysis stopped\n", name);
    session_buffer = 0;
    session_rate = DEFAULT_RATE;
}

/* In-place radix-2 FFT of SPECTRUM_N points. */
static void fft(double *re, double *im, int n) {
    for (int i = 1, j = 0; i < n; i++) {
        int bit = n >> 1;
        for (; j & bit; bit >>= 1) j ^= bit;
        j ^= bit;
        if (i < j) {
            double t = re[i]; re[i] = re[j]; re[j] = t;
            t = im[i]; im[i] = im[j]; im[j] = t;
        }
    }
    for (int len = 2; len <= n; len <<= 1) {
        double ang = -2 * M_PI / len;
        for (int i = 0; i < n; i += len) {
            for (int k = 0; k < len / 2; k++) {
                double wr = cos(ang * k), wi = sin(ang * k);
                double xr = re[i + k + len / 2] * wr - im[i + k + len / 2] * wi;
                double xi = re[i + k + len / 2] * wi + im[i + k + len / 2] * wr;
                re[i + k + len / 2] = re[i + k] - xr;
                im[i + k + len / 2] = im[i + k] - xi;
                re[i + k] += xr;
                im[i + k] += xi;
            }
        }
    }
}

/* Magnitude spectrum of x[0..n) into out[0..size), size capped at SPECTRUM_N / 2. */
static void spectrum_of(const double *x, int n, double *out, int size) {
    int m = n < SPECTRUM_N ? n : SPECTRUM_N;
    double *fft_re = malloc(2 * SPECTRUM_N * sizeof(double)), *fft_im = fft_re + SPECTRUM_N;
    if (!fft_re) return;
    for (int i = 0; i < SPECTRUM_N; i++) {
        fft_re[i] = i < m ? x[i] * (0.5 - 0.5 * cos(2 * M_PI * i / (m > 1 ? m - 1 : 1))) : 0;
        fft_im[i] = 0;
    }
    fft(fft_re, fft_im, SPECTRUM_N);
    if (size > SPECTRUM_N / 2) size = SPECTRUM_N / 2;
    for (int k = 0; k < size; k++) out[k] = sqrt(fft_re[k] * fft_re[k] + fft_im[k] * fft_im[k]) * 2 / m;
    free(fft_re);
}

/*
 * YIN pitch of x[0..n) at rate. Returns 1 with *hz for a clear tone, -1 with *hz for a weak
 * candidate, 0 when there is no periodicity.
 */
static int yin_pitch(const double *x, int n, int rate, double *hz) {
    int window = n / 2;
    int min_lag = (int) (rate / MAX_HZ);
    int max_lag = (int) (rate / MIN_HZ);
    if (max_lag > n - window) max_lag = n - window;
    if (max_lag > MAX_LAG) max_lag = MAX_LAG;
    if (min_lag < 2) min_lag = 2;
    *hz = 0;
    if (max_lag <= min_lag + 1) return 0;
    double *yin_buf = malloc((max_lag + 1) * sizeof(double));
    if (!yin_buf) return 0;
    yin_buf[0] = 1;
    double running = 0;
    for (int tau = 1; tau <= max_lag; tau++) {
        double d = 0;
        for (int j = 0; j < window; j++) {
            double diff = x[j] - x[j + tau];
            d += diff * diff;
        }
        running += d;
        yin_buf[tau] = running > 0 ? d * tau / running : 1;
    }
    int best = -1;
    for (int tau = min_lag; tau < max_lag; tau++) {
        if (yin_buf[tau] < YIN_THRESHOLD) {
            while (tau + 1 < max_lag && yin_buf[tau + 1] < yin_buf[tau]) tau++;
            best = tau;
            break;
        }
    }
    int voiced = 1;
    if (best < 0) {
        best = min_lag;
        for (int tau = min_lag; tau < max_lag; tau++) if (yin_buf[tau] < yin_buf[best]) best = tau;
        if (yin_buf[best] >= YIN_CANDIDATE) {
            free(yin_buf);
            return 0;
        }
        voiced = -1;
    }
    double lag = best;
    if (best > 1 && best < max_lag) {
        double a = yin_buf[best - 1], b = yin_buf[best], c = yin_buf[best + 1];
        double den = a - 2 * b + c;
        if (den != 0) lag += 0.5 * (a - c) / den;
    }
    free(yin_buf);
    *hz = rate / lag;
    return voiced;
}

/* One buffer: spectrum, amplitude, pitch (Hz, or a level in breathing mode) and voiced flag. */
static int analyse(JNIEnv *env, jdoubleArray samples, int size, jdoubleArray spectrum, jboolean breathing,
                   jdoubleArray amplitude_out, jdoubleArray pitch_out, jintArray voiced_out) {
    int n = (*env)->GetArrayLength(env, samples);
    double *x = (*env)->GetDoubleArrayElements(env, samples, NULL);
    double energy = 0;
    for (int i = 0; i < n; i++) energy += x[i] * x[i];
    double rms = n > 0 ? sqrt(energy / n) : 0;
    if (spectrum) {
        int len = (*env)->GetArrayLength(env, spectrum);
        double *spec = (*env)->GetDoubleArrayElements(env, spectrum, NULL);
        spectrum_of(x, n, spec, size < len ? size : len);
        (*env)->ReleaseDoubleArrayElements(env, spectrum, spec, 0);
    }
    double hz = 0;
    int result = rms > SILENCE_RMS ? yin_pitch(x, n, session_rate, &hz) : 0;
    (*env)->ReleaseDoubleArrayElements(env, samples, x, JNI_ABORT);

    double amplitude = rms * 100;
    double pitch = result != 0 ? hz : -1;
    jint voiced = result > 0;
    if (breathing) {
        /* Breathing reports the level in dB above -100 dBFS; a breath has no pitch to speak of. */
        pitch = rms > 1e-5 ? 100 + 20 * log10(rms) : 0;
        result = 1;
    }
    if (amplitude_out) (*env)->SetDoubleArrayRegion(env, amplitude_out, 0, 1, &amplitude);
    if (pitch_out) (*env)->SetDoubleArrayRegion(env, pitch_out, 0, 1, &pitch);
    if (voiced_out) (*env)->SetIntArrayRegion(env, voiced_out, 0, 1, &voiced);
    return result;
}

/* ---- task.RecordAudioTask ---- */

JNIEXPORT void JNICALL
Java_com_zenrenor_singsharp_task_RecordAudioTask_helloLog(JNIEnv *env, jobject self, jstring message) {
    (void) self;
    log_message("RecordAudioTask", env, message);
}

JNIEXPORT jint JNICALL
Java_com_zenrenor_singsharp_task_RecordAudioTask_deepCrashNow(JNIEnv *env, jobject self, jdoubleArray samples,
        jint size, jdoubleArray spectrum, jboolean isBreathing, jdoubleArray amplitudeOut, jdoubleArray centsOut,
        jintArray voicedOut) {
    (void) self;
    return analyse(env, samples, size, spectrum, isBreathing, amplitudeOut, centsOut, voicedOut);
}

JNIEXPORT jdouble JNICALL
Java_com_zenrenor_singsharp_task_RecordAudioTask_convertFromFreqToBinIndex(JNIEnv *env, jobject self, jdouble freq) {
    (void) env; (void) self;
    return freq * SPECTRUM_N / session_rate;
}

/* Spectrum of input into output; returns the pitch in Hz, or -1 when there is none. */
JNIEXPORT jfloat JNICALL
Java_com_zenrenor_singsharp_task_RecordAudioTask_crashNow(JNIEnv *env, jobject self, jdoubleArray input,
        jdoubleArray output) {
    (void) self;
    double pitch = -1, hz;
    int n = (*env)->GetArrayLength(env, input);
    double *x = (*env)->GetDoubleArrayElements(env, input, NULL);
    if (output) {
        double *spec = (*env)->GetDoubleArrayElements(env, output, NULL);
        spectrum_of(x, n, spec, (*env)->GetArrayLength(env, output));
        (*env)->ReleaseDoubleArrayElements(env, output, spec, 0);
    }
    if (yin_pitch(x, n, session_rate, &hz) != 0) pitch = hz;
    (*env)->ReleaseDoubleArrayElements(env, input, x, JNI_ABORT);
    return (jfloat) pitch;
}

/* A new task sets the analysis up: its key is taken as it comes; only the default phonation exists. */
JNIEXPORT void JNICALL
Java_com_zenrenor_singsharp_task_RecordAudioTask_spucnieoal(JNIEnv *env, jobject self, jstring key,
        jint phonationType) {
    (void) env; (void) self; (void) key;
    fprintf(stderr, "singsharp spucnieoal: phonation type %d at %d Hz\n", (int) phonationType, session_rate);
}

/* Ends the analysis after a task stopped with an error report. */
JNIEXPORT void JNICALL
Java_com_zenrenor_singsharp_task_RecordAudioTask_endCrash(JNIEnv *env, jobject self, jstring message) {
    (void) env; (void) self; (void) message;
    session_stop("endCrash");
}

/* ---- the screens: hellolog* (library loaded), 4-argument starts, 1-argument stops ---- */

#define HELLO(cls, name) \
    JNIEXPORT void JNICALL Java_com_zenrenor_singsharp_##cls##_##name(JNIEnv *env, jobject self, jstring m) { \
        (void) self; log_message(#name, env, m); }
#define START(cls, name, RATE, BUFFER) \
    JNIEXPORT void JNICALL Java_com_zenrenor_singsharp_##cls##_##name(JNIEnv *env, jobject self, jstring label, \
            jstring key, jint a, jint b) { \
        (void) env; (void) self; (void) label; (void) key; (void) a; (void) b; session_start(#name, RATE, BUFFER); }
#define STOP(cls, name) \
    JNIEXPORT void JNICALL Java_com_zenrenor_singsharp_##cls##_##name(JNIEnv *env, jobject self, jstring m) { \
        (void) env; (void) self; (void) m; session_stop(#name); }

/* main/: (sampleRate, bufferSize) or (sampleRate, channelConfig); Singboard (bufferSize, sampleRate) */
HELLO(main_breathingFragment_BreathingActivity, hellologbreath)
START(main_breathingFragment_BreathingActivity, ghurej, a, b)
STOP(main_breathingFragment_BreathingActivity, haljekcv)
HELLO(main_music_1sense_1fragment_MusicSenseActivity, hellologmusicsense)
START(main_music_1sense_1fragment_MusicSenseActivity, vjsakldf, a, b)
STOP(main_music_1sense_1fragment_MusicSenseActivity, mkcadsedc)
HELLO(main_vocalPitchTunerFragment_VocalPitchTunerActivity, hellologvocalpitch)
START(main_vocalPitchTunerFragment_VocalPitchTunerActivity, ubivle, a, 0)
HELLO(main_vocalRangeFragment_VocalRangeActivity, hellologvocalrange)
START(main_vocalRangeFragment_VocalRangeActivity, ertuio, a, 0)
HELLO(main_singboardFragment_SingboardActivity, hellologsingboard)
START(main_singboardFragment_SingboardActivity, hurfjk, b, a)
STOP(main_singboardFragment_SingboardActivity, ewflkm)

/* screen/ (the older version): (bufferSize, sampleRate) */
START(screen_SingboardActivity, hurfjk, b, a)
STOP(screen_SingboardActivity, ewflkm)
START(screen_VoiceRangeScreen, ertuio, b, a)
START(screen_TrainingProgramQuestionScreen, vjsakldf, b, a)
STOP(screen_TrainingProgramQuestionScreen, mkcadsedc)
