/*
 * Accepts a TIFF page only when the compression algorithm read from its image I/O metadata is one
 * of the four CCITT Group 3 or Group 4 variants in acceptedCompressions. matches(TifDocument)
 * always returns false, so checking happens per page only. On failure the stored message names the
 * algorithm that was found. Both aligner getters return a single
 * EdoksTiffDpiResolutionAlignerForEdoks built in the constructor, the same aligner type the
 * resolution, page-count and page-size criteria use.
 */
package com.drasavo.crm.shared.documents.validation.criteria.edoks.tiff;

import com.drasavo.crm.shared.documents.model.CompressionAlgorithm;
import com.drasavo.crm.shared.documents.model.tif.TifDocument;
import com.drasavo.crm.shared.documents.model.tif.TifDocumentPage;
import com.drasavo.crm.shared.documents.validation.aligners.DocumentValidationCriteriaAligner;
import com.drasavo.crm.shared.documents.validation.aligners.edoks.tiff.EdoksTiffDpiResolutionAlignerForEdoks;
import com.drasavo.crm.shared.documents.validation.criteria.DocumentValidationCriteria;
import com.drasavo.crm.shared.util.zalvovio.images.IIOMetadataReader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class EdoksTiffCompressionValidationCriteria extends DocumentValidationCriteria<TifDocument, TifDocumentPage> {

	private static final long serialVersionUID = 7942015194656570987L;


	/**
	 * Static and shared by every instance; contains relies on enum equality, so a page matches
	 * only when its algorithm is one of these exact constants.
	 */
	private static final List<CompressionAlgorithm> acceptedCompressions = new ArrayList<CompressionAlgorithm>(Arrays.asList(
			CompressionAlgorithm.COMPRESSION_ALGORITHM_CCITT_GROUP_3_1D,
			CompressionAlgorithm.COMPRESSION_ALGORITHM_CCITT_GROUP_3_2D,
			CompressionAlgorithm.COMPRESSION_ALGORITHM_CCITT_GROUP_4_T4,
			CompressionAlgorithm.COMPRESSION_ALGORITHM_CCITT_GROUP_4_T6));

	private static final String USR_ERROR_MSG0 = "FDI cannot accept images compressed by algorithm: <%s>!";

	private EdoksTiffDpiResolutionAlignerForEdoks aligner; // used as delegate alignerForDocuments and alignerForPages


	public EdoksTiffCompressionValidationCriteria() {
		this.aligner = new EdoksTiffDpiResolutionAlignerForEdoks();
		this.criteriaEnablingOnDocConfigParameterName = "edoks_compression_doc_check_enabled";
		this.criteriaEnablingOnPageConfigParameterName = "edoks_compression_page_check_enabled";
		this.criteriaAlignableOnDocConfigParameterName = "edoks_compression_doc_align_enabled";
		this.criteriaAlignableOnPageConfigParameterName = "edoks_compression_page_align_enabled";
	}


	@Override
	public boolean matches(TifDocument document) {
		// We do not check compression at document level, but at the page level.
		return false;
	}


	@Override
	public boolean matches(TifDocumentPage documentPage) {

		boolean matches = false;
		// Cleared at the start so a passing page leaves no message from an earlier failing page.
		lastValidationErrorMessage = null;


		// A new metadata reader is built from this page's metadata on each call, so nothing is
		// cached between pages.
		IIOMetadataReader mReader = new IIOMetadataReader(documentPage.getIIOImageMetadata());
		CompressionAlgorithm ca = mReader.getImageCompressionAlgorithm();

		if (acceptedCompressions.contains(ca)) {
			matches = true;
		}
		else {
			matches = false;
			// Example: a page whose algorithm is outside the list gets the format with that
			// constant's toString text inside the angle brackets.
			lastValidationErrorMessage = String.format(USR_ERROR_MSG0, ca.toString());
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
