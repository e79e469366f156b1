/*
 * Step data for PersonSearchAndCheckStepFormData that keeps a business case string, a search
 * generation number, two flags and an Eclipse Scout SearchFilter. All are plain properties stored
 * as given; the int and boolean fields start at 0 and false, the others at null. Unlike
 * PersonSearchAndCheckStepData it adds the proof-copy flag and carries no @XmlRootElement.
 */
package com.drasavo.crm.shared.services.workflow.stepData.commons;

import com.drasavo.crm.shared.services.workflow.stepFormData.commons.PersonSearchAndCheckStepFormData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.oldspecificadapters.AbstractZalvovioCRMWorkflowStepData;
import org.eclipse.scout.rt.shared.services.common.jdbc.SearchFilter;

public class EmissionPersonSearchAndCheckStepData
    extends AbstractZalvovioCRMWorkflowStepData<PersonSearchAndCheckStepFormData> {

  private static final long serialVersionUID = 1L;

  public static final long DEFINITION_NR = 710009L;

  private String m_businessCase;

  /**
   * Plain int with no bounds checks; the setter accepts any value, including negatives.
   */
  private int m_searchGeneration;

  private boolean m_isExistingSupplementaryCustomer;

  private boolean m_isProofCopyNecessary;

  private SearchFilter m_searchFilter;

  public SearchFilter getSearchFilter() {
    return m_searchFilter;
  }

  public void setSearchFilter(SearchFilter searchFilter) {
    m_searchFilter = searchFilter;
  }

  public String getBusinessCase() {
    return m_businessCase;
  }

  public void setBusinessCase(String businessCase) {
    this.m_businessCase = businessCase;
  }

  public int getSearchGeneration() {
    return m_searchGeneration;
  }

  public void setSearchGeneration(int searchGeneration) {
    this.m_searchGeneration = searchGeneration;
  }

  /**
   * The getter drops the "is" of the field name, so the bean property is
   * existingSupplementaryCustomer.
   */
  public boolean isExistingSupplementaryCustomer() {
    return m_isExistingSupplementaryCustomer;
  }

  public void setExistingSupplementaryCustomer(boolean isExistingSupplementaryCustomer) {
    this.m_isExistingSupplementaryCustomer = isExistingSupplementaryCustomer;
  }

	public boolean isProofCopyNecessary() {
		return m_isProofCopyNecessary;
	}

	public void setProofCopyNecessary(boolean isProofCopyNecessary) {
		this.m_isProofCopyNecessary = isProofCopyNecessary;
	}

}
