package com.drasavo.crm.shared.documents.validation;

import com.drasavo.crm.shared.documents.validation.criteria.DocumentValidationCriteria;
import com.drasavo.crm.shared.documents.validation.criteria.edoks.tiff.EdoksTiffColorsValidationCriteria;
import com.drasavo.crm.shared.documents.validation.criteria.edoks.tiff.EdoksTiffCompressionValidationCriteria;
import com.drasavo.crm.shared.documents.validation.criteria.edoks.tiff.EdoksTiffDpiEquityValidationCriteria;
import com.drasavo.crm.shared.documents.validation.criteria.edoks.tiff.EdoksTiffDpiRangeValidationCriteria;
import com.drasavo.crm.shared.documents.validation.criteria.edoks.tiff.EdoksTiffNumPagesValidationCriteria;
import com.drasavo.crm.shared.documents.validation.criteria.edoks.tiff.EdoksTiffPageSizeValidationCriteria;
import com.drasavo.crm.shared.services.process.DocumentData;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Encapsulates a document validation result.
 * 
 */
@XmlRootElement
public class DocumentValidationResult implements Serializable {

	private static final long serialVersionUID = -7284722101096855691L;

	/**
	 * Validation criteria not passed for document
	 */
	private List<DocumentValidationCriteria> notMatchedValidationCriteriaForDocument = null;

	/**
	 * Validation results for pages
	 */
	private DocumentPagesValidationResult documentPagesValidationResult = null;

	/**
	 * Document content
	 */
	// Excluded from Java serialization
	private transient DocumentData notValidatedDocumentData = null;

	/**
	 * Tells if the not matched validation criteria can be solved
	 */
	@XmlElement
	private Boolean notMatchedValidationCriteriaCanBeSolved = null;

	public DocumentValidationResult() {
	}

	/**
	 * The list is kept as given; an empty list is reported as null by the getter.
	 */
	public DocumentValidationResult(List<DocumentValidationCriteria> notMatchedValidationCriteriaForDocument) {
		this.notMatchedValidationCriteriaForDocument = notMatchedValidationCriteriaForDocument;
	}

	/**
	 * Holds a list of all criteria which didn't passed the validation for the
	 * document
	 * 
	 * @return Document non matched validation criteria list
	 */
	@XmlElementWrapper(name = "notMatchedValidationCriteriaList")
	@XmlElements(value = {
			@XmlElement(name = "edoksTiffColorsValidationCriteria", type = EdoksTiffColorsValidationCriteria.class),
			@XmlElement(name = "edoksTiffCompressionValidationCriteria", type = EdoksTiffCompressionValidationCriteria.class),
			@XmlElement(name = "edoksTiffDpiEquityValidationCriteria", type = EdoksTiffDpiEquityValidationCriteria.class),
			@XmlElement(name = "edoksTiffDpiRangeValidationCriteria", type = EdoksTiffDpiRangeValidationCriteria.class),
			@XmlElement(name = "edoksTiffNumPagesValidationCriteria", type = EdoksTiffNumPagesValidationCriteria.class),
			@XmlElement(name = "edoksTiffPageSizeValidationCriteria", type = EdoksTiffPageSizeValidationCriteria.class) })
	public final List<DocumentValidationCriteria> getNotMatchedValidationCriteriaForDocument() {
		// XML binding reads the list through this getter, so an empty list is written the same as
		// a missing one.
		if ((notMatchedValidationCriteriaForDocument == null) || (notMatchedValidationCriteriaForDocument.size() < 1)) {
			return null;
		}

		return notMatchedValidationCriteriaForDocument;
	}

