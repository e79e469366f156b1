/*
 * Holds the data for a step where case reasons are listed and picked: a table of reason rows, the
 * picked reason keys and a flag saying whether a pick is required. Every property is a plain
 * annotated getter and setter pair with no checks.
 */
package com.drasavo.crm.shared.services.workflow.stepFormData.commons;

import com.drasavo.crm.shared.services.process.AbstractZalvovioFormData;
import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class CaseReasonsStepFormData extends AbstractZalvovioFormData {

  private static final long serialVersionUID = 1L;

  /**
   * Untyped cells by row and column; the setter keeps the caller's array reference, so later edits
   * to that array show through the getter.
   */
  private Object[][] caseReasonsTableData;
  private Long[] selectedCaseReasons;
  /**
   * A primitive field, so it reads false until the setter is called.
   */
  private boolean caseReasonsSelectionMandatory;

  @BsiCaseBeanProperty
  public Object[][] getCaseReasonsTableData() {
    return caseReasonsTableData;
  }

  @BsiCaseBeanProperty
  public void setCaseReasonsTableData(Object[][] tableData) {
    this.caseReasonsTableData = tableData;
  }

  @BsiCaseBeanProperty
  public Long[] getSelectedCaseReasons() {
    return selectedCaseReasons;
  }

  @BsiCaseBeanProperty
  public void setSelectedCaseReasons(Long[] selectedCaseReasons) {
    this.selectedCaseReasons = selectedCaseReasons;
  }

  @BsiCaseBeanProperty
  public boolean isCaseReasonsSelectionMandatory() {
    return caseReasonsSelectionMandatory;
  }

  @BsiCaseBeanProperty
  public void setCaseReasonsSelectionMandatory(boolean caseReasonsSelectionMandatory) {
    this.caseReasonsSelectionMandatory = caseReasonsSelectionMandatory;
  }

}
