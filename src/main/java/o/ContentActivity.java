package o;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

public class ContentActivity extends FragmentActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(2131558601);
  }
}
