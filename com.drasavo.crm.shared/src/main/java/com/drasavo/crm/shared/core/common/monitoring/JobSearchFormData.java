/*
 * Holds the search values for jobs: name as a String, type and status typed Object, and a next-run
 * range split into from and to fields. Each value is looked up by its field class.
 */
package com.drasavo.crm.shared.core.common.monitoring;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * Job search form data.
 */
public class JobSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public Name getName() {
    return getFieldByClass(Name.class);
  }

  public Type getType() {
    return getFieldByClass(Type.class);
  }

  public Status getStatus() {
    return getFieldByClass(Status.class);
  }

  /**
   * The ends of the range are separate Object fields. Nothing here orders them or requires both,
   * so either may be empty and readers must cast.
   */
  public NextRunFrom getNextRunFrom() {
    return getFieldByClass(NextRunFrom.class);
  }

  public NextRunTo getNextRunTo() {
    return getFieldByClass(NextRunTo.class);
  }

  public class Name extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Type extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public class Status extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public class NextRunFrom extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public class NextRunTo extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }
}
