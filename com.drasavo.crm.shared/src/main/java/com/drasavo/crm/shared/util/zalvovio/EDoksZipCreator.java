/*
 * Packages an EDoks document into a ZIP file in which every page of its TIFF content becomes a
 * separate single-page TIFF entry, optionally followed by extra text or file entries. The
 * constructor decodes the content and rejects it with the validator's messages if any EDOKS
 * criterion is not met. It then names each page and writes those names back onto the document.
 * Callers add custom entries and call save, which writes page entries first and custom entries
 * after them. Both groups are kept in Hashtables, so entry order within each group does not follow
 * page or insertion order.
 */
package com.drasavo.crm.shared.util.zalvovio;

import org.eclipse.scout.service.SERVICES;
import com.drasavo.crm.shared.documents.model.ServiceInterfaceID;
import com.drasavo.crm.shared.documents.model.tif.TifDocument;
import com.drasavo.crm.shared.documents.model.tif.TifDocumentPage;
import com.drasavo.crm.shared.documents.validation.DocumentValidationResult;
import com.drasavo.crm.shared.services.process.IDocumentValidatorService;
import com.drasavo.crm.shared.services.process.zalvovio.EDoksDocument;
import com.drasavo.crm.shared.util.zalvovio.images.tif.TifImageUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.metadata.IIOMetadata;

public class EDoksZipCreator {

  private EDoksDocument document;
  private TifDocument tifFile;
  private Hashtable<String, TifDocumentPage> tifPages;
  /**
   * Values are either String content or File objects; adding the same entry name again replaces
   * the earlier value.
   */
  private Hashtable<String, Object> customZipEntries;

  public EDoksZipCreator(EDoksDocument document) throws Exception {
    this.document = document;
    tifPages = new Hashtable<String, TifDocumentPage>();
    customZipEntries = new Hashtable<String, Object>();
    tifFile = TifImageUtils.createTifDocument(document.getContent());

    IDocumentValidatorService validatorService = SERVICES.getService(IDocumentValidatorService.class);
    DocumentValidationResult vr = validatorService.validateDocument(tifFile, ServiceInterfaceID.EDOKS);
    if (vr.isThereNotMatchedValidationCriteria()) {
      // Validation runs before page splitting, so a rejected document never gets page file names
      // set.
      throw new Exception(vr.getValidationErrorMessages());
    }

    initTifFilePages();
  }

  public TifDocument getTifFile() {
    return tifFile;
  }

  /**
   * The entry name must differ from every generated page name, because ZipOutputStream refuses a
   * duplicate entry name with a ZipException.
   */
  public void addCustomZipEntry(String entryFileName, String entryContent) {
    customZipEntries.put(entryFileName, entryContent);
  }

  public void addCustomZipEntry(String entryFileName, File entryFile) {
    customZipEntries.put(entryFileName, entryFile);
  }

  public File save(String outputZipFilePath) throws Throwable {
    File zipFile = new File(outputZipFilePath);

    ZipOutputStream zipOutputStream = null;
    FileOutputStream fileOutputStream = null;
    try {
      fileOutputStream = new FileOutputStream(zipFile);
      zipOutputStream = new ZipOutputStream(fileOutputStream);

      // The DPI arguments are passed as null; each page keeps its own image metadata.
      addTifPagesToZipOutputStream(zipOutputStream, null, null);
      addCustomZipEntriesToZipOutputStream(zipOutputStream);
    }
    catch (Throwable e) {
      throw e;
    }
    finally {
      if (zipOutputStream != null) {
        try {
          // Closing the ZipOutputStream writes the archive's central directory, so the file is
          // only a readable ZIP once this close succeeds.
          zipOutputStream.flush();
        }
        catch (IOException e) {
          throw e;
        }
        finally {
          try {
            zipOutputStream.close();
            if (fileOutputStream != null) {
              fileOutputStream.close();
            }
          }
          catch (IOException e) {
            throw e;
          }
        }
      }
    }
    return zipFile;
  }

  private void initTifFilePages() {
    tifPages = new Hashtable<String, TifDocumentPage>();
    if (tifFile.getNumberOfPages() > 0) {
      List<String> pageNames = new ArrayList<>();
      int i = 0;
      for (TifDocumentPage page : tifFile.getDocumentPages()) {
        // For a document named "scan.tif" the pages become "scan_0.tif", "scan_1.tif" and so on;
        // every ".tif" in the name is removed before the suffix is added.
        String pageName = document.getName().replace(".tif", "") + "_" + (i++) + ".tif"; //each page of a tif needs to be in a extra tif file
        tifPages.put(pageName, page);
        pageNames.add(pageName);
      }
      // With zero pages the document's file names are left untouched.
      document.setDocumentFileNames(pageNames);
    }
  }

  private void addCustomZipEntriesToZipOutputStream(ZipOutputStream zipOutputStream) throws IOException {
    Enumeration<String> entryNames = customZipEntries.keys();
    while (entryNames.hasMoreElements()) {
      String entryName = entryNames.nextElement();
      ZipEntry entry = new ZipEntry(entryName);
      zipOutputStream.putNextEntry(entry);

      Object obj = customZipEntries.get(entryName);
      if (obj instanceof File) {
        File f = (File) obj;
        // The file is copied in 1024-byte chunks until read returns -1 at end of file.
        FileInputStream fis = new FileInputStream(f);
        byte[] bytes = new byte[1024];
        int length;
        while ((length = fis.read(bytes)) >= 0) {
          zipOutputStream.write(bytes, 0, length);
        }
        // The input stream is only closed after a successful copy; an exception while copying
        // skips this close.
        fis.close();
      }
      else if (obj instanceof String) {
        String s = (String) obj;
        // getBytes uses the platform default charset, so non-ASCII text depends on the running
        // JVM.
        zipOutputStream.write(s.getBytes());
      }
      zipOutputStream.closeEntry();
    }
  }

  private void addTifPagesToZipOutputStream(ZipOutputStream zipOutputStream, Integer xDPI, Integer yDPI) throws IOException {
    Enumeration<String> imageNames = tifPages.keys();
    while (imageNames.hasMoreElements()) {
      String imageName = imageNames.nextElement();
      ZipEntry entry = new ZipEntry(imageName);
      zipOutputStream.putNextEntry(entry);

      TifDocumentPage pg = tifPages.get(imageName);
      IIOMetadata imageMetadata = pg.getIIOImageMetadata();
      // Each page is re-encoded as its own TIFF directly into the open entry, using that page's
      // original metadata.
      TifImageUtils.exportAsTif(pg.getAsBufferedImage(), zipOutputStream, imageMetadata);

      zipOutputStream.closeEntry();
    }
  }
}
