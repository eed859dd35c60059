/*
 * A Glide DiskCache.Factory whose build always returns null; the constructor ignores its context.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.Nullable;

import com.bumptech.glide.load.engine.cache.DiskCache;

class NullProviderFactory implements DiskCache.Factory {
  public NullProviderFactory(Context context) {
  }

  @Override
  @Nullable
  public DiskCache build() {
    return null;
  }
}
