package o;

/** The app's shared constants: exercise modes, statuses, steps and voice types, each a nested enum with its value. */
public final class PlaybackConstants {
    private PlaybackConstants() {
    }

    /** A singer's gender, as JavaScript sends it (DownloadFileModule). */
    public enum Gender {
        MALE(1), FEMALE(2);

        public final int value;

        Gender(int value) {
            this.value = value;
        }
    }

    /** The kind of a lesson's question (SaveProgressModule). */
    public enum QuestionType {
        TUTORIAL(8);

        public final int value;

        QuestionType(int value) {
            this.value = value;
        }
    }
}
