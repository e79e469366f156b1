/*
 * Server-side contract for custom permission codes. prepareCreate and load fill a passed form data
 * from a parameter, while create and store persist a form data. CustomPermissionCodeProcessService
 * calls it after its access checks.
 */
package com.drasavo.crm.server.core.user.role;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.user.role.CustomPermissionCodeFormParam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface ICustomPermissionCodeBaseService extends IServerService {

  void prepareCreate(CustomPermissionCodeFormParam param, AbstractFormData formData) throws ProcessingException;

  void create(AbstractFormData formData) throws ProcessingException;

  void load(CustomPermissionCodeFormParam param, AbstractFormData formData) throws ProcessingException;

  void store(AbstractFormData formData) throws ProcessingException;

}
