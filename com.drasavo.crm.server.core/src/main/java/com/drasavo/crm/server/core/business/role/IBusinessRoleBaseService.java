/*
 * Server service contract for saving business role form data and deleting one or more business
 * roles.
 */
package com.drasavo.crm.server.core.business.role;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.business.role.BusinessRoleFormParam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface IBusinessRoleBaseService extends IServerService {

  void store(AbstractFormData formData) throws ProcessingException;

  /**
   * The varargs parameter lets one call delete several roles; the int result is left to
   * implementations.
   */
  public int remove(BusinessRoleFormParam... formParams) throws ProcessingException;

}
