/*
 * Holds the data of a case reasons step. The case number is a plain annotated bean property, and
 * the selected information reasons are a Long array kept in a field data object that
 * getFieldByClass returns.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class CaseReasonsStepFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;
  private Long m_caseNr;

  @BsiCaseBeanProperty
  public Long getCaseNr() {
    return m_caseNr;
  }

  @BsiCaseBeanProperty
  public void setCaseNr(Long caseNr) {
    m_caseNr = caseNr;
  }

  public InformationReason getInformationReason() {
    return getFieldByClass(InformationReason.class);
  }

  public class InformationReason extends AbstractValueFieldData<Long[]> {

    private static final long serialVersionUID = 1L;
  }
}
