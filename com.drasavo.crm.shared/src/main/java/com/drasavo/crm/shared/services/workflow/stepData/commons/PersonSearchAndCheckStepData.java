/*
 * Step data for PersonSearchAndCheckStepFormData that records a business case string, an int
 * search generation, an existing supplementary customer flag and an Eclipse Scout SearchFilter.
 * Values are stored as given with no validation; @XmlRootElement lets JAXB marshal the object as a
 * document root, writing its getter/setter pairs as elements by default.
 */
package com.drasavo.crm.shared.services.workflow.stepData.commons;

import com.drasavo.crm.shared.services.workflow.stepFormData.commons.PersonSearchAndCheckStepFormData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.oldspecificadapters.AbstractZalvovioCRMWorkflowStepData;
import org.eclipse.scout.rt.shared.services.common.jdbc.SearchFilter;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class PersonSearchAndCheckStepData extends AbstractZalvovioCRMWorkflowStepData<PersonSearchAndCheckStepFormData> {

  private static final long serialVersionUID = 1L;

  public static final long DEFINITION_NR = 710009L;

  private String m_businessCase;

  private int m_searchGeneration;

  private boolean m_isExistingSupplementaryCustomer;

  /**
   * Null until set; the setter keeps the caller's filter object, not a copy.
   */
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
   * Boolean getter named with "is", so the bean property name is existingSupplementaryCustomer
   * rather than the field name.
   */
  public boolean isExistingSupplementaryCustomer() {
    return m_isExistingSupplementaryCustomer;
  }

  public void setExistingSupplementaryCustomer(boolean isExistingSupplementaryCustomer) {
    this.m_isExistingSupplementaryCustomer = isExistingSupplementaryCustomer;
  }
}
