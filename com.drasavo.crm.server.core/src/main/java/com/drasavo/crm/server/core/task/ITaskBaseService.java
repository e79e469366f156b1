/*
 * Declares the server service for tasks that works on AbstractFormData: preparing and creating a
 * task, loading and storing its flat and custom form-field data, setting notifications for given
 * task keys, and removing tasks. Every method may throw ProcessingException.
 */
package com.drasavo.crm.server.core.task;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.task.TaskFormParam;
import com.drasavo.crm.shared.core.task.TaskKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface ITaskBaseService extends IServerService {

  public abstract void setNotifications(TaskKey... taskKeys) throws ProcessingException;

  public abstract void prepareCreate(TaskFormParam entityKey, AbstractFormData formData) throws ProcessingException;

  public abstract void create(AbstractFormData formData) throws ProcessingException;

  public abstract void loadFlat(TaskFormParam entityKey, AbstractFormData formData) throws ProcessingException;

  public abstract void storeFlat(AbstractFormData formData) throws ProcessingException;

  public abstract void loadCustomFormFieldData(TaskFormParam entityKey, AbstractFormData formData) throws ProcessingException;

  public abstract void storeCustomFormFieldData(AbstractFormData formData) throws ProcessingException;

  public abstract int remove(TaskKey... entityKeys) throws ProcessingException;

  /**
   * Returns an int from removing the given keys, with the flag choosing whether dependent data is
   * included.
   */
  public abstract int remove(boolean withDependent, TaskKey... entityKeys) throws ProcessingException;

}
