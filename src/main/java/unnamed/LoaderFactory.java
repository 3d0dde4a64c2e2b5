/*
 * Glide resource Encoder that also picks an EncodeStrategy from the given Options.
 */
package unnamed;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

public interface LoaderFactory<T> extends Encoder<Resource<T>>
{
  EncodeStrategy createLoader(Options loaderParams);
}
