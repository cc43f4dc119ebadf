/*
 * On destroy, walks a subclass's rootView, detaching background drawable callbacks and emptying
 * view groups; it also holds the screen metrics that subclasses fill in.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

public class ViewCleanupFragment
extends BaseFragment
{
  protected View rootView = null;
  float density = 0.0f; 
  int screenWidth = 0;
  int screenHeight = 0;
  float scaleFactor = 0.0f;
  float clampedScale = 0.0f;
	
	@Override
	public void onDestroy()
	{
    super.onDestroy();
	  if( rootView != null )
	  {
	    recycleViews( rootView );
	  }
	  
	  // garbage collection
	  rootView = null;
	  System.gc();
	}
	
	protected final void recycleViews(View v)
  {
    try
    {
      getResources().getResourceName(v.getId());
    }
    catch(Exception ex)
    {
    }
    
    if(v.getBackground() != null)
    {
      v.getBackground().setCallback(null);
    }
    
    // AdapterView is skipped because its removeAllViews throws UnsupportedOperationException, so
    // its children stay attached.
    if((v instanceof ViewGroup) && !(v instanceof AdapterView<?>))
    {
      for(int i = 0; i < ((ViewGroup) v).getChildCount(); ++i)
      {
        View view = ((ViewGroup) v).getChildAt(i);
        recycleViews(view);
      }
      ((ViewGroup) v).removeAllViews();
    }
  }
}
