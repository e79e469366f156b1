/*
 * Collects and runs the corrective aligners for a document that failed validation. The constructor
 * rebuilds a TIFF document from the result's unvalidated data and gathers aligners from the
 * criteria left unmatched: one list for the whole document, and one list for each failing page,
 * keyed by that page object. alignDocument then runs the document-level aligners before the
 * page-level ones. Construction throws if an unmatched criterion yields no aligner or if a failing
 * page number lies outside the document's pages.
 */
package com.drasavo.crm.shared.documents.validation.aligners;

import com.drasavo.crm.shared.documents.model.Document;
import com.drasavo.crm.shared.documents.model.DocumentPage;
import com.drasavo.crm.shared.documents.validation.DocumentPagesValidationResult;
import com.drasavo.crm.shared.documents.validation.DocumentValidationResult;
import com.drasavo.crm.shared.documents.validation.criteria.DocumentValidationCriteria;
import com.drasavo.crm.shared.services.process.DocumentData;
import com.drasavo.crm.shared.util.zalvovio.images.tif.TifImageUtils;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DocumentValidationAligner {
  /**
   * Supplies the unvalidated document data and the criteria left unmatched on the document and on
   * each page.
   */
  private DocumentValidationResult validationResult;
  /**
   * Set only in the constructor; every aligner call receives this document or one of its pages.
   */
  private Document notValidatedDocument = null;

  /**
   * Whole-document aligners, in the order their criteria are listed in the result.
   */
  private List<DocumentValidationCriteriaAligner> validationCriteriaAlignerForDocuments;
  /**
   * Page-level aligners keyed by the page object. A page number listed twice resolves to the same
   * page, so its later list replaces the earlier one.
   */
  private Hashtable<DocumentPage, List<DocumentValidationCriteriaAligner>> validationCriteriaAlignerByPages;

  public DocumentValidationAligner(DocumentValidationResult validationResult) throws Exception {
    this.validationResult = validationResult;
    validationCriteriaAlignerForDocuments = new ArrayList<DocumentValidationCriteriaAligner>();
    validationCriteriaAlignerByPages = new Hashtable<DocumentPage, List<DocumentValidationCriteriaAligner>>();

    // Only names ending in "tif" or "tiff" (case-insensitive) produce a document; any other name, or null
    // data, leaves notValidatedDocument null.
    DocumentData dcData = validationResult.getNotValidatedDocumentData();
    if (dcData != null && dcData.getName() != null) {
      String lowerName = dcData.getName().toLowerCase();
      if (lowerName.endsWith("tif") || lowerName.endsWith("tiff")) {
        notValidatedDocument = TifImageUtils.createTifDocument(dcData.getContent());
      }
    }
    // the page aligners look up pages of the document, so it must be created first
    initValidationCriteriaAligners();
  }

  /**
   * Runs every whole-document aligner before any page aligner.
   */
  public final void alignDocument() {
    alignMainDocument();
    alignPages();
  }

  private final void alignMainDocument() {
    for (DocumentValidationCriteriaAligner aligner : validationCriteriaAlignerForDocuments) {
      aligner.alignDocument(notValidatedDocument);
    }
  }

  /**
   * Hashtable iteration order is unspecified, so pages are not necessarily visited in page-number
   * order; within one page, aligners run in list order.
   */
  private final void alignPages() {
    Set<Map.Entry<DocumentPage, List<DocumentValidationCriteriaAligner>>> entrySet = validationCriteriaAlignerByPages.entrySet();
    for (Map.Entry<DocumentPage, List<DocumentValidationCriteriaAligner>> entry : entrySet) {
      DocumentPage pg = entry.getKey();
      List<DocumentValidationCriteriaAligner> aligners = entry.getValue();
      for (DocumentValidationCriteriaAligner aligner : aligners) {
        aligner.alignPage(pg);
      }
    }
  }

  /**
   * Called from the constructor once the document is built. The first criterion without an aligner
   * or the first out-of-range page stops construction, so no instance is returned.
   */
  private void initValidationCriteriaAligners() throws Exception {

    if (validationResult.getNotMatchedValidationCriteriaForDocument() != null) {
      // create and put the aligner for the whole document
      for (DocumentValidationCriteria vc : validationResult.getNotMatchedValidationCriteriaForDocument()) {

        DocumentValidationCriteriaAligner docAligner = vc.getValidationCriteriaAlignerForDocuments();
        if (docAligner != null) {
          validationCriteriaAlignerForDocuments.add(docAligner);
        } else {
          throw new Exception("Unable to build a validation criteria aligner for the unmatched validation criteria <" + vc.getClass().getSimpleName() + ">! Check config parameters.");
        }
      }
    }

    //create and put the aligner for all the pages
    DocumentPagesValidationResult pgValRes = validationResult.getDocumentPagesValidationResult();
    if (pgValRes != null) {
      List<Integer> notValidatedPageNumbers = pgValRes.getPagesHavingNotMatchedValidationCriteria();

      for (Integer pageNumber : notValidatedPageNumbers) {

        // Page numbers are zero-based indexes into the document's page list: with 3 pages, 0 to 2
        // are accepted and 3 throws.
        if (pageNumber < 0 || pageNumber >= notValidatedDocument.getDocumentPages().size()) {

          throw new Exception("Unknown error. Unable to find page num <" + pageNumber + "> " + "into the unvalidated document!");

        }
        DocumentPage pgToAlign = (DocumentPage) notValidatedDocument.getDocumentPages().get(pageNumber);

        List<DocumentValidationCriteria> unmatchedValCriteria = pgValRes.getNotMatchedValidationCriteriaForPage(pageNumber);
        List<DocumentValidationCriteriaAligner> unmatchedValCriteriaAligners = new ArrayList<>();

        //to search for the aligner for a respective not matched criteria
        for (DocumentValidationCriteria vc : unmatchedValCriteria) {
          DocumentValidationCriteriaAligner pgAligner = vc.getValidationCriteriaAlignerForPages();
          if (pgAligner != null) {
            unmatchedValCriteriaAligners.add(pgAligner);
          } else {
            throw new Exception("Unable to build a validation criteria aligner for the unmatched validation criteria <" + vc.getClass().getSimpleName() + ">! Check config parameters.");
          }
        }
        // A page with no unmatched criteria ends up with an empty list, which is not stored, so
        // alignPages never visits that page.
        if (unmatchedValCriteriaAligners != null && unmatchedValCriteriaAligners.size() > 0) {
          validationCriteriaAlignerByPages.put(pgToAlign, unmatchedValCriteriaAligners);
        }
      }
    }
  }
}
