/*
 * Binds the generic document validator to PDF documents and pages, using the same config reader as
 * the TIFF validator. Both registration hooks are empty, so this validator registers no page-level
 * or document-level criteria.
 */
package com.drasavo.crm.shared.documents.validation.validators.pdf;

import com.drasavo.crm.shared.documents.model.pdf.PdfDocument;
import com.drasavo.crm.shared.documents.model.pdf.PdfDocumentPage;
import com.drasavo.crm.shared.documents.validation.validators.DocumentValidator;
import com.drasavo.crm.shared.documents.validation.validators.edoks.EdoksDocumentValidatorConfigReader;

public class EdoksPdfDocumentValidator extends DocumentValidator<PdfDocument, PdfDocumentPage, EdoksDocumentValidatorConfigReader> {

  public EdoksPdfDocumentValidator() throws Exception {
    super();
  }

  @Override
  public void addAllDocumentPageValidationClassCriteria() {

  }

  @Override
  public void addAllDocumentValidationClassCriteria() {

  }

}
