/*
 * Server-side contract for role permissions, with form data based load, prepareCreate, create and
 * store. remove takes arrays of role uids and permission names and returns an int. prepareCreate
 * is the only method that declares no ProcessingException.
 */
package com.drasavo.crm.server.core.user.role;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.role.RolePermissionFormParam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface IRolePermissionBaseService extends IServerService {

  void load(RolePermissionFormParam param, AbstractFormData formData) throws ProcessingException;

  void prepareCreate(RolePermissionFormParam param, AbstractFormData formData);

  void store(AbstractFormData formData) throws ProcessingException;

  int remove(Uid[] roleUids, String[] permissionNames) throws ProcessingException;

  void create(AbstractFormData formData) throws ProcessingException;

}
