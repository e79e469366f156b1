/*
 * Checks eDoks validation of generated TIFF and PDF documents through the validator that
 * DocumentValidatorFactory returns for the EDOKS interface. Before each test the fixture registers
 * a parameter service with every check enabled, and after each test that same object is
 * unregistered, so every validation runs with those parameters in place. The validate helper
 * fetches the validator and runs it. The colour test then hands the failed result to
 * DocumentValidationAligner and EdoksTifDocumentRectifier, after giving the result the original
 * name and bytes.
 */
package com.drasavo.crm.shared.documents.validation.validators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.drasavo.crm.shared.documents.EdoksFixture;
import com.drasavo.crm.shared.documents.model.Document;
import com.drasavo.crm.shared.documents.model.DocumentPage;
import com.drasavo.crm.shared.documents.model.ServiceInterfaceID;
import com.drasavo.crm.shared.documents.model.pdf.PdfDocument;
import com.drasavo.crm.shared.documents.model.pdf.PdfDocumentPage;
import com.drasavo.crm.shared.documents.model.tif.TifDocument;
import com.drasavo.crm.shared.documents.validation.DocumentValidationResult;
import com.drasavo.crm.shared.documents.validation.aligners.DocumentValidationAligner;
import com.drasavo.crm.shared.documents.validation.criteria.DocumentValidationCriteria;
import com.drasavo.crm.shared.documents.validation.criteria.edoks.tiff.EdoksTifDocumentRectifier;
import com.drasavo.crm.shared.documents.validation.criteria.edoks.tiff.EdoksTiffColorsValidationCriteria;
import com.drasavo.crm.shared.documents.validation.criteria.edoks.tiff.EdoksTiffCompressionValidationCriteria;
import com.drasavo.crm.shared.services.process.DocumentData;
import com.drasavo.crm.shared.util.zalvovio.images.tif.TifImageUtils;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;


import org.eclipse.scout.service.SERVICES;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * eDoks validation of TIFF and PDF documents; every check and alignment is switched on through the parameter
 * service.
 */
public class DocumentValidatorFactoryTest {

  private Object m_parameters;

  @Before
  public void registerParameters() {
    m_parameters = EdoksFixture.registerAllChecksEnabled();
  }

  @After
  public void unregisterParameters() {
    SERVICES.unregister(m_parameters);
  }

  @SuppressWarnings("unchecked")
  private static DocumentValidationResult validate(Document<?> doc) throws Exception {
    // The factory picks the validator from the document's type and the interface ID; assertNotNull
    // makes a missing validator fail here rather than as a NullPointerException on the next line.
    DocumentValidator validator = DocumentValidatorFactory.getDocumentValidator(doc, ServiceInterfaceID.EDOKS);
    assertNotNull(validator);
    return validator.validateDocument(doc);
  }

  @Test
  public void blackAndWhiteFaxTiffPasses() throws Exception {
    TifDocument doc = TifImageUtils.createTifDocument(EdoksFixture.tiff(new BufferedImage(400, 300, BufferedImage.TYPE_BYTE_BINARY), 200, "CCITT T.6"));
    DocumentValidationResult result = validate(doc);
    // The error messages are the assertion message, so a failure shows which criteria did not
    // match.
    assertFalse(result.getValidationErrorMessages(), result.isThereNotMatchedValidationCriteria());
  }

  @Test
  public void pdfPasses() throws Exception {
    PdfDocument doc = new PdfDocument();
    // A PDF with one empty page must match every criterion.
    doc.addDocumentPage(new PdfDocumentPage());
    assertFalse(validate(doc).isThereNotMatchedValidationCriteria());
  }

  /**
   * A colour LZW page fails the colour and compression criteria of page 0; both can be aligned, and the
   * aligner and the rectifier run over the document (the eDoks aligners leave pages as they are).
   */
  @SuppressWarnings("unchecked")
  @Test
  public void colourLzwTiffFailsAndIsAligned() throws Exception {
    // The raw bytes are kept in a variable because the same content is passed again later as the
    // unvalidated document data.
    byte[] content = EdoksFixture.tiff(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), 200, "LZW");
    TifDocument doc = TifImageUtils.createTifDocument(content);
    DocumentValidationResult result = validate(doc);

    assertTrue(result.isThereNotMatchedValidationCriteria());
    List<Class<?>> failed = new ArrayList<Class<?>>();
    // The failed criteria of page index 0 are compared by class, so the check does not depend on
    // instances or order.
    for (DocumentValidationCriteria c : result.getDocumentPagesValidationResult().getNotMatchedValidationCriteriaForPage(0)) {
      failed.add(c.getClass());
    }
    // Exactly two failures, so no criterion other than colours and compression rejects this page.
    assertEquals(2, failed.size());
    assertTrue(failed.contains(EdoksTiffColorsValidationCriteria.class));
    assertTrue(failed.contains(EdoksTiffCompressionValidationCriteria.class));
    assertTrue(result.getValidationErrorMessages().contains("LZW"));
    assertTrue(result.notMatchedValidationCriteriaCanBeSolved());

    DocumentData data = new DocumentData();
    data.setName("scan.tif");
    data.setContent(content);
    // The original name and content are attached to the result before aligning, since the aligner
    // works from the result.
    result.setNotValidatedDocumentData(data);
    new DocumentValidationAligner(result).alignDocument();
    // The double cast through Document<?> is needed because TifDocument is not statically a
    // Document<DocumentPage>; the unchecked warning is suppressed on the method.
    new EdoksTifDocumentRectifier((Document<DocumentPage>) (Document<?>) doc, result).alignPages();
    // A width still of 400 shows that the page keeps its size through alignment and rectification.
    assertEquals(400, doc.getDocumentPages().get(0).getAsBufferedImage().getWidth());
  }
}
