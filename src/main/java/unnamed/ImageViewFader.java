package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public class ImageViewFader extends ImageFader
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
	public void onStart(Context context)
	{
		paused = false;
		super.onStart(context);
	}
	
	@Override
	public void onStop(Context context)
	{
		// Stop is skipped while paused; nothing shown here ever sets paused to true.
		if(paused) return;
		super.onStop(context);
	}
	


}
