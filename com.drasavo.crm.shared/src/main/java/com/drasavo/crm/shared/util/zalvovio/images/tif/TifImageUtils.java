/*
 * Reads TIFF content into TifDocument objects or lists of page images, and writes BufferedImage or
 * IIOImage data as TIFF through the first registered ImageIO TIFF writer. Documents use a reader
 * looked up by format name, while page lists use whichever reader ImageIO finds by probing the
 * stream. Writing starts either from the writer's default metadata, optionally with its resolution
 * fields replaced by setMetadataDPI, or from metadata the caller supplies. The static initializer
 * configures ImageIO once, when the class is first initialized and before any of these methods
 * run.
 */
package com.drasavo.crm.shared.util.zalvovio.images.tif;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.documents.model.tif.TifDocument;
import com.drasavo.crm.shared.util.zalvovio.images.ImageUtils;
import com.sun.media.imageio.plugins.tiff.BaselineTIFFTagSet;
import com.sun.media.imageio.plugins.tiff.TIFFDirectory;
import com.sun.media.imageio.plugins.tiff.TIFFField;
import com.sun.media.imageio.plugins.tiff.TIFFTag;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOInvalidTreeException;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.spi.IIORegistry;
import javax.imageio.spi.ImageReaderSpi;
import javax.imageio.stream.ImageInputStream;
import javax.imageio.stream.ImageOutputStream;

public class TifImageUtils extends ImageUtils {
  private static IScoutLogger logger = ScoutLogManager.getLogger(TifImageUtils.class);

  static {
    //Disable the IO cache.
    ImageIO.setUseCache(false);
    // Rescanning registers ImageIO plugins found on the class path, such as the TIFF plugin whose
    // classes this file imports, so the format lookups below can find them.
    ImageIO.scanForPlugins();
    if (logger.isLogDebug()) {
      logger.debug("ImageIO library initialized!");
    }
  }

  public static ImageReader getTiffImageReader() {
    return getImageReaderByFormatName("TIFF");
  }

  public static ImageWriter getTiffImageWriter() {
    return getImageWriterByFormatName("TIFF");
  }

  /**
   * The stream metadata of the whole file seeds the document, and addDocumentPages then adds the
   * pages using the same reader. The stream is closed inside the try once the pages are added. Any
   * exception is logged, with its stack trace only at debug level, and rethrown unchanged.
   */
  public static TifDocument createTifDocument(byte[] documentContent) throws Exception {
    TifDocument tifDocument = null;

    ImageReader imageReader = getTiffImageReader();

    ImageInputStream iis = createImageInputStream(documentContent);
    imageReader.setInput(iis);

    try {
      IIOMetadata streamMetadata = imageReader.getStreamMetadata();

      tifDocument = new TifDocument(streamMetadata);

      // set the pages to the TIF document
      addDocumentPages(imageReader, tifDocument);

      iis.close();
    }
    catch (Exception e) {
      if (logger.isLogError()) {
        logger.error("An error occurs creting TIFF document from byte[]!");
      }
      if (logger.isLogDebug()) {
        logger.debug("An error occurs creting TIFF document from byte[]!", e);
      }
      throw e;
    }

    return tifDocument;
  }

  @SuppressWarnings("unchecked")
  private static void logAllAvailablesImageReaders() {
    if (logger.isLogDebug()) {
      IIORegistry reg = IIORegistry.getDefaultInstance();
      Iterator<ImageReaderSpi> sps = reg.getServiceProviders(ImageReaderSpi.class, false);
      logger.debug("Only the following image readers are availables: ");
      while (sps.hasNext()) {
        ImageReaderSpi sp = sps.next();
        logger.debug("\t" + sp.getVendorName() + " | " + sp.getVersion() + " | " + sp.getDescription(Locale.ITALY));
      }
    }
  }

