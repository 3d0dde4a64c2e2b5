/*
 * A camera preview backed by a TextureView that is inflated into the given root. Its listener
 * passes surface availability, size changes and destruction on to the CameraPreview callbacks.
 * SurfaceTexture is reported as the surface type, and getSurfaceTexture stays null until the
 * texture is available, which hasSurface lets callers check.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

@TargetApi(14)
public class TextureViewPreview extends CameraPreview
{

	public final TextureView textureView;

	public TextureViewPreview(Context context, ViewGroup root)
	{
		super(context, root);
		// With a non-null root, View.inflate attaches the layout and returns root, so the lookup
		// searches the whole root.
		View view = View.inflate(context, LayoutResIds.itemLayoutId, root);
		textureView = (TextureView) view.findViewById(ViewIds.textureView);
		textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {

			@Override
			public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
				onSurfaceAvailable(width, height);
			}

			@Override
			public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
				onSurfaceSizeChanged(width, height);
			}

			@Override
			public boolean onSurfaceTextureDestroyed(SurfaceTexture texture)
			{
				onSurfaceDestroyed();
				// Returning true lets TextureView release the SurfaceTexture itself after the
				// callback.
				return true;
			}

			@Override
			public void onSurfaceTextureUpdated(SurfaceTexture texture)
			{
			}
		});
	}

	@Override
	public Class getSurfaceType() {
		return SurfaceTexture.class;
	}

	@Override
	public SurfaceTexture getSurfaceTexture() {
		return textureView.getSurfaceTexture();
	}

	@Override
	public View getView() {
		return textureView;
	}

	@Override
	public boolean hasSurface() {
		return getSurfaceTexture() != null;
	}

	@TargetApi(15)
	@Override
	public void resize(int width, int height) {
		super.resize(width, height);
		// Before the texture is available there is no buffer to size, so only the parent's resize
		// applies; setDefaultBufferSize needs API 15.
		if (textureView.getSurfaceTexture() != null) {
			textureView.getSurfaceTexture().setDefaultBufferSize(width, height);
		}
	}

}
