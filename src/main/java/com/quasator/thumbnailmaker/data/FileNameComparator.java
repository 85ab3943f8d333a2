/*
 * Raw Comparator singleton that casts both arguments to File and delegates to
 * ProjectManager.compareByModified; any other argument type throws ClassCastException.
 */
package com.quasator.thumbnailmaker.data;

import java.io.File;
import java.util.Comparator;

public final class FileNameComparator implements Comparator {
  public static final FileNameComparator instance = new FileNameComparator();

  private FileNameComparator() {
  }

  @Override
  public final int compare(Object first, Object second) {
    return ProjectManager.compareByModified((File) first, (File) second);
  }
}
