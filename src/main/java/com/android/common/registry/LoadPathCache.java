package com.android.common.registry;

import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;

import com.bumptech.glide.util.MultiClassKey;
import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A cache for load paths to minimize object allocations in the common case where a load path is
 * missing or null.
 * 
 * 负载路径的缓存，以最小化负载路径缺失或为空时的公用对象分配。
 * 
 */
public class LoadPathCache {
  /**
   * Stored in place of a null path. A cached "no path" then differs from a triple never cached,
   * which returns null.
   */
  @SuppressWarnings({"rawtypes", "unchecked"})
  public static final LoadPath<?, ?, ?> EMPTY_PATH =
          new LoadPath(Object.class, Object.class, Object.class,
              Collections.singletonList(
                  new DecodePath(Object.class, Object.class, Object.class,
                      Collections.emptyList(),
                      new UnitTranscoder<>(), null)), null);

  // It's fine for us to share these across threads since we'll never read and write at the same
  // time.
  @SuppressWarnings("PMD.SingularField")
  public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> loadPathCache = new ArrayMap<>();
  /**
   * Holds one spare key for reuse. getAndSet(null) lets only one caller mutate it at a time.
   */
  public final AtomicReference<MultiClassKey> currentKey = new AtomicReference<>();

  public boolean isEmptyPath(@Nullable LoadPath<?, ?, ?> path) {
    return EMPTY_PATH.equals(path);
  }

  //从缓存里面取出key
  public final MultiClassKey getKey(Class<?> dataClass, Class<?> resourceClass,
      Class<?> transcodeClass) {
    // Another thread holds the spare, so allocate a fresh key rather than share it.
    MultiClassKey key = currentKey.getAndSet(null);
    if (key == null) {
      key = new MultiClassKey();
    }
    key.set(dataClass, resourceClass, transcodeClass);
    return key;
  }

  //从缓存里面获取LoadPath
  @SuppressWarnings("unchecked")
  @Nullable
  public <Data, TResource, Transcode> LoadPath<Data,
      TResource, Transcode> getLoadPath(Class<Data> dataClass, Class<TResource> resourceClass,
      Class<Transcode> transcodeClass) {
    LoadPath<Data, TResource, Transcode> result;
    MultiClassKey key = getKey(dataClass, resourceClass, transcodeClass);
    //锁
    synchronized (loadPathCache) {
      result = (LoadPath<Data, TResource, Transcode>) loadPathCache.get(key);
    }
    // The key goes back for reuse only after the map read is done.
    currentKey.set(key);
    return result;
  }

  //添加LoadPath到缓存
  public void putLoadPath(Class<?> dataClass, Class<?> resourceClass,
      Class<?> transcodeClass, @Nullable LoadPath<?, ?, ?> path) {
    synchronized (loadPathCache) {
      // Stores a new key, because the spare key is overwritten by later lookups.
      loadPathCache.put(new MultiClassKey(dataClass, resourceClass, transcodeClass),
          path == null ? EMPTY_PATH : path);
    }
  }
}
