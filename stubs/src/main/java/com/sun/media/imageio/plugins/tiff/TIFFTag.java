// Stand-in for com.sun.media.imageio.plugins.tiff.TIFFTag of the JAI Image I/O Tools (no registry serves that
// package); it hands on to the JDK's javax.imageio.plugins.tiff.TIFFTag. Only the members the project calls.
package com.sun.media.imageio.plugins.tiff;

public class TIFFTag {
  public static final int TIFF_RATIONAL = javax.imageio.plugins.tiff.TIFFTag.TIFF_RATIONAL;

  private final javax.imageio.plugins.tiff.TIFFTag m_tag;

  TIFFTag(javax.imageio.plugins.tiff.TIFFTag tag) {
    m_tag = tag;
  }

  javax.imageio.plugins.tiff.TIFFTag getJdkTag() {
    return m_tag;
  }
}
