// Stand-in for com.sun.media.imageio.plugins.tiff.TIFFField of the JAI Image I/O Tools (no registry serves that
// package); it hands on to the JDK's javax.imageio.plugins.tiff.TIFFField. Only the members the project calls.
package com.sun.media.imageio.plugins.tiff;

public class TIFFField {
  private final javax.imageio.plugins.tiff.TIFFField m_field;

  public TIFFField(TIFFTag tag, int type, int count, Object data) {
    m_field = new javax.imageio.plugins.tiff.TIFFField(tag.getJdkTag(), type, count, data);
  }

  javax.imageio.plugins.tiff.TIFFField getJdkField() {
    return m_field;
  }
}
