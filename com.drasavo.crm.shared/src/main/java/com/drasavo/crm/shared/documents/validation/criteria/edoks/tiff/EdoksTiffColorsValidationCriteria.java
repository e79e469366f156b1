/*
 * Page-level check that accepts a TIFF page only when ImageUtils.isBinaryImage reports its
 * rendered image as binary. matches(TifDocument) always returns false, so the criterion only
 * passes through the page overload. The constructor creates one aligner and fixes the four
 * configuration parameter names that switch checking and aligning on for documents and for pages.
 */
package com.drasavo.crm.shared.documents.validation.criteria.edoks.tiff;

import com.drasavo.crm.shared.documents.model.tif.TifDocument;
import com.drasavo.crm.shared.documents.model.tif.TifDocumentPage;
import com.drasavo.crm.shared.documents.validation.aligners.DocumentValidationCriteriaAligner;
import com.drasavo.crm.shared.documents.validation.aligners.edoks.tiff.EdoksTiffColorsValidationCriteriaAligner;
import com.drasavo.crm.shared.documents.validation.criteria.DocumentValidationCriteria;
import com.drasavo.crm.shared.util.zalvovio.images.ImageUtils;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class EdoksTiffColorsValidationCriteria extends DocumentValidationCriteria<TifDocument, TifDocumentPage> {

	private static final long serialVersionUID = -5379738824318855224L;

	private static final String USR_ERROR_MSG0 = "The page is colored. Only black & white pages are accepted by FDI!";

	/**
	 * Created once per criterion and returned by both aligner getters, so document and page
	 * alignment share one instance.
	 */
	private EdoksTiffColorsValidationCriteriaAligner aligner;


	public EdoksTiffColorsValidationCriteria() {
		this.aligner = new EdoksTiffColorsValidationCriteriaAligner(); // to use as delegate for both level
		this.criteriaEnablingOnDocConfigParameterName = "edoks_colors_doc_check_enabled";
		this.criteriaEnablingOnPageConfigParameterName = "edoks_colors_page_check_enabled";
		this.criteriaAlignableOnDocConfigParameterName = "edoks_colors_doc_align_enabled";
		this.criteriaAlignableOnPageConfigParameterName = "edoks_colors_page_align_enabled";
	}


	@Override
	public boolean matches(TifDocument document) {
		// We do not check colors at document level, but at the page level.
		return false;
	}

	@Override
	public boolean matches(TifDocumentPage documentPage) {

		// Cleared first so a message left by an earlier page does not carry over into this page's
		// result.
		lastValidationErrorMessage = null;
		boolean matches = ImageUtils.isBinaryImage(documentPage.getAsBufferedImage());
		// Nothing in this method sets the message after the reset, so a failing page always ends
		// up with the fixed colored-page text.
		if (!matches && lastValidationErrorMessage == null) {
			lastValidationErrorMessage = USR_ERROR_MSG0;
		}
		return matches;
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
