/*
 * Pairs one page number with the list of validation criteria that page failed, for both Java
 * serialization and XML. DocumentPagesValidationResult creates one entry per failing page, calling
 * setPageNumber and then setNotMatchedValidationCriteriaList. It finds entries by comparing page
 * numbers with Objects.equals. It treats the numbers as zero-based and prints pg + 1 in its error
 * messages.
 */
package com.drasavo.crm.shared.documents.validation;

import com.drasavo.crm.shared.documents.validation.criteria.DocumentValidationCriteria;
import com.drasavo.crm.shared.documents.validation.criteria.edoks.tiff.EdoksTiffColorsValidationCriteria;
import com.drasavo.crm.shared.documents.validation.criteria.edoks.tiff.EdoksTiffCompressionValidationCriteria;
import com.drasavo.crm.shared.documents.validation.criteria.edoks.tiff.EdoksTiffDpiEquityValidationCriteria;
import com.drasavo.crm.shared.documents.validation.criteria.edoks.tiff.EdoksTiffDpiRangeValidationCriteria;
import com.drasavo.crm.shared.documents.validation.criteria.edoks.tiff.EdoksTiffNumPagesValidationCriteria;
import com.drasavo.crm.shared.documents.validation.criteria.edoks.tiff.EdoksTiffPageSizeValidationCriteria;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Holds validation criteria which didn't passed for the given page
 * 
 */
@XmlRootElement
public class NotMatchedValidationCriteriaListForPage implements Serializable {

	private static final long serialVersionUID = 1133941310481125415L;

	/**
	 * Page number
	 */
	private Integer pageNumber;

	/**
	 * Criteria not matched for page
	 */
	private List<DocumentValidationCriteria> notMatchedValidationCriteriaList;

	/**
	 * @return The pageNumber
	 */
	@XmlAttribute(name = "pageNumber")
	public Integer getPageNumber() {
		// Null until set; because lookups use Objects.equals, a null number matches a null search
		// key instead of throwing.
		return pageNumber;
	}

	/**
	 * Sets the page number
	 * 
	 * @param pageNumber
	 *            : The page number
	 */
	public void setPageNumber(Integer pageNumber) {
		// Stored as given and read as zero-based, so page 0 appears as page 1 in error messages.
		this.pageNumber = pageNumber;
	}

	/**
	 * Gets the notMatchedValidationCriteriaList which contains the not matched validation criteria
	 * 
	 * @return The notMatchedValidationCriteriaList
	 */
	@XmlElements(value = {
			@XmlElement(name = "edoksTiffColorsValidationCriteria", type = EdoksTiffColorsValidationCriteria.class),
			@XmlElement(name = "edoksTiffCompressionValidationCriteria", type = EdoksTiffCompressionValidationCriteria.class),
			@XmlElement(name = "edoksTiffDpiEquityValidationCriteria", type = EdoksTiffDpiEquityValidationCriteria.class),
			@XmlElement(name = "edoksTiffDpiRangeValidationCriteria", type = EdoksTiffDpiRangeValidationCriteria.class),
			@XmlElement(name = "edoksTiffNumPagesValidationCriteria", type = EdoksTiffNumPagesValidationCriteria.class),
			@XmlElement(name = "edoksTiffPageSizeValidationCriteria", type = EdoksTiffPageSizeValidationCriteria.class) })
	public List<DocumentValidationCriteria> getNotMatchedValidationCriteriaList() {
		// Returns the stored list itself, so the caller's changes show up here. The XML element
		// name records which criteria subclass each entry is.
		return notMatchedValidationCriteriaList;
	}

	/**
	 * Sets the notMatchedValidationCriteriaList
	 * 
	 * @param notMatchedValidationCriteriaList
	 *            : The notMatchedValidationCriteriaList to set
	 */
	public void setNotMatchedValidationCriteriaList(List<DocumentValidationCriteria> notMatchedValidationCriteriaList) {
		// The list is kept by reference. DocumentPagesValidationResult iterates it when merging
		// criteria and building messages, so it must not be null.
		this.notMatchedValidationCriteriaList = notMatchedValidationCriteriaList;
	}
}
