/*
 * Page-level check that a TIFF page, converted from pixels to centimetres with the resolutions in
 * its image I/O metadata, fits within PageSize.A3. matches(TifDocument) always returns false, so
 * only pages are checked. The width uses the first resolution and the height the second, and both
 * sizes are rounded to one decimal before the A3 test. Any failing page, including one whose
 * resolutions cannot be read, ends with the fixed A3 message. Both aligner getters return one
 * shared EdoksTiffDpiResolutionAlignerForEdoks.
 */
package com.drasavo.crm.shared.documents.validation.criteria.edoks.tiff;

import com.drasavo.crm.shared.documents.model.PageSize;
import com.drasavo.crm.shared.documents.model.tif.TifDocument;
import com.drasavo.crm.shared.documents.model.tif.TifDocumentPage;
import com.drasavo.crm.shared.documents.validation.aligners.DocumentValidationCriteriaAligner;
import com.drasavo.crm.shared.documents.validation.aligners.edoks.tiff.EdoksTiffDpiResolutionAlignerForEdoks;
import com.drasavo.crm.shared.documents.validation.criteria.DocumentValidationCriteria;
import com.drasavo.crm.shared.util.zalvovio.images.IIOMetadataReader;
import com.drasavo.crm.shared.util.zalvovio.images.ImageUtils;

import java.awt.image.BufferedImage;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class EdoksTiffPageSizeValidationCriteria extends DocumentValidationCriteria<TifDocument, TifDocumentPage> {

	private static final long serialVersionUID = -6146065092300263024L;

	private static final String USR_ERROR_MSG0 = "The page is greater than A3 format. FDI can accept max A3 page size!";

	private EdoksTiffDpiResolutionAlignerForEdoks aligner; // used as delegate alignerForDocuments and alignerForPages

	public EdoksTiffPageSizeValidationCriteria() {
		this.aligner = new EdoksTiffDpiResolutionAlignerForEdoks();
		this.criteriaEnablingOnDocConfigParameterName = "edoks_pageSize_doc_check_enabled";
		this.criteriaEnablingOnPageConfigParameterName = "edoks_pageSize_page_check_enabled";
		this.criteriaAlignableOnDocConfigParameterName = "edoks_pageSize_doc_align_enabled";
		this.criteriaAlignableOnPageConfigParameterName = "edoks_pageSize_page_align_enabled";
	}

	public static List<Double> getAccepteXResolutionsOnPages() {
		return EdoksTiffValidationCriteriaUtils.ACCEPTED_XRESOLUTION_ON_PAGES;
	}

	public static List<Double> getAccepteYResolutionsOnPages() {
		return EdoksTiffValidationCriteriaUtils.ACCEPTED_YRESOLUTION_ON_PAGES;
	}


	@Override
	public boolean matches(TifDocument document) {
		// We do not check page size at document level, but at the page level.
		return false;
	}


	@Override
	public boolean matches(TifDocumentPage documentPage) {
		boolean matches = false;
		// Cleared first so a passing page carries no message from an earlier one.
		lastValidationErrorMessage = null;

		IIOMetadataReader mReader = new IIOMetadataReader(documentPage.getIIOImageMetadata());
		double[] res = mReader.getImageResolutions();
		Double xDpi = res[0];
		Double yDpi = res[1];
		// The page image is decoded only when both resolutions are present; otherwise matches
		// stays false.
		if( (xDpi != null) && (yDpi != null) ) {

			// Note : we consider the TIFF standard that the first dpi is the horizontal dpi!

			BufferedImage img = documentPage.getAsBufferedImage();

			// set the page size in cm and rounded at the desired decimal number
			float cmWidth = ImageUtils.pixelsToCentimeters(img.getWidth(), xDpi);
			// Each axis is converted with its own resolution, so a page with unequal resolutions
			// is still measured correctly.
			float cmHeight = ImageUtils.pixelsToCentimeters(img.getHeight(), yDpi);
			// Math.round on a float gives the nearest int, so multiplying by ten and dividing back
			// keeps one decimal: 29.74 cm becomes 29.7 and 29.75 becomes 29.8.
			double w = Math.round(cmWidth * 10f) / 10d;
			double h = Math.round(cmHeight * 10f) / 10d;
			// The rounded width and height in centimetres are handed to PageSize.A3.contains,
			// which decides the result.
			if( PageSize.A3.contains(w, h) ) {
				matches = true;
			}
		}
		else {
			if(logger.isLogDebug()) {
				lastValidationErrorMessage = "Unable to read dpi informations from metadata!" +
						"" +
						"Unable to check validation criteria!"
						;
				logger.debug(lastValidationErrorMessage);
			}
		}

		// This replaces any message set above, so every failing page, including one without
		// readable resolutions, reports the A3 text.
		if (!matches) {
			lastValidationErrorMessage = String.format(USR_ERROR_MSG0);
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
