/*
 * Starts ContentActivity with the same extras the native navigation module uses for the testing
 * screen. It checks that the testing layout's root view is inflated.
 */
package o;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContentActivityTest {
    @Test
    public void testingScreenShowsItsLayout() {
        // as NativeNavigationModule.navigate("TestingViewController", data) starts it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentActivity.class);
        // An empty JSON object is the minimal data payload.
        intent.putExtra("data", "{}");
        // Needed because the intent is started from the application context, not from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ContentActivity activity = Robolectric.buildActivity(ContentActivity.class, intent).setup().get();
        assertNotNull(activity.findViewById(com.zenrenor.singsharp.R.id.testing_root));
    }
}
