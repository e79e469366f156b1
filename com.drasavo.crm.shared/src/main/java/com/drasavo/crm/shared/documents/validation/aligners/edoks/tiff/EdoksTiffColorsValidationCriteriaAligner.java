/*
 * Aligner for TIFF documents and pages whose alignDocument and alignPage do nothing, so running it
 * leaves its argument unchanged. Its static getters return the accepted X and Y page resolution
 * lists from EdoksTiffValidationCriteriaUtils, handing out those shared list objects themselves.
 */
package com.drasavo.crm.shared.documents.validation.aligners.edoks.tiff;

import com.drasavo.crm.shared.documents.model.tif.TifDocument;
import com.drasavo.crm.shared.documents.model.tif.TifDocumentPage;
import com.drasavo.crm.shared.documents.validation.aligners.DocumentValidationCriteriaAligner;
import com.drasavo.crm.shared.documents.validation.criteria.edoks.tiff.EdoksTiffValidationCriteriaUtils;

import java.util.List;

public class EdoksTiffColorsValidationCriteriaAligner extends DocumentValidationCriteriaAligner<TifDocument, TifDocumentPage> {
  public static List<Double> getAccepteXResolutionsOnPages() {
    return EdoksTiffValidationCriteriaUtils.ACCEPTED_XRESOLUTION_ON_PAGES;
  }

  public static List<Double> getAccepteYResolutionsOnPages() {
    return EdoksTiffValidationCriteriaUtils.ACCEPTED_YRESOLUTION_ON_PAGES;
  }

  @Override
  public void alignDocument(TifDocument documentPage) {
  }

  @Override
  public void alignPage(TifDocumentPage documentPage) {
  }
}
