// Stand-in for com.sun.media.imageio.plugins.tiff.BaselineTIFFTagSet of the JAI Image I/O Tools (no registry
// serves that package); it hands on to the JDK's javax.imageio.plugins.tiff.BaselineTIFFTagSet. Only the members
// the project calls.
package com.sun.media.imageio.plugins.tiff;

public final class BaselineTIFFTagSet {
  private static final BaselineTIFFTagSet s_instance = new BaselineTIFFTagSet();

  private BaselineTIFFTagSet() {
  }

  public static BaselineTIFFTagSet getInstance() {
    return s_instance;
  }

  /**
   * The baseline tag with this number, or null if the set has none.
   */
  public TIFFTag getTag(int tagNumber) {
    // New wrapper per call; JAI returns the same tag.
    javax.imageio.plugins.tiff.TIFFTag tag = javax.imageio.plugins.tiff.BaselineTIFFTagSet.getInstance().getTag(tagNumber);
    return tag == null ? null : new TIFFTag(tag);
  }
}
