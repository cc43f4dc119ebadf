package o;
import android.graphics.Color;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TrackPlayer {
	public AudioPlayer jitterDelayMs;

	public String setIconSize = "";

	private final ArrayList<FloatingActionButtonImpl2> RetryStrategy = new ArrayList<>();
	public final ArrayList<NoteEvent> OverwritingInputMerger = new ArrayList<>();
	public final ArrayList<Integer> performOnCurrentTab = new ArrayList<>();
	public int isLayoutRequested;


	public interface createTranslationAppearAnimator {

		void performOnCurrentTab();

		void performOnCurrentTab(int playAheadTimeMs);
	}

	// Builds a string from a slice of the shared char table: each char is mapped through a
	// reflectively loaded helper, optionally chained with the key, rotated, reversed and shifted.
	private static void decodeString(byte[] decryptKey, boolean isReverse, int[] reflectReverse, Object[] decodedObjectOut) {
		// Each char of the shared table goes through the reflective helper first, and only then is
		// the slice cut out, so the whole table is mapped on every call.
		char[] reg;
		char[] data;
		forFloat forFloat = new forFloat();
		// reflectReverse holds the start offset, the slice length, an amount subtracted from every
		// char, and a rotation count, in that order.
		int position = reflectReverse[0];
		int length = reflectReverse[1];
		int xor = reflectReverse[2];
		int shift = reflectReverse[3];
		reg = convertThrowableToException;
		if (reg != null) {
			int size = reg.length;
			char[] temp = new char[size];
			for (int i = 0; i < size; i++) {
				char inputChar = reg[i];
				try {
					Object[] args = {(int) inputChar};
					// The looked-up Method is stored under this fixed key, so the class lookup and
					// its arguments only run on the first call.
					Object method = ReflectionCache.isLayoutRequested.get(-602728349);
					if (method == null) {
						method = ((Class) ReflectionCache.isValidPerfMetric((ViewConfiguration.getKeyRepeatTimeout() >> 16)
								+ 7, (char) (Color.argb(0, 0, 0, 0) + 19371),
								ExpandableListView.getPackedPositionChild(0L) + 1)).getMethod("r", int.class);
						ReflectionCache.isLayoutRequested.put(-602728349, method);
					}
					temp[i] = (Character) ((Method) method).invoke(null, args);
				} catch (Throwable e) {
					// A reflective call wraps the helper's own exception, so its cause is passed
					// to rethrow$ when present and the wrapper itself only when there is none.
					Throwable cause = e.getCause();
					throw rethrow$(cause != null ? cause : e);
				}
			}
			reg = temp;
		}
		data = new char[length];
		// position plus length must lie within the table, or arraycopy throws
		// IndexOutOfBoundsException.
		System.arraycopy(reg, position, data, 0, length);
		int tempFinal;
		// decryptKey needs at least length entries; an entry of 1 selects helper "v" and any other
		// value selects "x" for that char.
		if (decryptKey != null) {
			char[] temp = new char[length];
			// The chain value starts at '\0', so the first char is combined with zero.
			char b1 = '\0';
			forFloat.createTranslationAppearAnimator = 0;
			while (forFloat.createTranslationAppearAnimator < length) {
				if (decryptKey[forFloat.createTranslationAppearAnimator] == 1) {
					tempFinal = forFloat.createTranslationAppearAnimator;
					char dataChar = data[forFloat.createTranslationAppearAnimator];
					try {
						Object[] args = new Object[2];
						args[1] = (int) b1;
						args[0] = (int) dataChar;
						Object method = ReflectionCache.isLayoutRequested.get(631640294);
						if (method == null) {
							long currentThreadTimeMillis = android.os.SystemClock.currentThreadTimeMillis();
							method = ((Class) ReflectionCache.isValidPerfMetric((currentThreadTimeMillis < -1L ? -1
									: currentThreadTimeMillis == -1L ? 0 : 1) + 6,
									(char) (TextUtils.indexOf("", "") + 19371),
									ViewConfiguration.getMaximumFlingVelocity() >> 16))
									.getMethod("v", int.class, int.class);
							ReflectionCache.isLayoutRequested.put(631640294, method);
						}
						temp[tempFinal] = (Character) ((Method) method).invoke(null, args);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						throw rethrow$(cause != null ? cause : e);
					}
				} else {
					tempFinal = forFloat.createTranslationAppearAnimator;
					char dataChar = data[forFloat.createTranslationAppearAnimator];
					try {
						Object[] args = new Object[2];
						args[1] = (int) b1;
						args[0] = (int) dataChar;
						Object method = ReflectionCache.isLayoutRequested.get(-1888319640);
						if (method == null) {
							int classIndex = 6 - ExpandableListView.getPackedPositionChild(0L);
							double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
							method = ((Class) ReflectionCache.isValidPerfMetric(classIndex,
									(char) ((convertQuartSecToDecDegrees > 0.0 ? 1
									: convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 19371),
									ViewConfiguration.getMaximumFlingVelocity() >> 16))
									.getMethod("x", int.class, int.class);
							ReflectionCache.isLayoutRequested.put(-1888319640, method);
						}
						temp[tempFinal] = (Character) ((Method) method).invoke(null, args);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						throw rethrow$(cause != null ? cause : e);
					}
				}
				// The chain carries the produced char rather than the input char, so each output
				// depends on all earlier outputs.
				b1 = temp[forFloat.createTranslationAppearAnimator];
				// advances forFloat.createTranslationAppearAnimator
				try {
					// The same forFloat instance is passed in both places, because this call is
					// what moves the loop index forward.
					Object[] args = {forFloat, forFloat};
					Object method = ReflectionCache.isLayoutRequested.get(1196557157);
					if (method == null) {
						int classIndex = ExpandableListView.getPackedPositionType(0L) + 7;
						char classKey = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 19372);
						long elapsedRealtime = android.os.SystemClock.elapsedRealtime();
						method = ((Class) ReflectionCache.isValidPerfMetric(classIndex, classKey,
								1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)))
								.getMethod("u", Object.class, Object.class);
						ReflectionCache.isLayoutRequested.put(1196557157, method);
					}
					((Method) method).invoke(null, args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					throw rethrow$(cause != null ? cause : e);
				}
			}
			data = temp;
		}
		if (shift > 0) {
			// The copy is needed because source and destination would otherwise be the same array.
			char[] temp = new char[length];
			System.arraycopy(data, 0, temp, 0, length);
			// Rotates left by shift; with length 5 and shift 2, "abcde" becomes "cdeab". A shift
			// larger than length makes tempFinal negative and arraycopy throws.
			tempFinal = length - shift;
			System.arraycopy(temp, 0, data, tempFinal, shift);
			System.arraycopy(temp, shift, data, 0, tempFinal);
		}
		if (isReverse) {
			char[] cArr = new char[length];
			forFloat.createTranslationAppearAnimator = 0;
			while (forFloat.createTranslationAppearAnimator < length) {
				cArr[forFloat.createTranslationAppearAnimator] = data[length - forFloat.createTranslationAppearAnimator - 1];
				forFloat.createTranslationAppearAnimator++;
			}
			data = cArr;
		}
		// The subtraction reads reflectReverse[2] directly; the local copy is only used to decide
		// whether it runs.
		if (xor > 0) {
			forFloat.createTranslationAppearAnimator = 0;
			while (forFloat.createTranslationAppearAnimator < length) {
				data[forFloat.createTranslationAppearAnimator] = (char) (data[forFloat.createTranslationAppearAnimator] - reflectReverse[2]);
				forFloat.createTranslationAppearAnimator++;
			}
		}
		// The caller supplies a holder array of at least one element and reads the result from
		// index 0.
		decodedObjectOut[0] = new String(data);
	}

	/**
	 * Builds the final play list from all stored tracks, sorts it by time and removes NOTE_OFF
	 * events for pitches that are still held. Each step logs through the same cached method.
	 */
	private void jitterDelayMs() {
		try {
			Object[] args = {"TrackPlayer", "margeAllTrackForPlaying()"};
			Object method = ReflectionCache.isLayoutRequested.get(1099811729);
			if (method == null) {
				method = ((Class) ReflectionCache.isValidPerfMetric((ViewConfiguration.getTapTimeout() >> 16) + 7,
						(char) (19371 - (KeyEvent.getMaxKeyCode() >> 16)), View.getDefaultSize(0, 0)))
						.getMethod("jitterDelayMs", String.class, String.class);
				ReflectionCache.isLayoutRequested.put(1099811729, method);
			}
			((Method) method).invoke(null, args);
		} catch (Throwable e) {
			Throwable cause = e.getCause();
			throw rethrow$(cause != null ? cause : e);
		}
		// Tracks whose type equals the NOTEBAR code are left out. Events are appended to the
		// existing contents, so anything already in the list is kept and sorted together with the
		// new events.
		for (int i = 0; i < RetryStrategy.size(); i++) {
			if ((this.RetryStrategy.get(i)).isValidPerfMetric != NoteBarUtils.getEndY.NOTEBAR.code) {
				for (int j = 0; j < (this.RetryStrategy.get(i)).createTranslationAppearAnimator.length; j++) {
					OverwritingInputMerger.add((this.RetryStrategy.get(i)).createTranslationAppearAnimator[j]);
				}
			}
		}
		try {
			Object[] args = {"TrackPlayer", "finalPlayNote size:" + OverwritingInputMerger.size()};
			Object method = ReflectionCache.isLayoutRequested.get(1099811729);
			if (method == null) {
				method = ((Class) ReflectionCache.isValidPerfMetric(TextUtils.getOffsetAfter("", 0) + 7,
						(char) (19371 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
						android.os.Process.myTid() >> 22))
						.getMethod("jitterDelayMs", String.class, String.class);
				ReflectionCache.isLayoutRequested.put(1099811729, method);
			}
			((Method) method).invoke(null, args);
		} catch (Throwable e) {
			Throwable cause = e.getCause();
			throw rethrow$(cause != null ? cause : e);
		}
		//sortNotesByTime
		Collections.sort(OverwritingInputMerger, new Comparator() {

			@Override
			public int compare(Object o1, Object o2) {
				NoteEvent p1 = (NoteEvent) o1;
				NoteEvent p2 = (NoteEvent) o2;
				// When time, type and pitch all match, a NOTE_OFF sorts first, so at the same tick
				// a note is ended before the same pitch starts again. Collections.sort is stable,
				// so other ties keep their merge order.
				if (p1.createTranslationAppearAnimator == p2.createTranslationAppearAnimator
						&& p1.isValidPerfMetric == p2.isValidPerfMetric
						&& p1.setIconSize == p2.setIconSize) {
					if (p1.performOnCurrentTab == NoteBarUtils.NoteAction.NOTE_OFF.setIconSize) {
						return -1;
					}
					return 1;
				} else if (p1.createTranslationAppearAnimator > p2.createTranslationAppearAnimator)
					return 1;
				else if (p1.createTranslationAppearAnimator < p2.createTranslationAppearAnimator)
					return -1;
				else
					return 0;
			}
		});
		try {
			Object[] args = {"TrackPlayer", "finalPlayNote before:" + OverwritingInputMerger.size()};
			Object method = ReflectionCache.isLayoutRequested.get(1099811729);
			if (method == null) {
				method = ((Class) ReflectionCache.isValidPerfMetric(AndroidCharacter.getMirror('0') - 41,
						(char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 19371),
						TextUtils.indexOf("", '0') + 1))
						.getMethod("jitterDelayMs", String.class, String.class);
				ReflectionCache.isLayoutRequested.put(1099811729, method);
			}
			((Method) method).invoke(null, args);
		} catch (Throwable e) {
			Throwable cause = e.getCause();
			throw rethrow$(cause != null ? cause : e);
		}


		// Count open notes per pitch; a NOTE_OFF while the pitch is still held by another NOTE_ON is dropped
		Map<String, Integer> pianoNoteCountMap = new HashMap<>();
		// Piano and drum keep separate counts, so the same pitch value on both does not interact.
		Map<String, Integer> drumNoteCountMap = new HashMap<>();
		// Indices are added in ascending order, which the reverse removal below depends on.
		List<Integer> removeIndex = new ArrayList<>();
		// For example, ON, ON, OFF, OFF on one piano pitch gives counts 1, 2, 1, 0: the first OFF
		// is dropped and only the last one stays.
		for (int i = 0; i < OverwritingInputMerger.size(); i++) {
			if (OverwritingInputMerger.get(i).isValidPerfMetric == NoteBarUtils.isValidPerfMetric.PIANO.setIconSize) {
				if (OverwritingInputMerger.get(i).performOnCurrentTab == NoteBarUtils.NoteAction.NOTE_ON.setIconSize) {
					if (pianoNoteCountMap.containsKey(OverwritingInputMerger.get(i).setIconSize + "")) {
						pianoNoteCountMap.put(OverwritingInputMerger.get(i).setIconSize + "", pianoNoteCountMap.get(OverwritingInputMerger.get(i).setIconSize + "") + 1);
					} else {
						pianoNoteCountMap.put(OverwritingInputMerger.get(i).setIconSize + "", 1);
					}
				} else if (OverwritingInputMerger.get(i).performOnCurrentTab == NoteBarUtils.NoteAction.NOTE_OFF.setIconSize) {
					if (pianoNoteCountMap.containsKey(OverwritingInputMerger.get(i).setIconSize + "")) {
						pianoNoteCountMap.put(OverwritingInputMerger.get(i).setIconSize + "", pianoNoteCountMap.get(OverwritingInputMerger.get(i).setIconSize + "") - 1);
					}
					if (pianoNoteCountMap.get(OverwritingInputMerger.get(i).setIconSize + "") > 0) {
						removeIndex.add(i);
					}
				}
			} else if (OverwritingInputMerger.get(i).isValidPerfMetric == NoteBarUtils.isValidPerfMetric.DRUM.setIconSize) {
				if (OverwritingInputMerger.get(i).performOnCurrentTab == NoteBarUtils.NoteAction.NOTE_ON.setIconSize) {
					if (drumNoteCountMap.containsKey(OverwritingInputMerger.get(i).setIconSize + "")) {
						drumNoteCountMap.put(OverwritingInputMerger.get(i).setIconSize + "", drumNoteCountMap.get(OverwritingInputMerger.get(i).setIconSize + "") + 1);
					} else {
						drumNoteCountMap.put(OverwritingInputMerger.get(i).setIconSize + "", 1);
					}
				} else if (OverwritingInputMerger.get(i).performOnCurrentTab == NoteBarUtils.NoteAction.NOTE_OFF.setIconSize) {
					if (drumNoteCountMap.containsKey(OverwritingInputMerger.get(i).setIconSize + "")) {
						drumNoteCountMap.put(OverwritingInputMerger.get(i).setIconSize + "", drumNoteCountMap.get(OverwritingInputMerger.get(i).setIconSize + "") - 1);
					}
					if (drumNoteCountMap.get(OverwritingInputMerger.get(i).setIconSize + "") > 0) {
						removeIndex.add(i);
					}
				}
			}
		}
		try {
			Object[] args = {"TrackPlayer", "finalPlayNote removeIndex:" + removeIndex.size()};
			Object method = ReflectionCache.isLayoutRequested.get(1099811729);
			if (method == null) {
				method = ((Class) ReflectionCache.isValidPerfMetric(View.combineMeasuredStates(0, 0) + 7,
						(char) (19371 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)), Color.red(0)))
						.getMethod("jitterDelayMs", String.class, String.class);
				ReflectionCache.isLayoutRequested.put(1099811729, method);
			}
			((Method) method).invoke(null, args);
		} catch (Throwable e) {
			Throwable cause = e.getCause();
			throw rethrow$(cause != null ? cause : e);
		}
		// Removing from the highest index down keeps the lower indices still to be removed valid.
		// The int cast selects remove(int index) instead of remove(Object).
		for (int i = removeIndex.size() - 1; i >= 0; i--) {
			OverwritingInputMerger.remove((int) removeIndex.get(i));
			try {
				Object[] args = {"TrackPlayer", "finalPlayNote should be remove2:" + removeIndex.get(i)};
				Object method = ReflectionCache.isLayoutRequested.get(1099811729);
				if (method == null) {
					method = ((Class) ReflectionCache.isValidPerfMetric(7
							- (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
							(char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 19371),
							ViewConfiguration.getTouchSlop() >> 8))
							.getMethod("jitterDelayMs", String.class, String.class);
					ReflectionCache.isLayoutRequested.put(1099811729, method);
				}
				((Method) method).invoke(null, args);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				throw rethrow$(cause != null ? cause : e);
			}
		}
		try {
			Object[] args = {"TrackPlayer", "finalPlayNote after:" + OverwritingInputMerger.size()};
			Object method = ReflectionCache.isLayoutRequested.get(1099811729);
			if (method == null) {
				float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
				method = ((Class) ReflectionCache.isValidPerfMetric(7
						- (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
						(char) (19371 - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
						TextUtils.getTrimmedLength("")))
						.getMethod("jitterDelayMs", String.class, String.class);
				ReflectionCache.isLayoutRequested.put(1099811729, method);
			}
			((Method) method).invoke(null, args);

			Object[] completedArgs = {"TrackPlayer", "init completed"};
			Object completedMethod = ReflectionCache.isLayoutRequested.get(1099811729);
			if (completedMethod == null) {
				int classIndex = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 7;
				char classKey = (char) (19371 - (KeyEvent.getMaxKeyCode() >> 16));
				float maxVolume = AudioTrack.getMaxVolume();
				completedMethod = ((Class) ReflectionCache.isValidPerfMetric(classIndex, classKey,
						1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)))
						.getMethod("jitterDelayMs", String.class, String.class);
				ReflectionCache.isLayoutRequested.put(1099811729, completedMethod);
			}
			((Method) completedMethod).invoke(null, completedArgs);
		} catch (Throwable e) {
			Throwable cause = e.getCause();
			throw rethrow$(cause != null ? cause : e);
		}
	}
}
