package com.drasavo.crm.shared.util.zalvovio.images.tif;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.drasavo.crm.shared.documents.model.CompressionAlgorithm;
import com.drasavo.crm.shared.documents.model.tif.TifDocument;
import com.drasavo.crm.shared.documents.model.tif.TifDocumentPage;
import com.drasavo.crm.shared.util.zalvovio.images.IIOMetadataReader;
import com.drasavo.crm.shared.util.zalvovio.images.IIOMetadataUpdater;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.plugins.tiff.BaselineTIFFTagSet;
import javax.imageio.plugins.tiff.TIFFDirectory;
import javax.imageio.plugins.tiff.TIFFField;

import org.junit.Test;
import org.w3c.dom.Node;

public class TifImageUtilsTest {

  /**
   * A page exported with metadata set to 300 dpi reads back as a one-page TIFF document whose metadata tells
   * 300 dpi and the compression, through the standard tree and through the TIFF fields of the native tree.
   */
  @Test
  public void exportsAndReadsTiffWithResolution() throws Exception {
    // Bilevel, because CCITT T.6 compression accepts only one-bit images.
    BufferedImage image = new BufferedImage(120, 80, BufferedImage.TYPE_BYTE_BINARY);
    ImageWriter writer = TifImageUtils.getTiffImageWriter();
    ImageWriteParam param = writer.getDefaultWriteParam();
    // The compression type can be set only in explicit mode; otherwise setCompressionType throws
    // IllegalStateException.
    param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
    param.setCompressionType("CCITT T.6");
    // dots per inch (the JDK writer's default metadata says "no unit")
    TIFFDirectory dir = TIFFDirectory.createFromMetadata(writer.getDefaultImageMetadata(ImageTypeSpecifier.createFromRenderedImage(image), param));
    dir.addTIFFField(new TIFFField(BaselineTIFFTagSet.getInstance().getTag(BaselineTIFFTagSet.TAG_RESOLUTION_UNIT), BaselineTIFFTagSet.RESOLUTION_UNIT_INCH));
    // With the unit set to inch, 300 means 300 dpi in both directions.
    IIOMetadata metadata = TifImageUtils.setMetadataDPI(dir.getAsMetadata(), 300, 300);
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    TifImageUtils.exportAsTif(image, out, metadata);

    TifDocument doc = TifImageUtils.createTifDocument(out.toByteArray());
    assertEquals(1, doc.getNumberOfPages());
    TifDocumentPage page = doc.getDocumentPages().get(0);
    assertEquals(120, page.getAsBufferedImage().getWidth());

    IIOMetadataReader reader = new IIOMetadataReader(page.getIIOImageMetadata());
    // Delta 0 means the resolution must come back exactly, not rounded.
    assertArrayEquals(new double[]{300, 300}, reader.getImageResolutions(), 0);
    // T.6 is reported as CCITT group 4.
    assertEquals(CompressionAlgorithm.COMPRESSION_ALGORITHM_CCITT_GROUP_4_T6, reader.getImageCompressionAlgorithm());
    IIOMetadataUpdater updater = new IIOMetadataUpdater(page.getIIOImageMetadata());
    // The native tree holds the TIFF fields themselves, and their resolution must agree with the
    // standard tree read above.
    Node nativeTree = updater.getAsTree(page.getIIOImageMetadata().getNativeMetadataFormatName());
    assertEquals(Double.valueOf(300), updater.getXResolutionTiffFieldValue(nativeTree));
    assertEquals(Double.valueOf(300), updater.getYResolutionTiffFieldValue(nativeTree));
  }
}
