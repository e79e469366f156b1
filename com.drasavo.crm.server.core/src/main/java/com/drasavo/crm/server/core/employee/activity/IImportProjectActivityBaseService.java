/*
 * Server contract for importing project activities into a business: fill form data from a
 * parameter, create activities from that form data, and drop the business's activities that
 * nothing uses.
 */
package com.drasavo.crm.server.core.employee.activity;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.employee.activity.ImportProjectActivityFormParam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface IImportProjectActivityBaseService extends IServerService {

  void prepareCreate(ImportProjectActivityFormParam param, AbstractFormData formData) throws ProcessingException;

  void create(AbstractFormData formData) throws ProcessingException;

  /**
   * The implementation removes those activities of the business that no resource or ticket
   * references.
   */
  void retainUsedActivities(BusinessKey businessKey) throws ProcessingException;
}
