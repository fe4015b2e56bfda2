package com.android.common.registry;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;

import com.bumptech.glide.util.MultiClassKey;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A cache for class combinations that allows re-using existing
 * {@link MultiClassKey}.
 * <p>
 *     用于允许重新使用现有组件的类组合的缓存。
 *
 */
public class ClassCombinationCache {
  public final AtomicReference<MultiClassKey> recentKey = new AtomicReference<>();
  public final ArrayMap<MultiClassKey, List<Class<?>>>
      cache = new ArrayMap<>();

  /**
   * 获取解码类型
   */
  @Nullable
  public List<Class<?>> getDecodeClasses(@NonNull Class<?> dataClass,
      @NonNull Class<?> resourceClass, @NonNull Class<?> transcodeClass) {
    // Takes the spare key exclusively. A concurrent caller gets null and builds its own.
    MultiClassKey key = recentKey.getAndSet(null);
    if (key == null) {
      key = new MultiClassKey(dataClass, resourceClass,
          transcodeClass);
    } else  {
      key.set(dataClass, resourceClass, transcodeClass);
    }
    List<Class<?>> classes;
    synchronized (cache) {
      classes = cache.get(key);
    }
    // Returned for reuse after the lookup. A null result means nothing was put for this triple.
    recentKey.set(key);
    return classes;
  }

  /**
   * 设置解码类型
   */
  public void putDecodeClasses(@NonNull Class<?> dataClass,
      @NonNull Class<?> resourceClass, @NonNull Class<?> transcodeClass,
      @NonNull List<Class<?>> decodeClasses) {
    synchronized (cache) {
      // Stores a fresh key, because the recycled one is mutated by later lookups.
      cache.put(
          new MultiClassKey(dataClass, resourceClass, transcodeClass),
          decodeClasses);
    }
  }
}
