/*
 * Raw Comparator singleton that casts both arguments to ImageText and delegates to
 * ProjectArchive.compareByIndex; other argument types throw ClassCastException.
 */
package com.quasator.thumbnailmaker.data;

import com.quasator.thumbnailmaker.top.ImageText;

import java.util.Comparator;

public final class ImageTextComparator implements Comparator {
  public static final ImageTextComparator instance = new ImageTextComparator();

  private ImageTextComparator() {
  }

  @Override
  public final int compare(Object first, Object second) {
    return ProjectArchive.compareByIndex((ImageText) first, (ImageText) second);
  }
}
