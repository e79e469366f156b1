package com.drasavo.crm.shared.documents.validation;

import com.drasavo.crm.shared.documents.validation.criteria.DocumentValidationCriteria;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Encapsulates the validation results for a document's pages. It is used within
 * the {@link DocumentValidationResult}.
 * 
 * <br>
 * This class is basically a list of {@link NotMatchedValidationCriteriaListForPage} instances on
 * which different helper methods are applied.
 * 
 */
@XmlRootElement
public class DocumentPagesValidationResult implements Serializable {

	private static final long serialVersionUID = 5553901234798483124L;
	// Criteria which didn't pass the validation, grouped by pages
	private List<NotMatchedValidationCriteriaListForPage> notMatchedValidationCriteriaListForPages = new ArrayList<NotMatchedValidationCriteriaListForPage>();

	/**
	 * Holds a list of all criteria, for all the pages, which failed the
	 * validation
	 * 
	 * @return List of all the criteria, for all the pages, which validation
	 *         failed
	 */
	@XmlElement(name = "notMatchedValidationCriteriaListForPage")
	public List<NotMatchedValidationCriteriaListForPage> getNotMatchedValidationCriteriaListForPages() {
		return notMatchedValidationCriteriaListForPages;
	}

	/**
	 * Sets the document criteria which validation failed
	 * 
	 * @param failedValidationCriteriaListForPages
	 *            : the list of not matched criteria for pages
	 */
	public void setFailedValidationCriteriaListForPages(List<NotMatchedValidationCriteriaListForPage> failedValidationCriteriaListForPages) {
		// The given list is stored as it is, not copied, and may be null; the query methods here
		// treat null like an empty list.
		this.notMatchedValidationCriteriaListForPages = failedValidationCriteriaListForPages;
	}

	/**
	 * Adds a page not matched validation criteria list to the
	 * notMatchedValidationCriteriaListForPages
	 * 
	 * @param pageNum
	 * @param notMatchedCriteria
	 */
	public void addNotMatchedValidationCriteriaListForPage(Integer pageNum, List<DocumentValidationCriteria> notMatchedCriteria) {
		// No check for an existing entry with the same page number, so a page added twice gets two
		// entries.
		NotMatchedValidationCriteriaListForPage tmp = new NotMatchedValidationCriteriaListForPage();

		tmp.setPageNumber(pageNum);
		tmp.setNotMatchedValidationCriteriaList(notMatchedCriteria);

		notMatchedValidationCriteriaListForPages.add(tmp);
	}

	/**
	 * Gets the validation criteria for the specified page
	 * 
	 * @param pageNum
	 *            : the page number
	 * @return The list of validation criteria or null if no criteria exist for
	 *         the specified page
	 */
	public List<DocumentValidationCriteria> getNotMatchedValidationCriteriaForPage(Integer pageNum) {
		for (NotMatchedValidationCriteriaListForPage nmVc : notMatchedValidationCriteriaListForPages) {
			// Only the first entry for the page is returned; Objects.equals lets a null page
			// number match a null argument.
			if (Objects.equals(nmVc.getPageNumber(), pageNum))
				return nmVc.getNotMatchedValidationCriteriaList();
		}

		return null;
	}

	/**
	 * Merges all the pages notMatchedValidationCriteria lists and returns them,
	 * cutting out repeated entries
	 * 
	 * @return The merged list of pages validation criteria or null if there are none
	 */
	public final List<DocumentValidationCriteria> getNotMatchedValidationCriteriaForPages() {
		// First check we don't have a null or an empty validation criteria list
		if ((notMatchedValidationCriteriaListForPages != null) && (notMatchedValidationCriteriaListForPages.size() >= 1)) {
			// Duplicates are found with contains, which relies on the criteria's equals, and each
			// check scans the whole list, so the cost grows with the square of the criteria count.
			ArrayList<DocumentValidationCriteria> uniqueCriteria = new ArrayList<DocumentValidationCriteria>();

			for (NotMatchedValidationCriteriaListForPage nmVc : notMatchedValidationCriteriaListForPages) {
				List<DocumentValidationCriteria> list = nmVc.getNotMatchedValidationCriteriaList();

				// A page entry with a null criteria list throws a NullPointerException here.
				for (DocumentValidationCriteria vc : list) {
					if (!uniqueCriteria.contains(vc))
						uniqueCriteria.add(vc);
				}
			}

			// An empty result, for example when every page has an empty list, is returned as null
			// rather than an empty list.
			if ((uniqueCriteria != null) && (uniqueCriteria.size() > 0))
				return uniqueCriteria;
			else
				return null;
		} else
			return null;
	}

	/**
	 * Gets the numbers of the pages having not matched validation criteria
	 * 
	 * @return The pages numbers or null if there are none
	 */
	public List<Integer> getPagesHavingNotMatchedValidationCriteria() {
		if ((notMatchedValidationCriteriaListForPages != null) && (notMatchedValidationCriteriaListForPages.size() >= 1)) {
			List<Integer> res = new ArrayList<Integer>();

			for (NotMatchedValidationCriteriaListForPage fvc : notMatchedValidationCriteriaListForPages) {
				// The numbers come in insertion order and may repeat or be null.
				res.add(fvc.getPageNumber());
			}

			return res;
		} else
			return null;
	}

	/**
	 * Fast check if there not matched validation criteria
	 * 
	 * @return true if there are validation criteria, false if not
	 */
	public boolean isThereNotMatchedValidationCriteria() {
		// True as soon as there is one page entry, even if its criteria list is empty.
		return (notMatchedValidationCriteriaListForPages == null) ? false : notMatchedValidationCriteriaListForPages.size() > 0;
	}

	/**
	 * Builds an error message based on the criteria list
	 * 
	 * @return The not null error message or null if no messages are for this
	 *         document
	 */
	public String getPagesErrorMessages() {
		StringBuffer errMsg = null;

		if ((notMatchedValidationCriteriaListForPages != null) && (notMatchedValidationCriteriaListForPages.size() > 0)) {
			errMsg = new StringBuffer();

			List<Integer> pgNums = getPagesHavingNotMatchedValidationCriteria();

			// Sorts the list built just above, so the stored entries keep their order; a null page
			// number makes the sort throw.
			Collections.sort(pgNums);
			boolean pgFound = false;

			for (Integer pg : pgNums) {
				pgFound = false;

				// Write page message
				errMsg.append("Errors on page " + (pg + 1) + ":\r\n");

				// Only the first entry matching the page is printed, but a repeated page number is
				// still listed twice in pgNums, so that page's first entry prints twice and any
				// later entries for it never print.
				for (int i = 0; i < notMatchedValidationCriteriaListForPages.size() && !pgFound; i++) {
					NotMatchedValidationCriteriaListForPage fvc = notMatchedValidationCriteriaListForPages.get(i);

					if (Objects.equals(fvc.getPageNumber(), pg)) {
						pgFound = true;

						List<DocumentValidationCriteria> failedValCriteria = fvc.getNotMatchedValidationCriteriaList();

						for (DocumentValidationCriteria criteria : failedValCriteria) {
							errMsg.append("   - " + criteria.getLastValidationErrorMessage() + "\r\n");
						}
					}
				}
			}
		}

		if (errMsg == null)
			return null;
		else
			return errMsg.toString();
	}
}
