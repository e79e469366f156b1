package com.drasavo.crm.shared.documents;

import com.drasavo.crm.shared.TestServices;
import com.drasavo.crm.shared.services.process.IParameterValueProcessService;
import com.drasavo.crm.shared.util.zalvovio.images.tif.TifImageUtils;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.plugins.tiff.BaselineTIFFTagSet;
import javax.imageio.plugins.tiff.TIFFDirectory;
import javax.imageio.plugins.tiff.TIFFField;
import javax.imageio.stream.ImageOutputStream;

/**
 * Test input for the eDoks document tests: TIFF files and the parameter service that switches the checks on.
 */
public final class EdoksFixture {

  private EdoksFixture() {
  }

  /**
   * A one-page TIFF of the image with the compression and the resolution (dots per inch) given.
   */
  public static byte[] tiff(BufferedImage image, int dpi, String compression) throws Exception {
    // Same as the multi-page variant with exactly one page.
    return tiff(image, dpi, compression, 1);
  }

  /**
   * A TIFF with the given number of pages, each the image with the compression and resolution given.
   */
  public static byte[] tiff(BufferedImage image, int dpi, String compression, int pages) throws Exception {
    ImageWriter writer = TifImageUtils.getTiffImageWriter();
    ImageWriteParam param = writer.getDefaultWriteParam();
    // ImageWriteParam only accepts setCompressionType in MODE_EXPLICIT and throws
    // IllegalStateException otherwise.
    param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
    param.setCompressionType(compression);
    // the JDK writer's default metadata says "no unit" for the resolution
    TIFFDirectory dir = TIFFDirectory.createFromMetadata(writer.getDefaultImageMetadata(ImageTypeSpecifier.createFromRenderedImage(image), param));
    dir.addTIFFField(new TIFFField(BaselineTIFFTagSet.getInstance().getTag(BaselineTIFFTagSet.TAG_RESOLUTION_UNIT), BaselineTIFFTagSet.RESOLUTION_UNIT_INCH));
    // The inch unit is set first so that the dpi given here counts as dots per inch. The same
    // value is used both ways, so 200 gives 200 x 200.
    IIOMetadata metadata = TifImageUtils.setMetadataDPI(dir.getAsMetadata(), dpi, dpi);
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // The stream is closed before toByteArray, so every page is in the returned bytes.
    try (ImageOutputStream ios = ImageIO.createImageOutputStream(out)) {
      writer.setOutput(ios);
      writer.prepareWriteSequence(null);
      for (int i = 0; i < pages; i++) {
        // Every page is the same image with the same metadata and parameters, all written into one
        // file.
        writer.writeToSequence(new IIOImage(image, null, metadata), param);
      }
      writer.endWriteSequence();
    }
    return out.toByteArray();
  }

  /**
   * Registers a parameter service under which every eDoks check and alignment is switched on.
   */
  public static Object registerAllChecksEnabled() {
    // Every is-method of the service answers TRUE and every other method null. The returned
    // registration must be passed to SERVICES.unregister afterwards.
    return TestServices.register(IParameterValueProcessService.class, (proxy, method, args) -> method.getName().startsWith("is") ? Boolean.TRUE : null);
  }
}
