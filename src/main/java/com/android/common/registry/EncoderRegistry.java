package com.android.common.registry;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.load.Encoder;

import java.util.ArrayList;
import java.util.List;

/**
 * A registry of mappings from data classes to encoders for those data classes.
 * 
 * 数据类到这些数据类的编码器的映射的注册表。
 * 
 */
public class EncoderRegistry {
  /**
   * Searched in insertion order, and the first entry whose class accepts the request wins.
   */
  public final List<Entry<?>> entries = new ArrayList<>();

  /**
   * 得到编码器
   */
  @Nullable
  @SuppressWarnings("unchecked")
  public synchronized <T> Encoder<T> getEncoder(@NonNull Class<T> dataClass) {
    // Matching uses isAssignableFrom, so an earlier encoder for a supertype shadows a later, more
    // specific one.
    for (Entry<?> entry : entries) {
      if (entry.handles(dataClass)) {
        return (Encoder<T>) entry.encoder;
      }
    }
    // Null when no entry is registered for dataClass or any of its supertypes.
    return null;
  }

  /**
   * 添加一个编码器
   */
  public synchronized <T> void append(@NonNull Class<T> dataClass, @NonNull Encoder<T> encoder) {
    // Appends to the end, so this encoder loses to any earlier match.
    entries.add(new Entry<>(dataClass, encoder));
  }

  public static final class Entry<T> {
    public final Class<T> dataClass;
    public final Encoder<T> encoder;

    public Entry(@NonNull Class<T> dataClass, @NonNull Encoder<T> encoder) {
      this.dataClass = dataClass;
      this.encoder = encoder;
    }

    public boolean handles(@NonNull Class<?> dataClass) {
      return this.dataClass.isAssignableFrom(dataClass);
    }
  }
}
