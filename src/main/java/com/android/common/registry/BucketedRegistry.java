package com.android.common.registry;

import android.support.annotation.NonNull;

import com.bumptech.glide.load.ResourceDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 存储按存储桶分组的数据、转码和资源对象相关联，并在提到object时返回适当的数据或转码器。
 * 
 */
public class BucketedRegistry {
  public final List<String> bucketOrder = new ArrayList<>();
  public final Map<String, List<Entry<?, ?>>> buckets = new HashMap<>();

  /**
   * 设置存储桶优先级 时，应首先查询注册表。
   * 
   * @param bucketPriorityList 按优先顺序升序排列的分组列表
   */
  public synchronized void setBucketPriority(@NonNull List<String> bucketPriorityList) {
    // Listed buckets come first, in the given order. Earlier buckets that are not listed keep
    // their relative order after them, so [a, b, c] with [c] becomes [c, a, b].
    List<String> previousBucketOrder = new ArrayList<>(bucketOrder);
    bucketOrder.clear();
    // Duplicates and names without entries are kept as given.
    bucketOrder.addAll(bucketPriorityList);
    for (String bucket : previousBucketOrder) {
      if (!bucketPriorityList.contains(bucket)) {
        bucketOrder.add(bucket);
      }
    }
  }

  /**
   * Run through all registered factories and collect any registered resource classes that use the
   * given classes.
   *
   * <p> Only iterates through the set bucket order, this could fail to match some registered
   * factories if the bucket ordering has not been initialized up.
   * 
   * 遍历所有注册的工厂，并收集所有使用给定类的已注册资源类。
   * 
   * 仅遍历设置的存储桶排序，如果未初始化存储桶排序，可能无法匹配某些注册的工厂。
   * 
   * @param dataClass The data class.
   * @param resourceClass The resource class to find transcode classes.
   * @param <T> The type of the data class.
   * @param <R> The type of the resource class.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public synchronized <T, R> List<Class<R>> getTranscodeClasses(
      @NonNull Class<T> dataClass, @NonNull Class<R> resourceClass) {
    List<Class<R>> result = new ArrayList<>();
    for (String bucket : bucketOrder) {
      List<Entry<?, ?>> entries = buckets.get(bucket);
      // A bucket can be in the order without entries, for example when named in setBucketPriority
      // before any append.
      if (entries == null) {
        continue;
      }

      for (Entry<?, ?> entry : entries) {
        // Collects the entries' resource classes without duplicates, by bucket order and then by
        // registration order.
        if (entry.matches(dataClass, resourceClass)
            && !result.contains(entry.resourceClass)) {
          result.add((Class<R>) entry.resourceClass);
        }
      }
    }

    return result;
  }

  /**
   * Returns all factories capable of producing a resource of the given class type that can
   * transform from the given data class, in the order of their registered bucket.
   *
   * @param dataClass The data class the resource loaded by the factory must accept.
   * @param resourceClass The resource class the factory must produce.
   * @param <T> The type of the data class.
   * @param <R> The type of the resource class.
   * @return A non-null, possibly empty list of factories.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public synchronized <T, R> List<ResourceDecoder<T, R>> getFactories(
          @NonNull Class<T> dataClass, @NonNull Class<R> resourceClass) {
    List<ResourceDecoder<T, R>> result = new ArrayList<>();
    for (String bucket : bucketOrder) {
      List<Entry<?, ?>> entries = buckets.get(bucket);
      if (entries == null) {
        continue;
      }

      for (Entry<?, ?> entry : entries) {
        // Not deduplicated, so a factory registered twice appears twice.
        if (entry.matches(dataClass, resourceClass)) {
          result.add((ResourceDecoder<T, R>) entry.factory);
        }
      }
    }

    return result;
  }

  /**
   * Adds the given factory into the bucket identified by the bucket key, data class, and resource
   * class.
   *
   * 将给定的工厂添加到由存储桶键、数据类和资源类标识的存储桶中。
   * 
   * @param bucket      The bucket key associated with the group of interchangeable factories.
   * @param factory     The {@link ResourceDecoder} to register.
   * @param dataClass   The data class that the given factory can accept.
   * @param resourceClass The resource class that the given factory can produce.
   * @param <T> The type of the data class.
   * @param <R> The type of the resource class.
   */
  public synchronized <T, R> void append(@NonNull String bucket, @NonNull ResourceDecoder<T, R> factory,
                                         @NonNull Class<T> dataClass,
                                         @NonNull Class<R> resourceClass) {
    // Added at the end of its bucket, so earlier factories in the same bucket come first.
    List<Entry<?, ?>> entries = getBucket(bucket);
    entries.add(new Entry<>(dataClass, resourceClass, factory));
  }

  @NonNull
  public final synchronized List<Entry<?, ?>> getBucket(@NonNull String bucket) {
    // A new bucket name joins the end of the order, below every existing bucket.
    if (!bucketOrder.contains(bucket)) {
      // Put this on the end of the current order so as to not change the existing order. Developers
      // who care about bucket registration preferences can override this by calling
      // setBucketPriority
      bucketOrder.add(bucket);
    }
    // Returns the stored list itself, so adding to it changes later lookups.
    List<Entry<?, ?>> entries = buckets.get(bucket);
    if (entries == null) {
      entries = new ArrayList<>();
      buckets.put(bucket, entries);
    }
    return entries;
  }

  public static class Entry<T, R> {
    @NonNull public final Class<T> dataClass;
    @NonNull public final Class<R> resourceClass;
    public final ResourceDecoder<T, R> factory;

    public Entry(@NonNull Class<T> dataClass, @NonNull Class<R> resourceClass,
            ResourceDecoder<T, R> factory) {
      this.dataClass = dataClass;
      this.resourceClass = resourceClass;
      this.factory = factory;
    }

    /**
     * The entry must accept the requested data class or a supertype of it, and must produce the
     * requested resource class or a subtype. An InputStream-to-Bitmap entry matches
     * FileInputStream asked for Object.
     */
    public boolean matches(@NonNull Class<?> dataClass, @NonNull Class<?> resourceClass) {
      return this.dataClass.isAssignableFrom(dataClass)
              && resourceClass.isAssignableFrom(this.resourceClass);
    }
  }
}
