package com.android.common.registry;

import android.support.annotation.NonNull;

import com.bumptech.glide.load.ImageHeaderParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps an ordered list of {@link ImageHeaderParser}s.
 */
public final class ImageHeaderParserRegistry {
  public final List<ImageHeaderParser> parsers = new ArrayList<>();

  /**
   * Returns the same list that register adds to, not a copy, in registration order.
   */
  @NonNull
  public synchronized List<ImageHeaderParser> getParsers() {
    return parsers;
  }

  // Public API.
  @SuppressWarnings({"unused", "WeakerAccess"})
  public synchronized void register(@NonNull ImageHeaderParser parser) {
    parsers.add(parser);
  }
}
