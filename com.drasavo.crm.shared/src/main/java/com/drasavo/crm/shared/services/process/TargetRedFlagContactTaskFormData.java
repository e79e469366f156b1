/*
 * Links one red flag to a contact and a task. The red-flag key is a plain untyped property, while
 * the contact and task keys are Long holders found by class lookup.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class TargetRedFlagContactTaskFormData extends AbstractFormData
{
  private static IScoutLogger logger = ScoutLogManager.getLogger(TargetRedFlagContactTaskFormData.class);

  private static final long serialVersionUID = 1L;

  /**
   * Typed as Object, so any value is accepted and callers must cast it when they read it back.
   */
  private Object m_redFlagNr;
  /**
   * @return the redFlagNr
   */
  public Object getRedFlagNr()
  {
    return m_redFlagNr;
  }

  /**
   * @param value the redFlagNr to set
   */
  public void setRedFlagNr(Object value)
  {
    this.m_redFlagNr = value;
  }

  public Contact getContact()
  {
    return getFieldByClass(Contact.class);
  }

  public Task getTask()
  {
    return getFieldByClass(Task.class);
  }

  @Order(10.0)
  public class Contact extends AbstractValueFieldData<Long>
  {
    private static final long serialVersionUID = 1L;
  }

  @Order(20.0)
  public class Task extends AbstractValueFieldData<Long>
  {
    private static final long serialVersionUID = 1L;
  }
}
