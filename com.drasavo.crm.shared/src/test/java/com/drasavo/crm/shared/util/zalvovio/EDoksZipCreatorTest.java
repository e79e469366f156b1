/*
 * Checks that EDoksZipCreator splits a valid multi-page TIFF into one TIFF per page inside a ZIP
 * written to a temporary folder, together with any custom entries. The validator service is a
 * proxy that runs the factory's eDoks validator, and the parameter fixture enables every check.
 * Both services are registered before each test and unregistered after it. The written ZIP is then
 * read back entry by entry to check names, count and page content.
 */
package com.drasavo.crm.shared.util.zalvovio;

import static org.junit.Assert.assertEquals;

import com.drasavo.crm.shared.TestServices;
import com.drasavo.crm.shared.documents.EdoksFixture;
import com.drasavo.crm.shared.documents.model.Document;
import com.drasavo.crm.shared.documents.model.ServiceInterfaceID;
import com.drasavo.crm.shared.documents.validation.validators.DocumentValidatorFactory;
import com.drasavo.crm.shared.services.process.IDocumentValidatorService;
import com.drasavo.crm.shared.services.process.zalvovio.EDoksDocument;
import com.drasavo.crm.shared.util.zalvovio.images.tif.TifImageUtils;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.eclipse.scout.service.SERVICES;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class EDoksZipCreatorTest {

  /**
   * JUnit creates and removes this folder around each test, so the ZIP is not left behind.
   */
  @Rule
  public TemporaryFolder m_tmp = new TemporaryFolder();

  private Object m_parameters;
  private Object m_validator;

  @Before
  public void registerServices() {
    m_parameters = EdoksFixture.registerAllChecksEnabled();
    // the validator service validates with the eDoks validator of the document's format
    m_validator = TestServices.register(IDocumentValidatorService.class, (proxy, method, args) -> {
      // The first argument is the document and the second is the interface ID, passed straight to
      // the factory.
      Document<?> doc = (Document<?>) args[0];
      return DocumentValidatorFactory.getDocumentValidator(doc, (ServiceInterfaceID) args[1]).validateDocument(doc);
    });
  }

  @After
  public void unregisterServices() {
    SERVICES.unregister(m_parameters);
    SERVICES.unregister(m_validator);
  }

  /**
   * A valid two-page TIFF becomes a ZIP with one TIFF per page plus the custom entry.
   */
  @Test
  public void splitsValidTiffIntoZip() throws Throwable {
    // Two 300 by 200 one-bit pages with CCITT T.6 compression.
    byte[] twoPages = EdoksFixture.tiff(new BufferedImage(300, 200, BufferedImage.TYPE_BYTE_BINARY), 200, "CCITT T.6", 2);
    EDoksDocument document = new EDoksDocument();
    document.setName("scan.tif");
    document.setContent(twoPages);

    EDoksZipCreator creator = new EDoksZipCreator(document);
    // The custom entry is added before save, so it is written into the same ZIP.
    creator.addCustomZipEntry("index.xml", "<index/>");
    File zip = creator.save(new File(m_tmp.getRoot(), "scan.zip").getPath());

    // Page file names are built from the document name plus the page index: scan_0.tif and
    // scan_1.tif.
    assertEquals(Arrays.asList("scan_0.tif", "scan_1.tif"), document.getDocumentFileNames());
    Map<String, byte[]> entries = new HashMap<String, byte[]>();
    try (ZipFile zf = new ZipFile(zip)) {
      // Each entry's bytes are read into a map keyed by entry name.
      for (ZipEntry e : Collections.list(zf.entries())) {
        entries.put(e.getName(), zf.getInputStream(e).readAllBytes());
      }
    }
    // Three entries: two page TIFFs plus index.xml.
    assertEquals(3, entries.size());
    assertEquals("<index/>", new String(entries.get("index.xml"), StandardCharsets.UTF_8));
    // Each page file holds a single page.
    assertEquals(1, TifImageUtils.createTifDocument(entries.get("scan_1.tif")).getNumberOfPages());
    // The first page keeps its 300 width.
    assertEquals(300, TifImageUtils.createTifDocument(entries.get("scan_0.tif")).getDocumentPages().get(0).getAsBufferedImage().getWidth());
  }
}
