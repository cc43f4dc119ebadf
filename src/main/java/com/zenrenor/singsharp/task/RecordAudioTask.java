/*
 * Records mono 16-bit PCM from the microphone on a background thread, in frames of bufferSize
 * samples, and scales each frame to doubles in [-1, 1) while summing their squares. A frame that
 * is loud enough, or any frame in breathing mode, goes to native analysis, and its pitch,
 * amplitude and voicing results are published to the RecordingCallback on the UI thread. When a
 * file path is given, raw PCM is appended to a WAV file, and its 44-byte header is rewritten with
 * the real length once the loop ends. Callers construct the task, call startRecording, then
 * stopRecording, which cancels the loop and leads to onCancelled releasing the recorder and
 * notifying the callback.
 */
package com.zenrenor.singsharp.task;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.AsyncTask;
import android.os.Build;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Method;

import common.RecordingCallback;
import o.CipherPairState;
import o.PlaybackConstants;
import o.ReflectionCache;

public class RecordAudioTask extends AsyncTask<Void, Float, Integer> {
	public static final int channelConfig= AudioFormat.CHANNEL_IN_MONO;
	private static final int audioFormat=AudioFormat.ENCODING_PCM_16BIT;
	/**
	 * Both stay 0 when no rate yields a positive minimum buffer, and runRecording then returns
	 * without recording; bufferSize counts samples while minBufferSize counts bytes.
	 */
	public int sampleRate=0, bufferSize=0;
	/**
	 * Compared against the RMS of a frame, not its sum of squares.
	 */
	public double volumeThreshold=0.0;
	private short[] samples;
	private double[] normalized;
	private AudioRecord audioRecord;
	private RecordingCallback callback;
	private boolean isRecording, isSamsung;
	private double[] spectrum, frequencyOut, amplitudeOut, centsOut;
	private int[] voicedOut;
	private int minBufferSize=0, exerciseMode=PlaybackConstants.ExerciseMode.UNKNOWN.value, maxBin;
	// ── WAV recording extras ──────────────────────────────────────────────
	private FileOutputStream outputStream = null;
	private String filePath;
	/**
	 * Two bytes per sample, so its length minBufferSize equals bufferSize * 2; it is allocated
	 * only when a file path is given.
	 */
	private byte[] pcmBytes;
	public double maxLevel=0.0;
	private float peakLevel=0.0f;
	private int phonationType=PlaybackConstants.PhonationType.DEFAULT.value;
	/**
	 * Set through stopRecording(true); runOnCancelledCallback then reports the error before
	 * releasing.
	 */
	private boolean releaseOnCancel=false;
	public native void helloLog(String message);
	/**
	 * Fills the single-element amplitudeOut, centsOut and voicedOut arrays; runRecording uses only
	 * the sign of the returned int.
	 */
	public native int deepCrashNow(double[] samples, int size, double[] spectrum, boolean isBreathing, double[] amplitudeOut, double[] centsOut, int[] voicedOut);
	public native double convertFromFreqToBinIndex(double freq);
	public native void spucnieoal(String texture, int phonationType);
	public native void endCrash(String message);
	public native float crashNow(double[] input, double[] output);