  /**
   * A null path returns null instead of throwing; otherwise the File overload is called, and it
   * opens and closes the stream.
   */
  public static List<BufferedImage> getContainedImages(String tifFilePath) throws IOException {
    if (logger.isLogDebug()) {
      logger.debug("Retrieving the list of contained images from file path...");
    }

    if (tifFilePath == null) {
      if (logger.isLogDebug()) {
        logger.debug("Unable to get the list of contained images because the retrieved file path is null!");
      }
      return null;
    }

    return getContainedImages(new File(tifFilePath));
  }

  public static List<BufferedImage> getContainedImages(File tifFile) throws IOException {
    if (logger.isLogDebug()) {
      logger.debug("Retrieving the list of contained images from File...");
    }

    if (tifFile == null) {
      if (logger.isLogDebug()) {
        logger.debug("Unable to get the list of contained images because the retrieved File object is null!");
      }
      return null;
    }

    // ImageIO returns null here when no stream provider fits, and the ImageInputStream overload
    // turns that into a null result. The finally closes the stream whether reading succeeds or
    // throws.
    ImageInputStream is = ImageIO.createImageInputStream(tifFile);

    try {
      return getContainedImages(is);
    }
    finally {
      if (is != null) {
        is.close();
      }
    }
  }

  /**
   * <p>
   * Read the list of {@link BufferedImage} contained in the retrieved TIF document byte content.
   * </p>
   */
  public static List<BufferedImage> getContainedImages(byte[] content) throws IOException {
    if (logger.isLogDebug()) {
      logger.debug("Retrieving the list of contained images from byte[] content...");
    }

    if (content == null) {
      if (logger.isLogDebug()) {
        logger.debug("Unable to get the list of contained images because the retrieved File content is null!");
      }
      return null;
    }

    ImageInputStream is = ImageIO.createImageInputStream(new ByteArrayInputStream(content));

    return getContainedImages(is);
  }

  /**
   * Uses whichever reader ImageIO reports first for the stream, so formats other than TIFF are
   * read too. The result keeps page order, with list index equal to page index, and is empty for a
   * stream with no pages. A page that fails twice aborts the whole call with an IOException.
   */
  public static List<BufferedImage> getContainedImages(ImageInputStream is) throws IOException {
    if (is == null) {
      if (logger.isLogDebug()) {
        logger.debug("Unable to get the list of contained images because the retrieved ImageInputStream is null!");
      }
      return null;
    }

    Iterator<ImageReader> iterator = ImageIO.getImageReaders(is);
    if (iterator != null && iterator.hasNext()) {
      ImageReader reader = iterator.next();

      // not seek-forward-only, metadata ignored
      reader.setInput(is, false, true);

      // Counting with allowSearch set to true may scan the whole stream. This is possible because
      // the input was set without seek-forward-only, which also lets read(i) go back to earlier
      // positions.
      int nPages = reader.getNumImages(true);

      List<BufferedImage> result = new ArrayList<>();
      for (int i = 0; i < nPages; i++) {
        BufferedImage tmp = null;
        try {
          tmp = reader.read(i);
        }
        catch (Exception e) {
          if (logger.isLogDebug()) {
            logger.debug("Error during the first time reading of page num. " + i);
          }
          if (logger.isLogDebug()) {
            logger.debug(e);
          }

          try {
            if (logger.isLogDebug()) {
              logger.debug("Trying to read again..." + i);
            }
            // retry the failed page once
            tmp = reader.read(i);
          }
          catch (Exception e2) {
            if (logger.isLogDebug()) {
              logger.debug("Error during the second time reading of page num. " + i);
            }
            if (logger.isLogDebug()) {
              logger.debug(e2);
            }
            // Only the second failure is kept, as the cause; the first exception is only logged at
            // debug level.
            throw new IOException(e2);
          }
        }
        result.add(tmp);
      }
      return result;
    }
    else {
      if (logger.isLogDebug()) {
        logger.debug("No one image reader has been found for the retrieved ImageInputStream!");
      }
      // With no matching reader, the available providers are logged at debug level before the
      // IOException is thrown.
      logAllAvailablesImageReaders();
      throw new IOException("Image file format not supported by ImageIO!");
    }
  }

