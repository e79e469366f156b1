/*
 * Holds the data of a job form: a job scheduler number kept as a plain property, plus seven typed
 * field-data holders reached through getFieldByClass. Callers read or write each field's value on
 * the holder its getter returns. The scheduler number sits outside that field set, so it is moved
 * only through its own getter and setter.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

public class JobFormData extends AbstractFormDataFields {
  private static final long serialVersionUID = 1L;

  /**
   * Null until a caller sets it; no default number is assigned here.
   */
  private Long m_jobSchedulerNr;

  @BsiCaseBeanProperty
  public Long getJobSchedulerNr() {
    return m_jobSchedulerNr;
  }

  @BsiCaseBeanProperty
  public void setJobSchedulerNr(Long jobSchedulerNr) {
    m_jobSchedulerNr = jobSchedulerNr;
  }

  public Name getName() {
    // The cast relies on the lookup returning the instance of the nested class passed in, and each
    // getter here passes its own class.
    return (Name) getFieldByClass(Name.class);
  }

  public Type getType() {
    return (Type) getFieldByClass(Type.class);
  }

  public Active getActive() {
    return (Active) getFieldByClass(Active.class);
  }

  public NextRun getNextRun() {
    return (NextRun) getFieldByClass(NextRun.class);
  }

  public LastRun getLastRun() {
    return (LastRun) getFieldByClass(LastRun.class);
  }

  public Formula getFormula() {
    return (Formula) getFieldByClass(Formula.class);
  }

  public TypGroup getTypGroup() {
    return (TypGroup) getFieldByClass(TypGroup.class);
  }

  public class Name extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Type extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Boolean holder, so an unset flag reads as null rather than false; TypGroup behaves the same
   * way.
   */
  public class Active extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * NextRun and LastRun both carry java.util.Date values.
   */
  public class NextRun extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public class LastRun extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public class Formula extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class TypGroup extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

}
