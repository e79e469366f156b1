package com.drasavo.crm.shared.util.zalvovio.images;

import com.drasavo.crm.shared.documents.model.ImageDocument;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageInputStream;

/**
 * Static helpers shared by the image format utilities (ImageIO readers/writers, page reading, sizes).
 */
public class ImageUtils {

  /**
   * This is exact, since an inch is defined as 2.54 cm.
   */
  private static final double CM_PER_INCH = 2.54;

  /**
   * The first ImageIO reader registered for the format.
   */
  public static ImageReader getImageReaderByFormatName(String formatName) {
    Iterator<ImageReader> readers = ImageIO.getImageReadersByFormatName(formatName);
    if (readers == null || !readers.hasNext()) {
      throw new IllegalStateException("No " + formatName + " readers!");
    }
    return readers.next();
  }

  /**
   * The first ImageIO writer registered for the format.
   */
  public static ImageWriter getImageWriterByFormatName(String formatName) {
    Iterator<ImageWriter> writers = ImageIO.getImageWritersByFormatName(formatName);
    if (writers == null || !writers.hasNext()) {
      throw new IllegalStateException("No " + formatName + " writers!");
    }
    return writers.next();
  }

  public static ImageInputStream createImageInputStream(byte[] content) throws IOException {
    return ImageIO.createImageInputStream(new ByteArrayInputStream(content));
  }

  /**
   * Reads every image of the reader's input and adds it, with its image metadata, as a page of the
   * document.
   */
  protected static void addDocumentPages(ImageReader imageReader, ImageDocument<?> document) throws IOException {
    // Passing true makes the reader scan the whole input, so the count is exact and never -1.
    int numPages = imageReader.getNumImages(true);
    for (int i = 0; i < numPages; i++) {
      document.addNewPageInstance(imageReader.read(i), imageReader.getImageMetadata(i));
    }
  }

  /**
   * The length in cm of a run of pixels printed at the given dots per inch.
   */
  public static float pixelsToCentimeters(int pixels, double dpi) {
    // For example, 2480 pixels at 300 dpi gives 2480 * 2.54 / 300 ≈ 21.0 cm. A dpi of 0 gives
    // infinity, or NaN for 0 pixels.
    return (float) (pixels * CM_PER_INCH / dpi);
  }

  /**
   * True for a bilevel (black and white) image: one bit per pixel.
   */
  public static boolean isBinaryImage(BufferedImage image) {
    // A 1-bit indexed image with a two-colour palette also counts as binary.
    return image.getColorModel().getPixelSize() == 1;
  }
}