  /**
   * No resolution is given, so the writer's default image metadata is written unchanged.
   */
  public static void exportAsTif(BufferedImage image, OutputStream outputStream) throws IOException {
    exportAsTif(image, outputStream, null, null);
  }

  public static void exportAsTif(BufferedImage image, String destinationFilePath) throws IOException {
    // The FileOutputStream opened here is closed here once the write ends, since closing the
    // ImageOutputStream wrapping it does not close it.
    try (FileOutputStream fos = new FileOutputStream(destinationFilePath)) {
      exportAsTif(image, fos, null, null);
    }
  }

  /**
   * The arguments are checked before the file is opened, so a null image neither creates nor
   * truncates the destination file. Try-with-resources closes the FileOutputStream after the
   * write.
   */
  public static void exportAsTif(BufferedImage image, String destinationFilePath, Integer xDPI, Integer yDPI) throws IOException {
    if (image == null) {
      throw new IllegalArgumentException("\"image\" param cannot be null.");
    }
    if (destinationFilePath == null) {
      throw new IllegalArgumentException("\"destinationFilePath\" param cannot be null.");
    }

    try (FileOutputStream fos = new FileOutputStream(destinationFilePath)) {
      exportAsTif(image, fos, xDPI, yDPI);
    }
  }

  /**
   * Uses the "destinationFilePath" as base to save the image as TIF document.
   */
  public static void exportAsTif(BufferedImage image, String destinationFilePath, IIOMetadata metadata) throws IOException {
    // Same argument checks before the file is opened; try-with-resources closes the file stream
    // after the write.
    if (image == null) {
      throw new IllegalArgumentException("\"image\" param cannot be null.");
    }
    if (destinationFilePath == null) {
      throw new IllegalArgumentException("\"destinationFilePath\" param cannot be null.");
    }

    try (FileOutputStream fos = new FileOutputStream(destinationFilePath)) {
      exportAsTif(image, fos, metadata);
    }
  }

  /**
   * Returns the first TIFF writer's default image metadata for the image's own type, using default
   * write parameters. The result can be adjusted, for example by setMetadataDPI, and passed to the
   * metadata overloads of exportAsTif. Throws IllegalStateException when no TIFF writer is
   * registered.
   */
  public static IIOMetadata getDefaultTifImageMetadata(BufferedImage image) {
    Iterator<ImageWriter> writers = ImageIO.getImageWritersByFormatName("TIFF");
    if (writers != null && writers.hasNext()) {
      ImageWriter writer = writers.next();
      // image type matching the image data
      ImageTypeSpecifier imageType = ImageTypeSpecifier.createFromRenderedImage(image);

      // get the default metadata of the TIF writer
      return writer.getDefaultImageMetadata(imageType, null);
    }
    else {
      throw new IllegalStateException("No TIFF writers!");
    }
  }

  /**
   * Uses the first writer ImageIO lists for TIFF, and its default metadata matches the image's
   * sample and color layout. Resolution is applied only when both DPI values are given; one alone
   * is ignored. The ImageOutputStream is flushed and closed after the single write, while the
   * caller keeps ownership of outputStream.
   */
  public static void exportAsTif(BufferedImage image, OutputStream outputStream, Integer xDPI, Integer yDPI) throws IOException {
    if (image == null) {
      throw new IllegalArgumentException("\"image\" param cannot be null.");
    }
    if (outputStream == null) {
      throw new IllegalArgumentException("\"outputStream\" param cannot be null.");
    }

    Iterator<ImageWriter> writers = ImageIO.getImageWritersByFormatName("TIFF");
    if (writers != null && writers.hasNext()) {
      ImageWriter writer = writers.next();
      // image type matching the image data
      ImageTypeSpecifier imageType = ImageTypeSpecifier.createFromRenderedImage(image);
      // get the default metadata of the TIF writer
      IIOMetadata imageMetadata = writer.getDefaultImageMetadata(imageType, null);

      if (xDPI != null && yDPI != null) {
        // The Integer values are unboxed and widened to long, and the returned metadata object,
        // built from a TIFF directory, replaces the default one.
        imageMetadata = setMetadataDPI(imageMetadata, xDPI, yDPI);
      }

      ImageOutputStream ios = ImageIO.createImageOutputStream(outputStream);
      writer.setOutput(ios);
      writer.write(new IIOImage(image, null, imageMetadata));
      ios.flush();
      ios.close();
    }
    else {
      throw new IllegalStateException("No TIFF writers!");
    }

  }

