/*
 * A document page holding an image and its ImageIO metadata, both transient. These are null after
 * deserialization, and only the DocumentPage state survives. On construction, each metadata format
 * tree is copied into the page metadata as a DOM node.
 */
package com.drasavo.crm.shared.documents.model;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.imageio.metadata.IIOMetadata;

import org.w3c.dom.Node;

public class ImageDocumentPage extends DocumentPage {

  private static final long serialVersionUID = -4317718340178810659L;
  private transient BufferedImage bufferedImage;
  private transient IIOMetadata imageMetadata;

  public ImageDocumentPage() {
  }

  public ImageDocumentPage(BufferedImage bufferedImage, IIOMetadata imageMetadata) {
    this.bufferedImage = bufferedImage;
    this.imageMetadata = imageMetadata;
    String[] fNames = getMetadataFormatNames();
    Node n = null;
    // Each tree is stored under its own format name. With two formats, two node properties are
    // set, one per name. Formats whose getAsTree returns null are skipped.
    if (fNames != null && fNames.length > 0) {
      for (int i = 0; i < fNames.length; i++) {
        String fName = fNames[i];
        n = this.imageMetadata.getAsTree(fName);
        if (n != null) {
          gePageMetadata().setProperty(fName, MetadataPropertyType.W3C_DOM_NODE, n);
        }
      }
    }
  }

  public final String[] getMetadataFormatNames() {
    String[] names = null;
    if (imageMetadata != null) {
      names = imageMetadata.getMetadataFormatNames();
    }
    return names;
  }

  public IIOMetadata getIIOImageMetadata() {
    return imageMetadata;
  }

  public BufferedImage getAsBufferedImage() {
    return bufferedImage;
  }

  /**
   * These hooks only run default serialization, so the image and metadata are not written.
   */
  private void writeObject(ObjectOutputStream oos) throws IOException {
    oos.defaultWriteObject();
  }

  private void readObject(ObjectInputStream ois) throws ClassNotFoundException, IOException {
    ois.defaultReadObject();
  }

}
