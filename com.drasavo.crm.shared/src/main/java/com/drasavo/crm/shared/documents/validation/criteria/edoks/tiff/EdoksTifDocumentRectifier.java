/*
 * Applies, after validation, the page-level aligners of each criterion that a page failed, using
 * the document and validation result given to the constructor. The constructor only stores both
 * references. alignPages walks the failing page numbers, fetches each page from the document's
 * page list by that number, and passes it to the page aligner of each criterion the page did not
 * match.
 */
package com.drasavo.crm.shared.documents.validation.criteria.edoks.tiff;

import com.drasavo.crm.shared.documents.model.Document;
import com.drasavo.crm.shared.documents.model.DocumentPage;
import com.drasavo.crm.shared.documents.validation.DocumentPagesValidationResult;
import com.drasavo.crm.shared.documents.validation.DocumentValidationResult;
import com.drasavo.crm.shared.documents.validation.aligners.DocumentValidationCriteriaAligner;
import com.drasavo.crm.shared.documents.validation.criteria.DocumentValidationCriteria;

import java.util.List;

public class EdoksTifDocumentRectifier {

	private DocumentValidationResult validationResult;
	private Document<DocumentPage> validatingDoc;

	public EdoksTifDocumentRectifier(Document<DocumentPage> validatingDoc, DocumentValidationResult validationResult) {
		super();
		this.validatingDoc = validatingDoc;
		this.validationResult = validationResult;
	}

	public void alignPages() {

		DocumentPagesValidationResult pgValRes = validationResult.getDocumentPagesValidationResult();

		// With no page-level result, nothing is aligned and the method returns quietly.
		if (pgValRes != null) {
			List<Integer> notValidatedPageNumbers = pgValRes.getPagesHavingNotMatchedValidationCriteria();

			for (Integer pageNumber : notValidatedPageNumbers) {

				// The page number is used directly as a list index, so it must lie between zero
				// and size minus one, or get throws IndexOutOfBoundsException.
				DocumentPage pgToAlign = validatingDoc.getDocumentPages().get(pageNumber);

				List<DocumentValidationCriteria> unmatchedValCriteria = pgValRes.getNotMatchedValidationCriteriaForPage(pageNumber);

				for (DocumentValidationCriteria criteria : unmatchedValCriteria) {
					DocumentValidationCriteriaAligner validationCriteriaAligner = criteria.getValidationCriteriaAlignerForPages();

					// Criteria without a page aligner are skipped; the rest run one after another
					// on the same page object, in the order the list returns them.
					if (validationCriteriaAligner != null) {
						validationCriteriaAligner.alignPage(pgToAlign);
					}
				}
			}
		}
	}

}
