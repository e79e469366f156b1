/*
 * Server contract for project activity maintenance: prepare and create a new activity, load and
 * store an existing one, and remove activities in bulk by key.
 */
package com.drasavo.crm.server.core.employee.activity;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivityFormParam;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivityKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface IProjectActivityBaseService extends IServerService {

  void prepareCreate(ProjectActivityFormParam param, AbstractFormData formData) throws ProcessingException;

  void create(AbstractFormData formData) throws ProcessingException;

  void load(ProjectActivityFormParam param, AbstractFormData formData) throws ProcessingException;

  void store(AbstractFormData formData) throws ProcessingException;

  /**
   * Returns an int; the import service passes the keys of unused activities here, possibly none,
   * and ignores the result.
   */
  int remove(ProjectActivityKey[] projectActivityKeys) throws ProcessingException;
}
