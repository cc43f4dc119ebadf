/*
 * Help menu screen that inflates a layout, wires its back image to go back, and exposes public
 * View-taking handlers, the signature layout onClick attributes call. Each handler starts one help
 * or purchase screen with an explicit Intent. Title-bar removal has to happen before the content
 * view is set, which is why it comes first in onCreate.
 */
package app.core;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

public class HelpMenuActivity extends BaseActivity 
{
    private ImageView backButton;
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        // Must run before setContentView, because Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_webview);
        initScreenMetrics();
        backButton = (ImageView)findViewById(R.id.back_button);
        final HelpMenuActivity self = this;
        backButton.setOnClickListener(new View.OnClickListener() 
        {
            @Override
            public final void onClick(View v) 
            {
                self.backClick(v);
            }
        });
        getApplication();
    }
    
    public void backClick(View v)
    {
        // Goes through onBackPressed, so any override of it in a parent class also applies to the
        // back image.
        onBackPressed();
    }
    
    public void singSharpIntroductionClick(View v)
    {
        Intent menu = new Intent(this, SingSharpIntroActivity.class);
        startActivity(menu);
    }
    
    public void membershipBenefitsClick(View v)
    {
        Intent menu = new Intent(this, PurchaseActivity.class);
        startActivity(menu);
    }
    
    public void howSingSharpTokensWorkClick(View v)
    {
        Intent menu = new Intent(this, HowSingSharpTokensActivity.class);
        startActivity(menu);
    }
    
    public void howSingBoardWorksClick(View v)
    {
        Intent menu = new Intent(this, HowSingBoardWorksActivity.class);
        startActivity(menu);
    }

    @Override
    protected void onDestroy() 
    {
        super.onDestroy();
    }
}
