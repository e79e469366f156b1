/*
 * Base class for image documents, which may carry ImageIO stream-level metadata. Subclasses build
 * and append page instances from an image and its per-image metadata. The stream metadata is
 * transient, so it is null after deserialization.
 */
package com.drasavo.crm.shared.documents.model;

import java.awt.image.BufferedImage;

import javax.imageio.metadata.IIOMetadata;

public abstract class ImageDocument<T extends ImageDocumentPage> extends Document<T> {

  private static final long serialVersionUID = -516508892920911690L;
  private transient IIOMetadata streamMetadata;

  public ImageDocument() {
    streamMetadata = null;
  }

  public ImageDocument(IIOMetadata streamMetadata) {
    this.streamMetadata = streamMetadata;
  }

  public abstract T addNewPageInstance(BufferedImage bufferedImage, IIOMetadata imageMetadata);

  public final IIOMetadata getStreamMetadata() {
    return streamMetadata;
  }

  /**
   * Returns null, not an empty array, when no stream metadata is present.
   */
  public final String[] getMetadataFormatNames() {
    String[] names = null;
    if (streamMetadata != null) {
      names = streamMetadata.getMetadataFormatNames();
    }
    return names;
  }
}
