/*
 * Server service contract for a business role code form. It follows the Scout form pattern:
 * prepareCreate then create for new entries, and load then store for existing ones.
 */
package com.drasavo.crm.server.core.business.role;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.business.role.BusinessRoleCodeFormParam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface IBusinessRoleCodeBaseService extends IServerService {

  /**
   * Fills formData with initial values for a new entry before the user edits it.
   */
  public void prepareCreate(BusinessRoleCodeFormParam formParam, AbstractFormData formData) throws ProcessingException;

  public void create(AbstractFormData formData) throws ProcessingException;

  /**
   * Fills formData from the entry selected by formParam.
   */
  public void load(BusinessRoleCodeFormParam formParam, AbstractFormData formData) throws ProcessingException;

  public void store(AbstractFormData formData) throws ProcessingException;

}
