/*
 * Reads and edits the native TIFF plugin tree of a wrapped IIOMetadata, and prints every metadata
 * format that metadata reports. Fields are found by tag number; 282 and 283 are the X and Y
 * resolution, whose first value is a rational string such as 300/1. The getters work on any tree
 * passed in. The setters pull a fresh native tree from the wrapped metadata, change it in place
 * and push the whole tree back with setFromTree. The create methods only build detached TIFFField
 * nodes, and inserting them is up to the caller.
 */
package com.drasavo.crm.shared.util.zalvovio.images;

import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.metadata.IIOInvalidTreeException;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.metadata.IIOMetadataNode;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class IIOMetadataUpdater {
  /**
   * Element and attribute names of the native tree: a TIFFField with name and number attributes
   * holds one collection element, such as TIFFRationals, and each child of that element carries a
   * value attribute.
   */
  public static final String TIFF_FIELD_TAG_NAME = "TIFFField";
  public static final String TIFF_FIELD_NODE_NAME_ATTR_NAME = "name";
  public static final String TIFF_FIELD_NODE_NUMBER_ATTR_NAME = "number";
  public static final String TIFF_SHORTS_TAG_NAME = "TIFFShorts";
  public static final String TIFF_SHORT_TAG_NAME = "TIFFShort";
  public static final String TIFF_DOUBLES_TAG_NAME = "TIFFDoubles";
  public static final String TIFF_DOUBLE_TAG_NAME = "TIFFDouble";
  public static final String TIFF_LONGS_TAG_NAME = "TIFFLongs";
  public static final String TIFF_LONG_TAG_NAME = "TIFFLong";
  public static final String TIFF_RATIONALS_TAG_NAME = "TIFFRationals";
  public static final String TIFF_RATIONAL_TAG_NAME = "TIFFRational";
  public static final String VALUE_ATTR_NAME = "value";

  private IIOMetadata iioMetadata;

  public IIOMetadataUpdater(IIOMetadata iioMetadata) {
    this.iioMetadata = iioMetadata;
  }

  public void setIIOMetadata(IIOMetadata iioMetadata) {
    this.iioMetadata = iioMetadata;
  }

  public Node getAsTree(String metadataFormatName) {
    return iioMetadata.getAsTree(metadataFormatName);
  }

  /**
   * Builds TIFFField > TIFFDoubles > one TIFFDouble per array entry. Each value is written by
   * Double.toString, so 72 becomes 72.0, and an empty array gives an empty collection.
   */
  public IIOMetadataNode createDoubleTiffField(String name, int number, double[] values) {
    IIOMetadataNode tifFieldNode = new IIOMetadataNode(TIFF_FIELD_TAG_NAME);

    tifFieldNode.setAttribute(TIFF_FIELD_NODE_NAME_ATTR_NAME, name);
    tifFieldNode.setAttribute(TIFF_FIELD_NODE_NUMBER_ATTR_NAME, "" + number);
    IIOMetadataNode collectionNode = new IIOMetadataNode(TIFF_DOUBLES_TAG_NAME);

    for (int i = 0; i < values.length; i++) {
      IIOMetadataNode subNode = new IIOMetadataNode(TIFF_DOUBLE_TAG_NAME);
      subNode.setAttribute(VALUE_ATTR_NAME, values[i] + "");
      collectionNode.appendChild(subNode);
    }

    tifFieldNode.appendChild(collectionNode);

    return tifFieldNode;
  }

  /**
   * @param values
   *          values[x]{nominator; denominator}
   */
  public IIOMetadataNode createRationalTiffField(String name, int number, long[][] values) {
    // Each inner array is read as numerator at index 0 and denominator at index 1 and written as
    // text such as 300/1. An inner array shorter than two throws ArrayIndexOutOfBoundsException.
    IIOMetadataNode tifFieldNode = new IIOMetadataNode(TIFF_FIELD_TAG_NAME);
    tifFieldNode.setAttribute(TIFF_FIELD_NODE_NAME_ATTR_NAME, name);
    tifFieldNode.setAttribute(TIFF_FIELD_NODE_NUMBER_ATTR_NAME, "" + number);
    IIOMetadataNode collectionNode = new IIOMetadataNode(TIFF_RATIONALS_TAG_NAME);

    for (int i = 0; i < values.length; i++) {
      IIOMetadataNode subNode = new IIOMetadataNode(TIFF_RATIONAL_TAG_NAME);
      subNode.setAttribute(VALUE_ATTR_NAME, values[i][0] + "/" + values[i][1]);
      collectionNode.appendChild(subNode);
    }

    tifFieldNode.appendChild(collectionNode);

    return tifFieldNode;
  }

  /**
   * Scans every TIFFField descendant of root in document order and returns the first whose number
   * attribute equals the requested tag, or null if none does. Fields without that attribute are
   * skipped, and a non-numeric one throws NumberFormatException. Because of the cast, root has to
   * be an Element.
   */
  public Node findTiffFieldByNumber(Node root, int tifFieldNumber) {
    NodeList children = ((Element) root).getElementsByTagName(TIFF_FIELD_TAG_NAME);

    for (int i = 0; i < children.getLength(); i++) {
      Node child = children.item(i);
      Node number = child.getAttributes().getNamedItem(TIFF_FIELD_NODE_NUMBER_ATTR_NAME);
      if (number != null) {
        int num = Integer.parseInt(number.getNodeValue());
        if (num == tifFieldNumber) {
          return child;
        }
      }
    }
    return null;
  }

  public Double getXResolutionTiffFieldValue(Node root) {
    Double retVal = null;
    Node xResolution = findTiffFieldByNumber(root, 282);
    // Each step (field, then collection, then first value element, then its first attribute) is
    // null-checked, so a missing level yields null instead of an exception.
    if (xResolution != null && xResolution.getFirstChild() != null && xResolution.getFirstChild().getFirstChild() != null && xResolution.getFirstChild().getFirstChild().getAttributes() != null && xResolution.getFirstChild().getFirstChild().getAttributes().item(0) != null) {
      Node rational = xResolution.getFirstChild().getFirstChild().getAttributes().item(0);
      // The value is parsed only when splitting on the slash gives two parts, each read as a long.
      // Then 300/1 gives 300.0, 1/0 gives Infinity and 0/0 gives NaN through double division; any
      // other split leaves the result null.
      String[] strVal = rational.getNodeValue().split("/");
      if (strVal.length == 2) {
        long[] lvalues = new long[] {Long.parseLong(strVal[0]), Long.parseLong(strVal[1])};
        retVal = new Double(lvalues[0] / (double) lvalues[1]);
      }
    }
    return retVal;
  }

  /**
   * Unlike the getter, this path has no null checks, so field 282 needs at least one value element
   * under its collection. When field 282 is absent, nothing changes. If setFromTree rejects the
   * edited tree, only the stack trace is printed and the method returns normally.
   */
  public void setXResolutionTiffFieldValue(long nominator, long denominator) {
    Node root = getAsTree("com_sun_media_imageio_plugins_tiff_image_1.0");
    Node xResolution = findTiffFieldByNumber(root, 282);
    if (xResolution != null) {
      Node rational = xResolution.getFirstChild().getFirstChild().getAttributes().item(0);
      // Setting the value of this attribute node rewrites the value attribute of the first value
      // element in the fresh tree.
      rational.setNodeValue(nominator + "/" + denominator);
      try {
        iioMetadata.setFromTree("com_sun_media_imageio_plugins_tiff_image_1.0", root);
      }
      catch (IIOInvalidTreeException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Same steps as the X setter, applied to field 283.
   */
  public void setYResolutionTiffFieldValue(long nominator, long denominator) {
    Node root = getAsTree("com_sun_media_imageio_plugins_tiff_image_1.0");
    Node yResolution = findTiffFieldByNumber(root, 283);
    if (yResolution != null) {
      Node rational = yResolution.getFirstChild().getFirstChild().getAttributes().item(0);
      rational.setNodeValue(nominator + "/" + denominator);
      try {
        iioMetadata.setFromTree("com_sun_media_imageio_plugins_tiff_image_1.0", root);
      }
      catch (IIOInvalidTreeException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Mirror of the X getter for field 283, with the same null and parse rules.
   */
  public Double getYResolutionTiffFieldValue(Node root) {
    Double retVal = null;
    Node yResolution = findTiffFieldByNumber(root, 283);
    if (yResolution != null && yResolution.getFirstChild() != null && yResolution.getFirstChild().getFirstChild() != null && yResolution.getFirstChild().getFirstChild().getAttributes() != null && yResolution.getFirstChild().getFirstChild().getAttributes().item(0) != null) {
      Node rational = yResolution.getFirstChild().getFirstChild().getAttributes().item(0);
      String[] strVal = rational.getNodeValue().split("/");
      if (strVal.length == 2) {
        long[] lvalues = new long[] {Long.parseLong(strVal[0]), Long.parseLong(strVal[1])};
        retVal = new Double(lvalues[0] / (double) lvalues[1]);
      }
    }

    return retVal;
  }

  /**
   * For each format name the metadata reports, writes a Format name header line and then that
   * format's tree. Text is encoded with the platform default charset.
   */
  public void printAllMetadata(OutputStream os) throws IOException {
    final String[] names = iioMetadata.getMetadataFormatNames();
    for (int i = 0, length = names.length; i < length; i++) {
      os.write(("Format name: " + names[i] + "\n").getBytes());
      printMetadata(iioMetadata.getAsTree(names[i]), os);
    }
  }

  private void printMetadata(Node root, OutputStream os) throws IOException {
    printMetadata(root, 0, os);
  }

  private void indent(int level, OutputStream os) throws IOException {
    for (int i = 0; i < level; i++) {
      os.write("    ".getBytes());
    }
  }

  /**
   * Prints an XML-like view with four spaces of indentation per level, so level 2 gets eight. A
   * node without children closes itself on one line. Otherwise its children follow at level + 1,
   * and the closing tag goes back to this node's indent. Attribute values are written as they are,
   * without escaping.
   */
  private void printMetadata(Node node, int level, OutputStream os) throws IOException {
    indent(level, os);
    os.write(("<" + node.getNodeName()).getBytes());
    NamedNodeMap map = node.getAttributes();
    if (map != null) {

      int length = map.getLength();
      for (int i = 0; i < length; i++) {
        Node attr = map.item(i);
        os.write((" " + attr.getNodeName() + "=\"" + attr.getNodeValue() + "\"").getBytes());
      }
    }

    Node child = node.getFirstChild();
    if (child == null) {
      os.write("/>\n".getBytes());
      return;
    }

    os.write(">\n".getBytes());
    while (child != null) {
      printMetadata(child, level + 1, os);
      child = child.getNextSibling();
    }

    indent(level, os);
    os.write(("</" + node.getNodeName() + ">\n").getBytes());
  }
}
