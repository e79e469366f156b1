/*
 * Document-level check that a TIFF document has no more than MAX_ACCEPTED_NUM_PAGES pages.
 * Page-level checking does not apply: the page configuration names are null and
 * matches(TifDocumentPage) throws UnsupportedOperationException, so this criterion must only be
 * routed to document validation. Both aligner getters return the same
 * EdoksTiffDpiResolutionAlignerForEdoks built in the constructor.
 */
package com.drasavo.crm.shared.documents.validation.criteria.edoks.tiff;

import com.drasavo.crm.shared.documents.model.tif.TifDocument;
import com.drasavo.crm.shared.documents.model.tif.TifDocumentPage;
import com.drasavo.crm.shared.documents.validation.aligners.DocumentValidationCriteriaAligner;
import com.drasavo.crm.shared.documents.validation.aligners.edoks.tiff.EdoksTiffDpiResolutionAlignerForEdoks;
import com.drasavo.crm.shared.documents.validation.criteria.DocumentValidationCriteria;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class EdoksTiffNumPagesValidationCriteria extends DocumentValidationCriteria<TifDocument, TifDocumentPage> {

	private static final long serialVersionUID = -3226258584168236701L;


	/**
	 * Inclusive upper limit: a document of 999 pages passes, one of 1000 fails.
	 */
	private static final int MAX_ACCEPTED_NUM_PAGES = 999;

	private static final String ERROR_MESSAGE_FORMAT = "Too many pages in document: <%s>. FDI can accept document having max <%s> pages!";



	private EdoksTiffDpiResolutionAlignerForEdoks aligner; // used as delegate alignerForDocuments and alignerForPages


	public EdoksTiffNumPagesValidationCriteria() {
		this.aligner = new EdoksTiffDpiResolutionAlignerForEdoks();
		this.criteriaEnablingOnDocConfigParameterName = "edoks_numPages_doc_check_enabled";
		// No page-level enabling or aligning parameter, in line with the page overload that always
		// throws.
		this.criteriaEnablingOnPageConfigParameterName = null;
		this.criteriaAlignableOnDocConfigParameterName = "edoks_numPages_doc_align_enabled";
		this.criteriaAlignableOnPageConfigParameterName = null;
	}


	@Override
	public boolean matches(TifDocument document) {

		boolean matches = false;
		// Cleared first so a passing document keeps no earlier message.
		lastValidationErrorMessage = null;

		if(document.getDocumentPages().size() <= MAX_ACCEPTED_NUM_PAGES) {
			matches = true;
		}
		else {
			// Example: a 1000-page document stores a message quoting 1000 as the count and 999 as
			// the maximum.
			lastValidationErrorMessage = String.format(ERROR_MESSAGE_FORMAT, document.getDocumentPages().size(), MAX_ACCEPTED_NUM_PAGES);
		}

		return matches;
	}


	@Override
	public boolean matches(TifDocumentPage documentPage) {
		// To be exclusively applied at document level. can not be check at the page level
		throw new UnsupportedOperationException("This criteria cannot be applield on document page");
	}


	@Override
	public DocumentValidationCriteriaAligner<TifDocument, TifDocumentPage> getValidationCriteriaAlignerForDocuments() {
		return this.aligner;
	}


	@Override
	public DocumentValidationCriteriaAligner<TifDocument, TifDocumentPage> getValidationCriteriaAlignerForPages() {
		return this.aligner;
	}
}
