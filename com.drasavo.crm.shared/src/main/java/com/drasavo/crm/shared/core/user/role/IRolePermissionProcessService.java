/*
 * Service contract for role permissions. It covers form handling through prepareCreate, create,
 * load and store, and bulk removal by role Uids and permission names, returning an int. It also
 * has two resets, one for all permissions and one for named principals.
 */
package com.drasavo.crm.shared.core.user.role;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IRolePermissionProcessService extends IService {
  void resetPermissions() throws ProcessingException;

  AbstractFormData load(RolePermissionFormParam param) throws ProcessingException;

  AbstractFormData store(AbstractFormData formData) throws ProcessingException;

  int remove(Uid[] roleUids, String[] permission) throws ProcessingException;

  void resetPermissionsOfPrincipals(String... principalNames) throws ProcessingException;

  AbstractFormData prepareCreate(RolePermissionFormParam param) throws ProcessingException;

  AbstractFormData create(AbstractFormData formData) throws ProcessingException;
}
