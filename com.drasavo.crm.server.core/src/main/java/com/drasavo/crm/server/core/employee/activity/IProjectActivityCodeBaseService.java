/*
 * Server contract for maintaining project activity codes, with the same prepareCreate/create and
 * load/store pairs used elsewhere; each pair fills a form data object from a parameter and then
 * persists it.
 */
package com.drasavo.crm.server.core.employee.activity;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivityCodeFormParam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface IProjectActivityCodeBaseService extends IServerService {

  /**
   * Fills the given form data in place instead of returning a new one.
   */
  void prepareCreate(ProjectActivityCodeFormParam param, AbstractFormData formData) throws ProcessingException;

  void create(AbstractFormData formData) throws ProcessingException;

  void load(ProjectActivityCodeFormParam param, AbstractFormData formData) throws ProcessingException;

  void store(AbstractFormData formData) throws ProcessingException;
}