  /**
   * Writes with the caller's metadata as given, so it has to suit the TIFF writer chosen here, for
   * example metadata from getDefaultTifImageMetadata, edited or not.
   */
  public static void exportAsTif(BufferedImage image, OutputStream outputStream, IIOMetadata metadata) throws IOException {
    if (image == null) {
      throw new IllegalArgumentException("\"image\" param cannot be null.");
    }
    if (outputStream == null) {
      throw new IllegalArgumentException("\"outputStream\" param cannot be null.");
    }
    if (metadata == null) {
      throw new IllegalArgumentException("\"metadata\" param cannot be null.");
    }

    Iterator<ImageWriter> writers = ImageIO.getImageWritersByFormatName("TIFF");
    if (writers != null && writers.hasNext()) {
      ImageWriter writer = writers.next();

      ImageTypeSpecifier.createFromRenderedImage(image);

      ImageOutputStream ios = ImageIO.createImageOutputStream(outputStream);
      writer.setOutput(ios);
      writer.write(new IIOImage(image, null, metadata));
      ios.flush();
      ios.close();
    }
    else {
      throw new IllegalStateException("No TIFF writers!");
    }
  }

  /**
   * Writes the IIOImage as it is, so its own metadata and thumbnails go to the writer, with
   * default write parameters.
   */
  public static void exportAsTif(IIOImage image, OutputStream outputStream) throws IOException {
    if (image == null) {
      throw new IllegalArgumentException("\"image\" param cannot be null.");
    }
    if (outputStream == null) {
      throw new IllegalArgumentException("\"outputStream\" param cannot be null.");
    }

    Iterator<ImageWriter> writers = ImageIO.getImageWritersByFormatName("TIFF");
    if (writers != null && writers.hasNext()) {
      ImageWriter writer = writers.next();
      ImageOutputStream ios = ImageIO.createImageOutputStream(outputStream);
      writer.setOutput(ios);
      writer.write(image);
      ios.flush();
      ios.close();
    }
    else {
      throw new IllegalStateException("No TIFF writers!");
    }
  }

  /**
   * Change the DPI (Dots Per Inch) in the retrieved TIF image metadata.
   */
  public static IIOMetadata setMetadataDPI(IIOMetadata imageMetadata, long xDPI, long yDPI) throws IIOInvalidTreeException {
    // Converting the metadata to a TIFFDirectory lets fields be replaced by tag number. Tags 282
    // and 283 are the baseline XResolution and YResolution, each stored as one rational of dpi
    // over 1, so 300 becomes 300/1. Adding a field whose tag number is already present replaces
    // the old one, and getAsMetadata turns the directory back into metadata for the writer.
    TIFFDirectory dir = TIFFDirectory.createFromMetadata(imageMetadata);
    BaselineTIFFTagSet base = BaselineTIFFTagSet.getInstance();

    TIFFTag tagXRes = base.getTag(282);
    TIFFTag tagYRes = base.getTag(283);

    TIFFField fieldXRes = new TIFFField(tagXRes, TIFFTag.TIFF_RATIONAL, 1, new long[][] {new long[] {xDPI, 1}});
    TIFFField fieldYRes = new TIFFField(tagYRes, TIFFTag.TIFF_RATIONAL, 1, new long[][] {new long[] {yDPI, 1}});
    dir.addTIFFField(fieldXRes);
    dir.addTIFFField(fieldYRes);

    return dir.getAsMetadata();
  }

}
