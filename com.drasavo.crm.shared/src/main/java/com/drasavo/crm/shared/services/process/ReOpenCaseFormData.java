/*
 * Holds the data for reopening a case. The case number is a plain Long property, and two value
 * fields, a String Case and a Long Responsible, are read through getFieldByClass.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class ReOpenCaseFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;
  /**
   * Null until setCaseNr runs. It is separate from the Case field, whose value is a String.
   */
  private Long m_caseNr;

  @BsiCaseBeanProperty
  public Long getCaseNr() {
    return m_caseNr;
  }

  @BsiCaseBeanProperty
  public void setCaseNr(Long caseNr) {
    m_caseNr = caseNr;
  }

  public ReOpenCaseFormData() {

  }

  public class Case extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  @SuppressWarnings("squid:UndocumentedApi")
  public Case getCase() {
    return (Case) getFieldByClass(Case.class);
  }

  public class Responsible extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  @SuppressWarnings("squid:UndocumentedApi")
  public Responsible getResponsible() {
    return (Responsible) getFieldByClass(Responsible.class);
  }

}
