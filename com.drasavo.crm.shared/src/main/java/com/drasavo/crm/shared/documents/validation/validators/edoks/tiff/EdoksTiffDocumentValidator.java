/*
 * Configures the TIFF variant of the generic document validator by naming which criteria classes
 * apply. It binds the base class to TifDocument, TifDocumentPage and
 * EdoksDocumentValidatorConfigReader, and its two overrides register page-level and document-level
 * criteria by class.
 */
package com.drasavo.crm.shared.documents.validation.validators.edoks.tiff;

import com.drasavo.crm.shared.documents.model.tif.TifDocument;
import com.drasavo.crm.shared.documents.model.tif.TifDocumentPage;
import com.drasavo.crm.shared.documents.validation.criteria.edoks.tiff.EdoksTiffColorsValidationCriteria;
import com.drasavo.crm.shared.documents.validation.criteria.edoks.tiff.EdoksTiffCompressionValidationCriteria;
import com.drasavo.crm.shared.documents.validation.criteria.edoks.tiff.EdoksTiffDpiEquityValidationCriteria;
import com.drasavo.crm.shared.documents.validation.criteria.edoks.tiff.EdoksTiffDpiRangeValidationCriteria;
import com.drasavo.crm.shared.documents.validation.criteria.edoks.tiff.EdoksTiffNumPagesValidationCriteria;
import com.drasavo.crm.shared.documents.validation.criteria.edoks.tiff.EdoksTiffPageSizeValidationCriteria;
import com.drasavo.crm.shared.documents.validation.validators.DocumentValidator;
import com.drasavo.crm.shared.documents.validation.validators.edoks.EdoksDocumentValidatorConfigReader;

public class EdoksTiffDocumentValidator extends DocumentValidator<TifDocument, TifDocumentPage, EdoksDocumentValidatorConfigReader> {

  /**
   * Only delegates to the base constructor and passes on any exception that constructor raises.
   */
  public EdoksTiffDocumentValidator() throws Exception {
    super();
  }

  @Override
  public void addAllDocumentPageValidationClassCriteria() {
    // Five page-level checks are registered: colors, DPI range, DPI equity, page size and
    // compression. Adding or removing a page rule means editing this list.
    addPageDocumentValidationCriteria(EdoksTiffColorsValidationCriteria.class);
    addPageDocumentValidationCriteria(EdoksTiffDpiRangeValidationCriteria.class);
    addPageDocumentValidationCriteria(EdoksTiffDpiEquityValidationCriteria.class);
    addPageDocumentValidationCriteria(EdoksTiffPageSizeValidationCriteria.class);
    addPageDocumentValidationCriteria(EdoksTiffCompressionValidationCriteria.class);
  }

  @Override
  public void addAllDocumentValidationClassCriteria() {
    // Page count is the only check registered at whole-document level.
    addDocumentValidationCriteria(EdoksTiffNumPagesValidationCriteria.class);
  }

}
