/*
 * Carries the state of a statement-selection wizard step. Bean properties hold a form state
 * string, a GenericWizardState, a forward flag, an account number, a nested
 * StatementWithSelectionSearchFormData and two Strings. Inner field-data classes mirror a main
 * group box, a statement table page, and Responsible and Priority fields that hold Long values.
 * Because the field-data accessors take the names getResponsible and getPriority, the two String
 * properties are read back under other names.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.crm.shared.services.workflow.GenericWizardState;
import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class ChooseStatementWithSelectionWizardFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;
  private String m_formStateXml;
  private GenericWizardState m_genericWizardState;
  private boolean m_forwardCase;
  /**
   * Written by setResponsible but read by getResponsibleTeam. It is a String, while the
   * Responsible field data holds a Long, so the two values are not interchangeable.
   */
  private String m_responsible;
  /**
   * The setter stores the nested search form data as passed, so changes the caller makes to that
   * object afterwards show up here too.
   */
  private StatementWithSelectionSearchFormData m_searchFormData;
  private Long m_accountNr;
  private String m_priority;

  @BsiCaseBeanProperty
  public String getFormStateXml() {
    return m_formStateXml;
  }

  @BsiCaseBeanProperty
  public void setFormStateXml(String formStateXml) {
    m_formStateXml = formStateXml;
  }

  @BsiCaseBeanProperty
  public GenericWizardState getGenericWizardState() {
    return m_genericWizardState;
  }

  @BsiCaseBeanProperty
  public void setGenericWizardState(GenericWizardState genericWizardState) {
    m_genericWizardState = genericWizardState;
  }

  @BsiCaseBeanProperty
  public boolean isForwardCase() {
    return m_forwardCase;
  }

  @BsiCaseBeanProperty
  public void setForwardCase(boolean forwardCase) {
    m_forwardCase = forwardCase;
  }

  /**
   * Returns the String stored by setResponsible. A second getResponsible returning a String could
   * not coexist with the field-data accessor of that name, since Java does not overload on return
   * type alone.
   */
  public String getResponsibleTeam() {
    return m_responsible;
  }

  @BsiCaseBeanProperty
  public void setResponsible(String responsible) {
    m_responsible = responsible;
  }

  @BsiCaseBeanProperty
  public StatementWithSelectionSearchFormData getSearchFormData() {
    return m_searchFormData;
  }

  @BsiCaseBeanProperty
  public void setSearchFormData(StatementWithSelectionSearchFormData searchFormData) {
    m_searchFormData = searchFormData;
  }

  @BsiCaseBeanProperty
  public Long getAccountNr() {
    return m_accountNr;
  }

  @BsiCaseBeanProperty
  public void setAccountNr(Long accountNr) {
    m_accountNr = accountNr;
  }

  /**
   * Reads the String stored by setPriority; it is separate from the Long held by the Priority
   * field data that getPriority returns.
   */
  @BsiCaseBeanProperty
  public String getPriorityInfo() {
    return m_priority;
  }

  @BsiCaseBeanProperty
  public void setPriority(String priority) {
    m_priority = priority;
  }

  public Main getMain() {
    return getFieldByClass(Main.class);
  }

  public StatementTablePage getStatementTablePage() {
    return getFieldByClass(StatementTablePage.class);
  }

  public class Main extends AbstractGroupBoxData {

    private static final long serialVersionUID = 1L;
  }

  public class StatementTablePage extends AbstractPageFieldData {
    private static final long serialVersionUID = 1L;
  }
  
  public class Responsible extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  } 

  public Responsible getResponsible() {
    return getFieldByClass(Responsible.class);
  }

  public class Priority extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public Priority getPriority() {
    return getFieldByClass(Priority.class);
  }

}
