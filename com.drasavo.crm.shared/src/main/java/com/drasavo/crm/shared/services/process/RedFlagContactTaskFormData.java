/*
 * Holds a red flag contact task. A red flag number and a project number are plain Long properties,
 * and two Long value fields, Contact and Task, are read through getFieldByClass.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class RedFlagContactTaskFormData extends AbstractFormData {

  private static IScoutLogger logger = ScoutLogManager.getLogger(RedFlagContactTaskFormData.class);

  private static final long serialVersionUID = 1L;
  /**
   * Both numbers start as null and change only through their setters.
   */
  private Long m_redFlagNr;
  private Long m_projectNr;

  public RedFlagContactTaskFormData() {
  }

  @SuppressWarnings("unused")
  public Long getRedFlagNr() {
    return this.m_redFlagNr;
  }

  @SuppressWarnings("unused")
  public void setRedFlagNr(Long value) {
    this.m_redFlagNr = value;
  }

  public Long getProjectNr() {
    return m_projectNr;
  }

  public void setProjectNr(Long projectNr) {
    this.m_projectNr = projectNr;
  }

  /**
   * Order values 10 and 20 place Contact before Task when Scout sorts the field classes.
   */
  @Order(10.0)
  public class Contact extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @SuppressWarnings("squid:UndocumentedApi")
  public Contact getContact() {
    // Casts the looked-up instance to Contact. The cast holds because the lookup uses that same
    // class, and getTask below relies on the same rule.
    return (Contact) getFieldByClass(Contact.class);
  }

  @Order(20.0)
  public class Task extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;

  }

  @SuppressWarnings("squid:UndocumentedApi")
  public Task getTask() {
    return (Task) getFieldByClass(Task.class);
  }

}
