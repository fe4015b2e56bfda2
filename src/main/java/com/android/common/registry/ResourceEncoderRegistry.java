package com.android.common.registry;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.load.ResourceEncoder;

import java.util.ArrayList;
import java.util.List;

/**
 * A registry of resource classes to their encoders.
 * 
 * 资源类及其编码器的注册表。
 * 
 */
public class ResourceEncoderRegistry {
  /**
   * Searched in insertion order, and the first entry whose class is a supertype of the request
   * wins.
   */
  public final List<Entry<?>> encoders = new ArrayList<>();

  //添加编码器
  public synchronized <Z> void append(@NonNull Class<Z> resourceClass,
      @NonNull ResourceEncoder<Z> encoder) {
    encoders.add(new Entry<>(resourceClass, encoder));
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public synchronized <Z> ResourceEncoder<Z> get(@NonNull Class<Z> resourceClass) {
    // Returns null when no entry handles resourceClass or any of its supertypes.
    int size = encoders.size();
    for (int i = 0; i < size; i++) {
      Entry<?> entry = encoders.get(i);
      if (entry.handles(resourceClass)) {
        return (ResourceEncoder<Z>) entry.encoder;
      }
    }
    return null;
  }


  //内部类
  public static final class Entry<T> {
    /**
     * Holds the resource class this encoder was registered for.
     */
    public final Class<T> dataClass;
    public final ResourceEncoder<T> encoder;

    public Entry(@NonNull Class<T> dataClass, @NonNull ResourceEncoder<T> encoder) {
      this.dataClass = dataClass;
      this.encoder = encoder;
    }

    public boolean handles(@NonNull Class<?> dataClass) {
      return this.dataClass.isAssignableFrom(dataClass);
    }
  }
}
