/*
 * Page-level check that the horizontal and vertical resolutions read from a TIFF page's image I/O
 * metadata are equal. matches(TifDocument) always returns false, so only the page overload
 * decides. On failure a message quoting both values is stored and, when debug logging is on,
 * logged. Both aligner getters hand out one EdoksTiffDpiResolutionAlignerForEdoks created in the
 * constructor.
 */
package com.drasavo.crm.shared.documents.validation.criteria.edoks.tiff;

import com.drasavo.crm.shared.documents.model.tif.TifDocument;
import com.drasavo.crm.shared.documents.model.tif.TifDocumentPage;
import com.drasavo.crm.shared.documents.validation.aligners.DocumentValidationCriteriaAligner;
import com.drasavo.crm.shared.documents.validation.aligners.edoks.tiff.EdoksTiffDpiResolutionAlignerForEdoks;
import com.drasavo.crm.shared.documents.validation.criteria.DocumentValidationCriteria;
import com.drasavo.crm.shared.util.zalvovio.images.IIOMetadataReader;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class EdoksTiffDpiEquityValidationCriteria extends DocumentValidationCriteria<TifDocument, TifDocumentPage> {

	private static final long serialVersionUID = -3106460333092871488L;

	private static final String ERROR_MESSAGE_FORMAT = "The width dpi <%s> are not equals to height dpi <%s>!";

	private EdoksTiffDpiResolutionAlignerForEdoks aligner; // used as delegate alignerForDocuments and alignerForPages



	public EdoksTiffDpiEquityValidationCriteria() {
		this.aligner = new EdoksTiffDpiResolutionAlignerForEdoks();
		this.criteriaEnablingOnDocConfigParameterName = "edoks_dpiEquity_doc_check_enabled";
		this.criteriaEnablingOnPageConfigParameterName = "edoks_dpiEquity_page_check_enabled";
		this.criteriaAlignableOnDocConfigParameterName = "edoks_dpiEquity_doc_align_enabled";
		this.criteriaAlignableOnPageConfigParameterName = "edoks_dpiEquity_page_align_enabled";
	}

	@Override
	public boolean matches(TifDocument document) {
		// We do not check equity at document level, but at the page level.
		return false;
	}


	@Override
	public boolean matches(TifDocumentPage documentPage) {

		boolean matches = false;
		// Cleared before the check so a message from an earlier page cannot survive a pass.
		lastValidationErrorMessage = null;


		IIOMetadataReader mReader = new IIOMetadataReader(documentPage.getIIOImageMetadata());
		// Element 0 is taken as the horizontal and element 1 as the vertical resolution, so the
		// array must hold at least two entries.
		double[] res = mReader.getImageResolutions();
		Double xDpi = res[0];
		Double yDpi = res[1];

		// Both values absent counts as a pass, since there is nothing to compare; exactly one
		// present leaves matches false.
		if ((xDpi == null) && (yDpi == null)) {
			matches = true;
		} else {

			if ((xDpi != null) && (yDpi != null)) {
				// Double.compare returns 0 for equal values; unlike ==, it also treats NaN as
				// equal to NaN and tells 0.0 and -0.0 apart. Example: 300.0 and 300.0 pass, 200.0
				// and 300.0 fail.
				matches = Double.compare(xDpi.doubleValue(), yDpi.doubleValue()) == 0;
			}
		}

		if (!matches && lastValidationErrorMessage == null) {
			// Example: 200.0 by 300.0 stores a message quoting 200.0 as width and 300.0 as height.
			lastValidationErrorMessage = String.format(ERROR_MESSAGE_FORMAT, xDpi, yDpi);
			if (logger.isLogDebug()) logger.debug(lastValidationErrorMessage);
		}

		return matches;
	}


	@Override
	public DocumentValidationCriteriaAligner<TifDocument, TifDocumentPage> getValidationCriteriaAlignerForDocuments() {
		// aligner for document and page is the same object
		return aligner;
	}

	@Override
	public DocumentValidationCriteriaAligner<TifDocument, TifDocumentPage> getValidationCriteriaAlignerForPages() {
		// aligner for document and page is the same object
		return aligner;
	}

}
