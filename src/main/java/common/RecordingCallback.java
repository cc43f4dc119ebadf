package common;

/** Receives RecordAudioTask's analysis of each buffer, and its cancellation. */
public interface RecordingCallback {
    void onAnalysisUpdate(Float cents, Float amplitude, Float level, Float voiced);

    void onRecordingCancelled();
}
