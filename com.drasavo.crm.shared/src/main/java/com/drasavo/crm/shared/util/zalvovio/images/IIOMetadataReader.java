/*
 * Derives image properties from the plugin-neutral javax_imageio_1.0 metadata tree of the wrapped
 * IIOMetadata: horizontal and vertical dots per inch, and the compression scheme mapped to
 * CompressionAlgorithm. Each query rebuilds the tree from the wrapped metadata, so after
 * setIIOMetadata swaps it, later calls report on the new object.
 */
package com.drasavo.crm.shared.util.zalvovio.images;

import com.drasavo.crm.shared.documents.model.CompressionAlgorithm;

import javax.imageio.metadata.IIOMetadata;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class IIOMetadataReader {
  private IIOMetadata iioMetadata;

  public IIOMetadataReader(IIOMetadata iioMetadata) {
    this.iioMetadata = iioMetadata;
  }

  public void setIIOMetadata(IIOMetadata iioMetadata) {
    this.iioMetadata = iioMetadata;
  }

  public Node getAsTree(String metadataFormatName) {
    return iioMetadata.getAsTree(metadataFormatName);
  }

  /**
   * Pixel sizes in this tree are millimetres per pixel, so dpi is 25.4 divided by the value. For
   * example, 0.254 gives 100, and 0.0847 gives about 299.9, which Math.rint rounds to 300. An axis
   * keeps 96 when its element is missing or appears more than once.
   */
  public double[] getImageResolutions() {
    double hdpi = 96;
    double vdpi = 96;
    double mm2inch = 25.4;

    Element node = (Element) iioMetadata.getAsTree("javax_imageio_1.0");
    NodeList lst = node.getElementsByTagName("HorizontalPixelSize");
    if (lst != null) {
      if (lst.getLength() == 1) {
        hdpi = mm2inch / Float.parseFloat(((Element) lst.item(0)).getAttribute("value"));
      }
    }

    lst = node.getElementsByTagName("VerticalPixelSize");
    if (lst != null) {
      if (lst.getLength() == 1) {
        vdpi = mm2inch / Float.parseFloat(((Element) lst.item(0)).getAttribute("value"));
      }
    }

    return new double[] { Math.rint(hdpi), Math.rint(vdpi) };
  }

  /**
   * Null unless there is exactly one CompressionTypeName element; otherwise its value attribute
   * goes to CompressionAlgorithm.fromStringCode.
   */
  public CompressionAlgorithm getImageCompressionAlgorithm() {
    String algName = null;
    CompressionAlgorithm res = null;

    Element node = (Element) iioMetadata.getAsTree("javax_imageio_1.0");
    NodeList lst = node.getElementsByTagName("CompressionTypeName");
    if (lst != null) {
      if (lst.getLength() == 1) {
        algName = ((Element) lst.item(0)).getAttribute("value");
      }
    }

    if (algName != null) {
      res = CompressionAlgorithm.fromStringCode(algName);
    }

    return res;
  }
}
