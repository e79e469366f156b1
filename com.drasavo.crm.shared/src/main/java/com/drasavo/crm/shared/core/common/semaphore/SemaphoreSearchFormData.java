/*
 * Holds the filter fields of the lock search: a date range, a user and an entity. Each getter
 * finds its field object by its class through getFieldByClass, so the inner class names act as the
 * lookup keys. Renaming an inner class changes which field is found.
 */
package com.drasavo.crm.shared.core.common.semaphore;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * Semaphore search form data.
 */
public class SemaphoreSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public DateFrom getDateFrom() {
    return getFieldByClass(DateFrom.class);
  }

  public DateTo getDateTo() {
    return getFieldByClass(DateTo.class);
  }

  public User getUser() {
    return getFieldByClass(User.class);
  }

  public Entity getEntity() {
    return getFieldByClass(Entity.class);
  }

  public class DateFrom extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public class DateTo extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * User is the only filter typed as String; the date and entity filters hold untyped Object
   * values.
   */
  public class User extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Entity extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }
}
