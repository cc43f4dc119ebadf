/*
 * Shows ExplainBottomSheet in a bare FragmentActivity with fixed explain JSON and a user JSON. It
 * checks which group's items are rendered as rows and their text. The user's genderCode picks the
 * group: 1 gives group 1, and -1 gives group 0.
 */
package o;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ExplainBottomSheetTest {
    /**
     * Group 0 has one text item. Group 1 has a title, a subtitle, a text and a quiz item, so it
     * tests what each type turns into.
     */
    static final String EXPLAIN = "[{\"id\":0,\"items\":[{\"type\":\"text\",\"text\":\"male\"}]},"
            + "{\"id\":1,\"items\":[{\"type\":\"title\",\"text\":\"Breath\"},{\"type\":\"subtitle\",\"text\":\"Sit up\"},"
            + "{\"type\":\"text\",\"text\":\"Hold it\"},{\"type\":\"quiz\",\"text\":\"none\"}]}]";

    /**
     * Idling the main looper lets the fragment transaction run so that getView is non-null before
     * the row container is looked up.
     */
    private LinearLayout show(String user) {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        ExplainBottomSheet sheet = new ExplainBottomSheet();
        Bundle args = new Bundle();
        args.putString("explain", EXPLAIN);
        args.putString("user", user);
        sheet.setArguments(args);
        sheet.show(activity.getSupportFragmentManager(), "explain");
        ShadowLooper.idleMainLooper();
        // The container is found by its numeric resource id.
        return sheet.getView().findViewById(2131362151);
    }

    @Test
    public void showsTheGroupForTheUsersGenderInOrder() {
        LinearLayout content = show("{\"genderCode\":1}");
        // Four items give three rows, so the quiz item adds none.
        assertEquals(3, content.getChildCount());
        assertEquals("Breath", ((TextView) content.getChildAt(0).findViewById(org.pgsqlite.R.id.content)).getText().toString());
        assertEquals("Sit up", ((TextView) content.getChildAt(1).findViewById(org.pgsqlite.R.id.content)).getText().toString());
        // Text items are shown with five leading spaces, while titles and subtitles are not.
        assertEquals("     Hold it", ((TextView) content.getChildAt(2).findViewById(org.pgsqlite.R.id.content)).getText().toString());
    }

    @Test
    public void unknownGenderGetsTheMaleGroup() {
        LinearLayout content = show("{\"genderCode\":-1}");
        // Group 0 has only its single text item.
        assertEquals(1, content.getChildCount());
        assertEquals("     male", ((TextView) content.getChildAt(0).findViewById(org.pgsqlite.R.id.content)).getText().toString());
    }
}
