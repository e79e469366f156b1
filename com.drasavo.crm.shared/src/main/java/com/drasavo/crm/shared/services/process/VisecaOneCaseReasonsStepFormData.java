/*
 * Holds a numeric case key as a plain bean property and an InformationReason Scout field-data slot
 * whose value type is Long[], so several numbers travel in one field.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class VisecaOneCaseReasonsStepFormData extends AbstractZalvovioFormData {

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