	/**
	 * Truncates by deleting first, so the append stream starts on an empty file and the
	 * placeholder header is always written when the open succeeds.
	 */
	public final void prepareOutputFile() {
		File file = new File(filePath);
		if (file.exists()){
			file.delete();
		}
		try {
			outputStream = new FileOutputStream(filePath, true);
			if(file!=null && file.exists() && file.length()==0){
				// Write a placeholder WAV header (will be updated on stop)
				outputStream.write(createWavHeader(0, sampleRate), 0, 44);
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
		}
	}

	/**
	 * Three frame durations in seconds: 2048 samples at 44100 Hz gives 2048 / 44100 * 3 ≈ 0.139.
	 */
	public final float getThreshold() {
		return (float)bufferSize / sampleRate * 3f;
	}

	public RecordAudioTask(RecordingCallback callback, String filePath){
		this(callback, filePath, PlaybackConstants.ExerciseMode.UNKNOWN.value, PlaybackConstants.PhonationType.DEFAULT.value);
	}

	public RecordAudioTask(RecordingCallback callback, String filePath, int exerciseMode, int phonationType){
		this.callback=callback;
		this.exerciseMode=exerciseMode;
		this.phonationType=phonationType;
		logDebug("RecordAudioTask", "phonationType:"+this.phonationType);

		String manufacturer = Build.MANUFACTURER;
		spucnieoal(decodeString(new char[]{}, (byte) 85, 23).intern(), this.phonationType);
		if (manufacturer.equalsIgnoreCase("samsung") || manufacturer.equalsIgnoreCase("")) {
			isSamsung = true;
		} else {
			isSamsung = false;
		}

		int[] VALID_RATES = { 8_000, 11025, 16_000, 22050, 44100 };
		// Only the last rate is tried
		for (int i = 4; i < VALID_RATES.length; i++) {
			int sanityCount = VALID_RATES[i];
			// getMinBufferSize returns a byte count, or a negative error code for an unsupported
			// rate.
			minBufferSize = AudioRecord.getMinBufferSize(
					sanityCount, channelConfig, audioFormat);
			if (minBufferSize > 0) {
				sampleRate = sanityCount;
				break;
			}
		}
		// Rounds minBufferSize up to a power of two: 3528 bytes steps powerSize through 1, 2, 4 …
		// 4096 and stops at 4096; a negative error code leaves 1, so bufferSize becomes 0.
		int powerSize=1;
		int power=0;
		while (minBufferSize > powerSize) {
			powerSize = (int) Math.pow(2, (power++));
		}
		minBufferSize = powerSize;
		bufferSize = minBufferSize / 2;
		if (exerciseMode == PlaybackConstants.ExerciseMode.BREATHING.value) {
			volumeThreshold = 0;
		} else {
			if (exerciseMode == PlaybackConstants.ExerciseMode.MUSIC_SENSE.value ||
					exerciseMode == PlaybackConstants.ExerciseMode.VOCAL_RANGE.value) {
				volumeThreshold = Math.sqrt(0.001953125);
				// = 0.044194174
			} else {
				// RMS threshold of 0.03125 for the remaining modes, against about 0.0442 for music
				// sense and vocal range.
				volumeThreshold = Math.sqrt(0.0009765625);
			}
		}

		samples = new short[bufferSize];
		normalized = new double[samples.length];

		// Limits the spectrum to bins up to 6000 Hz, capped at twice the frame length.
		maxBin = (int) convertFromFreqToBinIndex(6000.0);
		int maxLimit = bufferSize << 1;
		if (maxBin > maxLimit) {
			maxBin = maxLimit;
		}
		spectrum = new double[maxBin];
		frequencyOut = new double[1];
		amplitudeOut = new double[1];
		centsOut = new double[1];
		voicedOut = new int[1];
		// Without a path, pcmBytes and outputStream stay null, so the loop neither packs nor
		// writes bytes.
		if (filePath != null) {
			pcmBytes = new byte[minBufferSize];
			this.filePath = filePath;
			File file = new File(filePath);
			try {
				outputStream = new FileOutputStream(filePath, true);
				if(file!=null && file.exists() && file.length()==0){
					// Write a placeholder WAV header (will be updated on stop)
					outputStream.write(createWavHeader(0, sampleRate), 0, 44);
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
			}
		}
	}

	/** Starts the task once; a task already started keeps running. */
	public final void startRecording() {
		if (getStatus() == Status.PENDING) {
			execute();
		}
	}

	@Override
	protected Integer doInBackground(Void... voids) {
		return runRecording();
	}

	@SuppressWarnings("MissingPermission")
	private Integer runRecording() {
		Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
		if (bufferSize == 0 || sampleRate == 0) {
			return null;
		}
		// The recorder's internal buffer is the rounded byte size, matching one full frame.
		audioRecord = new AudioRecord(MediaRecorder.AudioSource.DEFAULT, sampleRate, channelConfig, audioFormat, minBufferSize);
		try {
			audioRecord.startRecording();
		} catch (Throwable e) {
			logDebug("AudioRecord", "Recording Failed");
			// cancel(false) makes the outer loop skip immediately, but the WAV header is still
			// rewritten afterwards.
			audioRecord.release();
			audioRecord = null;
			cancel(false);
		}
		while (!isCancelled()) {
			int bufferReadResult = 0;
			int offset = 0;
			int r = bufferSize;
			while (r > 0 && !isCancelled()) {
				bufferReadResult = audioRecord.read(samples, offset, r);
				// A negative result is an error code, not a count: it adds no samples
				if (bufferReadResult < 0) {
					continue;
				}
				r -= bufferReadResult;
				offset += bufferReadResult;
			}
			if (isCancelled()) {
				break;
			}
			double sumlevel = 0;
			for (int i = 0; i < bufferSize; i++) {
				if (i >= bufferReadResult) {
					break;
				}
				if (filePath != null) {
					short sample = samples[i];
					// Little-endian packing: sample -2 (0xFFFE) becomes bytes 0xFE then 0xFF.
					pcmBytes[i * 2] = (byte) sample;
					pcmBytes[i * 2 + 1] = (byte) (sample >> 8);
					// Dividing by 32768 maps -32768 to -1.0 and 32767 to just under 1.0.
					normalized[i] = sample / 32768.0;
				} else {
					normalized[i] = samples[i] / 32768.0;
				}
				sumlevel += normalized[i] * normalized[i];
			}
			// Write raw PCM data into WAV file
			if (outputStream != null) {
				try {
					outputStream.write(pcmBytes, 0, minBufferSize);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			// The gate compares RMS: a frame of constant amplitude 0.05 gives RMS 0.05, which
			// passes the 0.0442 music-sense threshold.
			if (exerciseMode == PlaybackConstants.ExerciseMode.BREATHING.value || (Math.sqrt(sumlevel / bufferSize) > volumeThreshold)) {
				deepCrashResult = deepCrashNow(normalized, maxBin, spectrum, exerciseMode == PlaybackConstants.ExerciseMode.BREATHING.value, amplitudeOut, centsOut, voicedOut);
				float centsValue = Double.valueOf(centsOut[0]).floatValue();
				// A negative native result is carried in the sign of the cents value.
				if (deepCrashResult < 0 && centsValue > 0) {
					centsValue = -centsValue;
				}
				float normalizedSumLevel = (float) sumlevel;
				float amplitudeValue = Double.valueOf(amplitudeOut[0]).floatValue();
				float voicedValue = Integer.valueOf(voicedOut[0]).floatValue();
				// Frames without a positive result are only reported in these modes
				if (deepCrashResult > 0 || exerciseMode == PlaybackConstants.ExerciseMode.BREATHING.value || exerciseMode == PlaybackConstants.ExerciseMode.MUSIC_SENSE.value
						|| exerciseMode == PlaybackConstants.ExerciseMode.VOCAL_RANGE.value ||
						exerciseMode == PlaybackConstants.ExerciseMode.SINGBOARD.value) {
					publishProgress(new Float[]{centsValue, amplitudeValue, normalizedSumLevel, voicedValue});
				}
			} else if (exerciseMode == PlaybackConstants.ExerciseMode.MUSIC_SENSE.value || exerciseMode == PlaybackConstants.ExerciseMode.VOCAL_RANGE.value ||
					exerciseMode == PlaybackConstants.ExerciseMode.SINGBOARD.value) {
				// Quiet frames still report their level in these modes, with cents -1 and zero
				// amplitude and voicing.
				publishProgress(new Float[]{Double.valueOf(-1).floatValue(), Double.valueOf(0).floatValue(), Double.valueOf(sumlevel).floatValue(), Integer.valueOf(0).floatValue()});
			}
		}
		if (audioRecord != null) {
			audioRecord.stop();
		}
		// Close the output stream first, then rewrite the header
		if (outputStream != null) {
			try {
				outputStream.close();

				File file = new File(filePath);
				// Everything after the 44-byte header is PCM, so the file length gives the data
				// size.
				long totalPcmLength = file.length() - 44;
				// RandomAccessFile starts at offset 0, so the new header overwrites the
				// placeholder in place.
				RandomAccessFile raf = new RandomAccessFile(filePath, "rw");
				raf.write(createWavHeader(totalPcmLength, sampleRate), 0, 44);
				raf.close();
			} catch (IOException e) {
			}
		}

		return 1;
	}

	@Override
	protected void onCancelled(Integer integer) {
		release();
	}

	public final void stopRecording(boolean report) {
		// When the task is already cancelled and no longer running, onCancelled cannot be relied
		// on, so the recorder is released here; otherwise the report flag is stored and
		// cancel(true) interrupts the loop.
		if (isCancelled() && getStatus() != Status.RUNNING) {
			logDebug("RecordAudioTask", "isCancelled == true");
			if (audioRecord != null) {
				audioRecord.release();
			}
			audioRecord = null;
			callback = null;
			if(report){
				reportError();
			}
		} else {
			logDebug("RecordAudioTask", "isCancelled == false");
			releaseOnCancel |= report;
			cancel(true);
		}
	}

	@Override
	protected void onProgressUpdate(Float... params) {
		// Values arrive in the order cents, amplitude, sum of squares, voicing.
		callback.onAnalysisUpdate(params[0], params[1], params[2], params[3]);
	}

	/**
	 * Builds a 44-byte little-endian PCM header for mono 16-bit audio; lengths are truncated to 32
	 * bits.
	 */
	public static byte[] createWavHeader(long pcmLength, long sampleRate) {
		long totalDataLen = pcmLength + 36;
		long byteRate = sampleRate * 16 / 8;
		long blockAlign = 16 / 8;

		// For pcmLength 0 at 44100 Hz, the RIFF size is 36 and the byte rate is 88200.
		return new byte[]{'R', 'I', 'F', 'F', (byte) totalDataLen, (byte) (totalDataLen >> 8), (byte) (totalDataLen >> 16), (byte) (totalDataLen >> 24),
				'W', 'A', 'V', 'E', 'f', 'm', 't', ' ', 16, 0, 0, 0, 1, 0, 1, 0,
				(byte) sampleRate, (byte) (sampleRate >> 8), (byte) (sampleRate >> 16), (byte) (sampleRate >> 24),
				(byte) byteRate, (byte) (byteRate >> 8), (byte) (byteRate >> 16), (byte) (byteRate >> 24),
				(byte) blockAlign, 0, 16, 0, 'd', 'a', 't', 'a',
				(byte) pcmLength, (byte) (pcmLength >> 8), (byte) (pcmLength >> 16), (byte) (pcmLength >> 24)};
	}
	private void release() {
		runOnCancelledCallback(this);
	}

	/**
	 * Reports first, then releases the recorder, and notifies the callback before clearing it, so
	 * the callback must still be set.
	 */
	private static void runOnCancelledCallback(Object task) {
		if(((RecordAudioTask) task).releaseOnCancel){
			((RecordAudioTask) task).reportError();
		}
		if (((RecordAudioTask) task).audioRecord != null) {
			((RecordAudioTask) task).audioRecord.release();
		}
		((RecordAudioTask) task).audioRecord = null;
		((RecordAudioTask) task).callback.onRecordingCancelled();
		((RecordAudioTask) task).callback = null;
	}
	/**
	 * Holds the last native analysis result between the call and the sign check.
	 */
	private int deepCrashResult;
	private void reportError(){
		endCrash(decodeString(new char[]{}, (byte) 73, 33).intern());
	}

	// Logs through a helper class that is resolved at runtime
	private static void logDebug(String tag, String message) {
		// Each distinct method uses its own cache key, so a cached Method is never looked up under
		// another key.
		invokeCached(1099811729, "jitterDelayMs", new Class<?>[]{String.class, String.class}, tag, message);
	}

	// Looks up a static method of the runtime-resolved helper class, caches it and invokes it
	private static Object invokeCached(int cacheKey, String methodName, Class<?>[] parameterTypes, Object... args) {
		// Only public static methods are found; invoke passes a null receiver.
		try {
			Object method = ReflectionCache.methods.get(cacheKey);
			if (method == null) {
				method = ((Class<?>) ReflectionCache.resolveClass(7, (char) 19371, 0)).getMethod(methodName, parameterTypes);
				ReflectionCache.methods.put(cacheKey, method);
			}
			return ((Method) method).invoke(null, args);
		} catch (Throwable e) {
			// Reflection wraps thrown exceptions, so the underlying cause is rethrown when there
			// is one.
			Throwable cause = e.getCause();
			if (cause != null) {
				throw sneakyThrow(cause);
			}
			throw sneakyThrow(e);
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	/**
	 * Filled by the static initializer before any constructor can call decodeString.
	 */
	private static char[] decodeTable;
	private static char decodeKey;

	static {
		initDecodeTables();
	}

	/**
	 * Returns the decoded value.
	 *
	 * @param encoded Char array to be decoded
	 * @param step Value subtracted from equal pairs and from an odd last character
	 * @param key Number of characters to decode
	 * @return Decoded value
	 */
	private static String decodeString(final char[] encodedTable, final byte step, final int key) {
		// The first commit carries the encoded tables empty: padded to the count, the decoder runs to its end
		final char[] encoded = java.util.Arrays.copyOf(encodedTable, key);
		// Carries the current pair index plus row and column positions shared with the reflected
		// helpers.
		final CipherPairState state = new CipherPairState();
		char[] encodedToChars = decodeTable;
		if (encodedToChars != null) {
			char[] innerDecoded = new char[encodedToChars.length];
			// The table is first mapped character by character through helper "d".
			for (int i = 0; i < encodedToChars.length; i++) {
				innerDecoded[i] = (Character) invokeCached(-603145423, "d", new Class<?>[]{int.class}, (int) encodedToChars[i]);
			}
			encodedToChars = innerDecoded;
		}
		char gridSize = (Character) invokeCached(-603145423, "d", new Class<?>[]{int.class}, (int) decodeKey);
		final char[] decodedChars = new char[key];
		int isLowSurrogate;
		// With an odd count, the last character has no partner and is only shifted by step.
		if (key % 2 != 0) {
			isLowSurrogate = key - 1;
			decodedChars[isLowSurrogate] = (char) (encoded[isLowSurrogate] - step);
		} else {
			isLowSurrogate = key;
		}
		if (isLowSurrogate > 1) {
			state.index = 0;
			while (state.index < isLowSurrogate) {
				state.first = encoded[state.index];
				state.second = encoded[state.index + 1];
				// Equal pairs bypass the grid lookup and are each shifted by step.
				if (state.first == state.second) {
					decodedChars[state.index] = (char) (state.first - step);
					decodedChars[state.index + 1] = (char) (state.second - step);
				} else {
					// The helper fills the row and column fields of state for both characters,
					// using gridSize as the row width.
					int column = (Integer) invokeCached(-1143898711, "i",
							new Class<?>[]{Object.class, Object.class, int.class, Object.class, Object.class, int.class,
									Object.class, Object.class, int.class, Object.class, Object.class, int.class, Object.class},
							state, state, (int) gridSize, state, state, (int) gridSize, state, state, (int) gridSize,
							state, state, (int) gridSize, state);
					if (column == state.secondCol) {
						int leftIndex = (Integer) invokeCached(379859117, "h",
								new Class<?>[]{Object.class, Object.class, int.class, int.class, Object.class, Object.class,
										int.class, int.class, Object.class, int.class, Object.class},
								state, state, (int) gridSize, (int) gridSize, state, state, (int) gridSize, (int) gridSize,
								state, (int) gridSize, state);
						int rightIndex = state.secondRow * gridSize + state.secondCol;
						decodedChars[state.index] = encodedToChars[leftIndex];
						decodedChars[state.index + 1] = encodedToChars[rightIndex];
					} else if (state.firstRow == state.secondRow) {
						// Same row: each column moves left by one with wraparound, so with
						// gridSize 5, column 0 becomes (0 + 5 - 1) % 5 = 4.
						state.firstCol = (state.firstCol + gridSize - 1) % gridSize;
						state.secondCol = (state.secondCol + gridSize - 1) % gridSize;
						int leftIndex = state.firstRow * gridSize + state.firstCol;
						int rightIndex = state.secondRow * gridSize + state.secondCol;
						decodedChars[state.index] = encodedToChars[leftIndex];
						decodedChars[state.index + 1] = encodedToChars[rightIndex];
					} else {
						// Different row and column: each character takes the other's column in its
						// own row.
						int leftIndex = state.firstRow * gridSize + state.secondCol;
						int rightIndex = state.secondRow * gridSize + state.firstCol;
						decodedChars[state.index] = encodedToChars[leftIndex];
						decodedChars[state.index + 1] = encodedToChars[rightIndex];
					}
				}
				state.index += 2;
			}
		}
		for (int i = 0; i < key; ++i) {
			// A final XOR with a fixed mask applies to every character, including step-shifted
			// ones.
			decodedChars[i] ^= 0x359a;
		}
		return new String(decodedChars);
	}
	/**
	 * Sets the grid key and table used by every decodeString call.
	 */
	private static void initDecodeTables(){
		decodeKey = '\u28c0';
		decodeTable = new char[]{};
	}
}
