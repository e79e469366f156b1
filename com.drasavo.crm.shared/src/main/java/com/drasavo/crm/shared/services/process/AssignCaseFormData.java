/*
 * Carries the data of a case assignment form: a personal-view flag, a count of unsuccessful
 * assignments, and arrays of case numbers and change dates as bean properties, plus two field
 * holders, a String case and a Long responsible. The holders come from getFieldByClass by inner
 * class rather than from fields of this class.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

public class AssignCaseFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;
  private boolean m_personalView;
  private Long m_unsuccessfulCaseAssigns;
  /**
   * The array setters store the reference they receive without copying, so later changes to the
   * caller's array show through these getters, and the reverse.
   */
  private Long[] m_caseNumbers;
  private Date[] m_caseChangeDates;

  @BsiCaseBeanProperty
  public boolean isPersonalView() {

    return m_personalView;
  }

  @BsiCaseBeanProperty
  public void setPersonalView(boolean m_personalView) {

    this.m_personalView = m_personalView;
  }

  @BsiCaseBeanProperty
  public Long getUnsuccessfulCaseAssigns() {

    return m_unsuccessfulCaseAssigns;
  }

  @BsiCaseBeanProperty
  public void setUnsuccessfulCaseAssigns(Long unsuccessfulCaseAssigns) {

    this.m_unsuccessfulCaseAssigns = unsuccessfulCaseAssigns;
  }

  @BsiCaseBeanProperty
  public Long[] getCaseNumbers() {

    return this.m_caseNumbers;
  }

  @BsiCaseBeanProperty
  public void setCaseNumbers(Long[] caseNumbers) {

    this.m_caseNumbers = caseNumbers;
  }

  @BsiCaseBeanProperty
  public Date[] getCaseChangeDates() {

    return this.m_caseChangeDates;
  }

  @BsiCaseBeanProperty
  public void setCaseChangeDates(Date[] caseChangeDates) {

    this.m_caseChangeDates = caseChangeDates;
  }

  public Case getCase() {

    return (Case) getFieldByClass(Case.class);

  }

  public Responsible getResponsible() {

    return (Responsible) getFieldByClass(Responsible.class);

  }

  public class Case extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Responsible extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

}