	/**
	 * Holds list of not matched validation criteria for each page of the
	 * document. A page can return more than one non-matching validation
	 * criteria.
	 * <br>
	 * A non-matching validation criteria has an error message which describes
	 * the reason of the validation failure.
	 * Note: this method actually calls the pages result getNotMatchedValidationCriteriaForPages method
	 * 
	 * @return Pages non matched validation criteria list or null if there are none
	 */
	public final List<DocumentValidationCriteria> getNotMatchedValidationCriteriaForPages() {
		// With no pages result, the pages criteria are null rather than an empty list.
		if (documentPagesValidationResult == null) {
			return null;
		}

		return documentPagesValidationResult.getNotMatchedValidationCriteriaForPages();
	}

	/**
	 * @return The {@link DocumentPagesValidationResult} object, or null if not set
	 */
	public DocumentPagesValidationResult getDocumentPagesValidationResult() {
		return documentPagesValidationResult;
	}

	/**
	 * Sets the {@link #documentPagesValidationResult}
	 * @param documentPagesValidationResult
	 */
	public void setDocumentPagesValidationResult(DocumentPagesValidationResult documentPagesValidationResult) {
		this.documentPagesValidationResult = documentPagesValidationResult;
	}

	/**
	 * @return The document content which didn't pass the validation
	 */
	public DocumentData getNotValidatedDocumentData() {
		return notValidatedDocumentData;
	}

	/**
	 * Sets the content of the document which didn't pass the validation
	 * @param notValidatedDocumentData
	 */
	public void setNotValidatedDocumentData(DocumentData notValidatedDocumentData) {
		this.notValidatedDocumentData = notValidatedDocumentData;
	}

	/**
	 * @return
	 * 		True if the not matched validation criteria can be solved
	 */
	public Boolean notMatchedValidationCriteriaCanBeSolved() {
		return notMatchedValidationCriteriaCanBeSolved;
	}

	/**
	 * @param notMatchedValidationCriteriaCanBeSolved
	 * 		Sets if the not matched validation criteria can be solved
	 */
	public void setNotMatchedValidationCriteriaCanBeSolved(Boolean notMatchedValidationCriteriaCanBeSolved) {
		this.notMatchedValidationCriteriaCanBeSolved = notMatchedValidationCriteriaCanBeSolved;
	}

	/**
	 * Fast check if there are not matched document or pages validation criteria
	 * 
	 * @return true if there are validation criteria, false if not
	 */
	public boolean isThereNotMatchedValidationCriteria() {
		// The pages result counts page entries, even ones with no criteria, so this may be true
		// when no criterion failed.
		boolean result = (documentPagesValidationResult == null) ? false : documentPagesValidationResult.isThereNotMatchedValidationCriteria();

		// The document part counts only when its list has at least one criterion.
		result = result || ((notMatchedValidationCriteriaForDocument != null) && notMatchedValidationCriteriaForDocument.size() > 0);

		return result;
	}

	/**
	 * Builds an error message based on the document and pages criteria lists.
	 * 
	 * @return The not null error message or null if no messages are for this
	 *         document
	 */
	public String getValidationErrorMessages() {
		// Document errors come first, then the page errors, each line ending in CRLF.
		StringBuffer errMsg = null;

		// Write document messages
		if ((notMatchedValidationCriteriaForDocument != null) && (notMatchedValidationCriteriaForDocument.size() > 0)) {
			errMsg = new StringBuffer();
			errMsg.append("Errors on document:\r\n");

			for (DocumentValidationCriteria criteria : notMatchedValidationCriteriaForDocument) {
				errMsg.append("   - " + criteria.getLastValidationErrorMessage() + "\r\n");
			}
		}

		// Now write the pages messages
		if (documentPagesValidationResult != null) {
			String pgErrorMsg = documentPagesValidationResult.getPagesErrorMessages();

			// An empty page message adds nothing and does not create the buffer.
			if ((pgErrorMsg != null) && (pgErrorMsg.length() > 0)) {
				if (errMsg == null)
					errMsg = new StringBuffer();

				errMsg.append(pgErrorMsg);
			}
		}

		// Null means neither the document nor any page produced a message.
		if (errMsg == null)
			return null;
		else
			return errMsg.toString();
	}
}
