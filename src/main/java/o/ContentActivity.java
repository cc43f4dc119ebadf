/*
 * Activity that only inflates the activity_content layout after super.onCreate.
 */
package o;

import com.zenrenor.singsharp.R;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

public class ContentActivity extends FragmentActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_content);
  }
}
