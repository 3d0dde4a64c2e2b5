/*
 * View holder that stores a fade duration and a paused flag. While paused, deactivate is ignored;
 * activate clears the pause before delegating to the base class.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public class ImageViewFader extends HomeTabViewHolder
{
	public int duration;
	public boolean paused;

	
	public ImageViewFader(ImageView view, int fadeInDrawableId, int fadeOutDrawableId, int duration, View paddingView)
	{
		super(view, fadeInDrawableId, fadeOutDrawableId, paddingView );
		
		this.duration = duration;
		paused = false;
		
	}
	
	
	@Override
	public void activate(Context context)
	{
		paused = false;
		super.activate(context);
	}
	
	@Override
	public void deactivate(Context context)
	{
		// While paused, the base deactivate is skipped entirely.
		if(paused) return;
		super.deactivate(context);
	}
	


}
