/*
 * Search criteria held as five String-valued field-data entries, each returned by getFieldByClass
 * when its getter is called.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class StageBadSearchFormData extends AbstractFormData
{
  private static final long serialVersionUID = 1L;

  public Key getKey()
  {
    return getFieldByClass(Key.class);
  }

  /**
   * Even though its name points to a date, TevDate holds a String, so no date parsing or checking
   * happens at this level.
   */
  public TevDate getTevDate()
  {
    return getFieldByClass(TevDate.class);
  }

  public TrfEvtMessage getTrfEvtMessage()
  {
    return getFieldByClass(TrfEvtMessage.class);
  }

  /**
   * The run number and the load-status UID are Strings too, so any value, whether numeric or not,
   * is stored as passed in.
   */
  public TrfRunNo getTrfRunNo()
  {
    return getFieldByClass(TrfRunNo.class);
  }

  public TrfLoadstatusUid getTrfLoadstatusUid()
  {
    return getFieldByClass(TrfLoadstatusUid.class);
  }

  public class Key extends AbstractValueFieldData<String>
  {
    private static final long serialVersionUID = 1L;
  }

  public class TevDate extends AbstractValueFieldData<String>
  {
    private static final long serialVersionUID = 1L;
  }

  public class TrfEvtMessage extends AbstractValueFieldData<String>
  {
    private static final long serialVersionUID = 1L;
  }

  public class TrfRunNo extends AbstractValueFieldData<String>
  {
    private static final long serialVersionUID = 1L;
  }

  public class TrfLoadstatusUid extends AbstractValueFieldData<String>
  {
    private static final long serialVersionUID = 1L;
  }
}
