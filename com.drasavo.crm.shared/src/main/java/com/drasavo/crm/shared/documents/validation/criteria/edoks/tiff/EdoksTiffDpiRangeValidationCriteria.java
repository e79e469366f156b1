/*
 * Page-level check that each resolution read from a TIFF page's image I/O metadata is in the
 * accepted lists from EdoksTiffValidationCriteriaUtils, 200 and 300 on each axis.
 * matches(TifDocument) always returns false. The page overload passes when every present value is
 * accepted or both are absent, and otherwise picks one of three messages depending on whether the
 * width, the height or both are rejected. Both aligner getters return one shared
 * EdoksTiffDpiResolutionAlignerForEdoks.
 */
package com.drasavo.crm.shared.documents.validation.criteria.edoks.tiff;

import com.drasavo.crm.shared.documents.model.tif.TifDocument;
import com.drasavo.crm.shared.documents.model.tif.TifDocumentPage;
import com.drasavo.crm.shared.documents.validation.aligners.DocumentValidationCriteriaAligner;
import com.drasavo.crm.shared.documents.validation.aligners.edoks.tiff.EdoksTiffDpiResolutionAlignerForEdoks;
import com.drasavo.crm.shared.documents.validation.criteria.DocumentValidationCriteria;
import com.drasavo.crm.shared.util.zalvovio.images.IIOMetadataReader;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class EdoksTiffDpiRangeValidationCriteria extends DocumentValidationCriteria<TifDocument, TifDocumentPage> {

	private static final long serialVersionUID = 2221252120942203121L;

	private static final String USR_ERROR_MSG0 = "The width resolution <%s> and height resolution <%s> are not accepted by FDI!";
	private static final String USR_ERROR_MSG1 = "The width resolution <%s> is not accepted by FDI!";
	private static final String USR_ERROR_MSG2 = "The height resolution <%s> is not accepted by FDI!";

	private EdoksTiffDpiResolutionAlignerForEdoks aligner; // used as delegate for alignerForDocuments and alignerForPages

	public EdoksTiffDpiRangeValidationCriteria() {
		this.aligner = new EdoksTiffDpiResolutionAlignerForEdoks();

		this.criteriaEnablingOnDocConfigParameterName = "edoks_dpiRange_doc_check_enabled";
		this.criteriaEnablingOnPageConfigParameterName = "edoks_dpiRange_page_check_enabled";
		this.criteriaAlignableOnDocConfigParameterName = "edoks_dpiRange_doc_align_enabled";
		this.criteriaAlignableOnPageConfigParameterName = "edoks_dpiRange_page_align_enabled";
	}


	/**
	 * Returns the shared static list itself rather than a copy; it comes from Arrays.asList, so
	 * its size is fixed.
	 */
	public static List<Double> getAccepteXResolutionsOnPages() {
		return EdoksTiffValidationCriteriaUtils.ACCEPTED_XRESOLUTION_ON_PAGES;
	}

	public static List<Double> getAccepteYResolutionsOnPages() {
		return EdoksTiffValidationCriteriaUtils.ACCEPTED_YRESOLUTION_ON_PAGES;
	}


	@Override
	public boolean matches(TifDocument document) {
		// We do not check resolution at document level, but at the page level.
		return false;
	}


	@Override
	public boolean matches(TifDocumentPage documentPage) {

		boolean matches = false;
		// Cleared first so a passing page carries no message left by a previous one.
		lastValidationErrorMessage = null;


		IIOMetadataReader mReader = new IIOMetadataReader(documentPage.getIIOImageMetadata());
		double[] res = mReader.getImageResolutions();
		Double xDpi = res[0];
		Double yDpi = res[1];

		// Both values absent counts as a pass.
		if ((xDpi == null) && (yDpi == null)) {
			matches = true;
		} else {
			if ((xDpi != null) && (yDpi != null)) {

				// Both rejections are tested first so a page bad on both axes gets the combined
				// message rather than only the width one. contains uses Double.equals, so 300.0
				// matches but 299.99 does not. Example: 150 by 150 gets the width-and-height
				// message; 300 by 150 passes the width test and reaches the height message.
				if (!getAccepteXResolutionsOnPages().contains(xDpi) && !getAccepteYResolutionsOnPages().contains(yDpi)) {
					lastValidationErrorMessage = String.format(USR_ERROR_MSG0, xDpi, yDpi);
				}
				else {
					if (!getAccepteXResolutionsOnPages().contains(xDpi)) {
						lastValidationErrorMessage = String.format(USR_ERROR_MSG1, xDpi);
					}
					else {
						if (!getAccepteYResolutionsOnPages().contains(yDpi)) {
							lastValidationErrorMessage = String.format(USR_ERROR_MSG2, yDpi);
						}
						else {
							matches = true;
						}
					}
				}
			}
			else {

				// Only one resolution present: that value alone decides, and its own axis message
				// is used on failure.
				if (xDpi != null) {
					if (!getAccepteXResolutionsOnPages().contains(xDpi)) {
						lastValidationErrorMessage = String.format(USR_ERROR_MSG1, xDpi);
					}
					else {
						matches = true;
					}
				}
				else {

					if (yDpi != null) {
						if (!getAccepteYResolutionsOnPages().contains(yDpi)) {
							lastValidationErrorMessage = String.format(USR_ERROR_MSG2, yDpi);
						}
						else {
							matches = true;
						}
					}
				}
			}
		}

		if (!matches && lastValidationErrorMessage == null) {
			if (logger.isLogDebug()) logger.debug(lastValidationErrorMessage);
		}

		return matches;
	}


	@Override
	public DocumentValidationCriteriaAligner<TifDocument, TifDocumentPage> getValidationCriteriaAlignerForDocuments() {
		// aligner for document and page is the same object
		return this.aligner; 
	}


	@Override
	public DocumentValidationCriteriaAligner<TifDocument, TifDocumentPage> getValidationCriteriaAlignerForPages() {
		// aligner for document and page are the same object
		return this.aligner; 
	}
}
