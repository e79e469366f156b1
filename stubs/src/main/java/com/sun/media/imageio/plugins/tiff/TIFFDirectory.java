// Stand-in for com.sun.media.imageio.plugins.tiff.TIFFDirectory of the JAI Image I/O Tools (no registry serves
// that package); it hands on to the JDK's javax.imageio.plugins.tiff.TIFFDirectory. Only the members the project
// calls.
package com.sun.media.imageio.plugins.tiff;

import javax.imageio.metadata.IIOInvalidTreeException;
import javax.imageio.metadata.IIOMetadata;

public class TIFFDirectory {
  private final javax.imageio.plugins.tiff.TIFFDirectory m_dir;

  private TIFFDirectory(javax.imageio.plugins.tiff.TIFFDirectory dir) {
    m_dir = dir;
  }

  /**
   * The directory held by TIFF image metadata (native TIFF metadata format).
   */
  public static TIFFDirectory createFromMetadata(IIOMetadata tiffImageMetadata) throws IIOInvalidTreeException {
    return new TIFFDirectory(javax.imageio.plugins.tiff.TIFFDirectory.createFromMetadata(tiffImageMetadata));
  }

  /**
   * Adds the field, replacing a field with the same tag number.
   */
  public void addTIFFField(TIFFField f) {
    // A null field throws NullPointerException here, IllegalArgumentException in JAI.
    m_dir.addTIFFField(f.getJdkField());
  }

  public IIOMetadata getAsMetadata() {
    return m_dir.getAsMetadata();
  }
}
