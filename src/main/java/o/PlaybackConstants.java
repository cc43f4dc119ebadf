package o;

/** The app's shared constants: exercise modes, statuses, steps and voice types, each a nested enum with its value. */
public final class PlaybackConstants {
    /** Scale of the interface: 1.5 on screens wider than 600 dp, else 1. */
    public static float uiScale = 1.0F;
    /** Seconds the whole note screen is shifted by before the first bar. */
    public static float defaultSource = 0.0F;
    /** Pixels per step of the range marker beside the body picture. */
    public static float markerStep = 1.0F;
    /** Seconds past a lyric line's end before the playback screen scrolls the next lines up. */
    public static float scrollLead = 0.5F;

    private PlaybackConstants() {
    }

    /** The breathing screen's states, in the order an exercise goes through them; Finished is the last. */
    public enum BreathingExerciseStatus {
        BreathingExerciseStatusUnknown(0),
        BreathingExerciseStatusAudioReady(1),
        BreathingExerciseStatusWaitingConfirmHighNoiseLevel(2),
        BreathingExerciseStatusBGLevelReady(3),
        BreathingExerciseStatusWaitingToStart(4),
        BreathingExerciseStatusCounting(5),
        BreathingExerciseStatusBroken(6),
        BreathingExerciseStatusFinished(7);

        public final int value;

        BreathingExerciseStatus(int value) {
            this.value = value;
        }
    }

    /** MIDI event kinds of a note timeline (MidiPlayerTask). */
    public enum EventType {
        NOTE_ON(0x90),
        NOTE_OFF(0x80);

        public final int value;

        EventType(int value) {
            this.value = value;
        }
    }

    /** The exercise a RecordAudioTask listens for: it sets the silence threshold and which buffers are reported. */
    public enum ExerciseMode {
        UNKNOWN(0), SINGBOARD(1), BREATHING(2), MUSIC_SENSE(3), VOCAL_RANGE(4), VOCAL_TUNER(5);

        public final int value;

        ExerciseMode(int value) {
            this.value = value;
        }
    }

    /** The singer's gender; UNKNOW is the unset value. */
    public enum Gender {
        MALE(0), FEMALE(1), UNKNOW(-1);

        public final int genderId;

        Gender(int genderId) {
            this.genderId = genderId;
        }
    }

    /** MIDI channels of the synthesizer's instruments. */
    public enum Instrument {
        PIANO(0);

        public final int value;

        Instrument(int value) {
            this.value = value;
        }
    }

    /** How an exercise screen was started: the first (onboarding) run, by the user, or to update a training range. */
    public enum LaunchMode {
        FIRST(0), USER_ACTION(1), VOCAL_TRAINING_UPDATE(2);

        public final int value;

        LaunchMode(int value) {
            this.value = value;
        }
    }

    /** A breathing lesson's kind: one held breath, or counted bursts or vibrato pulses. */
    public enum ExerciseType {
        CONTINUOUS(1), BURST(2), VIBRATO(3);

        public final int value;

        ExerciseType(int value) {
            this.value = value;
        }
    }

    /** The kind of a sing-along lesson: a song, or a vocal training built from a key pool. */
    public enum Mode {
        SONG(0), VOCLA_TRAINING(1);
        public final int value;
        Mode(int value) { this.value = value; }
    }

    /** The audio output a latency is kept for; ids are android.media.AudioDeviceInfo types. */
    public enum OutputDevice {
        UNKNOWN(0), DEFAULT(2), WIREDHEADSET(3), BLUETOOTH(8), TYPE_USB_HEADSET(22);

        public final int id;

        OutputDevice(int id) {
            this.id = id;
        }
    }

    /** The way of singing the pitch analysis is set up for (RecordAudioTask hands it to the JNI library). */
    public enum PhonationType {
        DEFAULT(0);

        public final int value;

        PhonationType(int value) {
            this.value = value;
        }
    }

    /** Where a lesson's backing track comes from; compared by reference with the spec's track path. */
    public enum TrackSource {
        MIDI("midi");
        public final String path;
        TrackSource(String path) { this.path = path; }
    }

    /** How the singer's measured range fits a vocal training. */
    public enum RangeStatus {
        AcceptableRange(0), NarrowRangeExpanded(1), GenderOnly(2);
        public final int value;
        RangeStatus(int value) { this.value = value; }
    }

    /** A song's kind: a song, or a vocal song whose notes come with the spec. */
    public enum SongType {
        SONG(0), VOCAL_SONG(1);
        public final int value;
        SongType(int value) { this.value = value; }
    }

    /** Play mode of a vocal range record. */
    public enum PlayMode {
        NORMAL(0);

        public final int modeValue;

        PlayMode(int modeValue) {
            this.modeValue = modeValue;
        }
    }

    /** Type of a progress record sent to JavaScript. */
    public enum ProgressType {
        VOCAL_RANGE(1);

        public final int value;

        ProgressType(int value) {
            this.value = value;
        }
    }

    /** The kind of a lesson's question, sent back with its result. */
    public enum QuestionType {
        BREATHING(3), MUSIC_SENSE(4), RECORD(5), TUTORIAL(8);

        public final int value;

        QuestionType(int value) {
            this.value = value;
        }
    }

    /** How a measured range was fitted to a singer type. */
    public enum RangeOutcome {
        AcceptableRange(0), NarrowRangeExpanded(1), GenderOnly(2);

        public final int outcomeCode;

        RangeOutcome(int outcomeCode) {
            this.outcomeCode = outcomeCode;
        }
    }

    /** Where a measured range lies against a singer type's range. */
    public enum RangeRelation {
        AllInclude(0), AllOutsideTop(1), AllOutsideBottom(2), ExceedLowEnd(3), ExceedHighEnd(4), ExceedBothEnd(5);

        public final int relationCode;

        RangeRelation(int relationCode) {
            this.relationCode = relationCode;
        }
    }

    /** The kind of a result map sent to JavaScript. */
    public enum ResultType {
        BREATHING(3), MUSIC_SENSE(4), RECORD(5), TUTORIAL(8);

        public final int value;

        ResultType(int value) {
            this.value = value;
        }
    }

    /** The pitch tuner's stages. */
    public enum TunerStage {
        PREPARING(0), READY(1), STOP(2);

        public final int value;

        TunerStage(int value) {
            this.value = value;
        }
    }

    /** Voice types; each gender's types have consecutive ids from low to high. */
    public enum SingerType {
        MALE_LOW(0), MALE_MIDDLE(1), MALE_HIGH(2), FEMALE_LOW(3), FEMALE_MIDDLE(4), FEMALE_HIGH(5);

        public final int typeId;

        SingerType(int typeId) {
            this.typeId = typeId;
        }
    }

    /** Steps of the vocal range test, in the order the test runs them. */
    public enum Step {
        UNKNOWN(0), INTRODUCTION(1), WAITING_FOR_FIRST_NOTE(2), SINGING_FIRST_NOTE(3),
        SINGING_FIRST_NOTE_WAITING_TO_END(4), SINGING_FIRST_NOTE_RESULT(5), WAITING_FOR_LOW(6),
        SINGING_LOW_END(7), SINGING_LOW_RESULT(8), GENDER_SELECT(9), RESULT(10);

        public final int value;

        Step(int value) {
            this.value = value;
        }
    }
}
