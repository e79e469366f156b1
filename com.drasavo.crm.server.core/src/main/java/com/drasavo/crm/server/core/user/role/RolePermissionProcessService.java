/*
 * Acts as the access-checked entry point for role-permission operations. Every method except the
 * two cache resets first checks CoreAccess for a read or update permission in the current
 * partition. If the check fails it throws a VetoException with a translated message; otherwise it
 * delegates to the registered IRolePermissionBaseService. load and prepareCreate build new form
 * data through DomainRegistry for the base service to fill, while store and create pass the
 * caller's form data on and return it.
 */
package com.drasavo.crm.server.core.user.role;

import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.ArrayUtility;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.user.role.IRolePermissionProcessService;
import com.drasavo.crm.shared.core.user.role.ReadRolePermissionPermission;
import com.drasavo.crm.shared.core.user.role.RolePermissionFormData;
import com.drasavo.crm.shared.core.user.role.RolePermissionFormParam;
import com.drasavo.crm.shared.core.user.role.UpdateRolePermissionPermission;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.security.IAccessControlService;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class RolePermissionProcessService extends AbstractService implements IRolePermissionProcessService {
  public AbstractFormData load(RolePermissionFormParam param) throws ProcessingException {
    // Only loading needs the read permission; store, create, prepareCreate and remove all require
    // the update permission.
    if (!CoreAccess.check(new ReadRolePermissionPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToReadThisData"));
    }
    RolePermissionFormData dataResult = DomainRegistry.newFormData(RolePermissionFormData.class);
    SERVICES.getService(IRolePermissionBaseService.class).load(param, dataResult);
    return dataResult;
  }

  public AbstractFormData store(AbstractFormData formData) throws ProcessingException {
    if (!CoreAccess.check(new UpdateRolePermissionPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }
    RolePermissionFormData rolePermissionFormData = (RolePermissionFormData) formData;
    // With no role or no permission there is nothing to key a row on. The form data comes back
    // unchanged and the base service, which would throw on an empty key, is not called.
    if (ArrayUtility.isNullOrEmpty(rolePermissionFormData.getRoles())) {
      return formData;
    }

    if (ArrayUtility.isNullOrEmpty(rolePermissionFormData.getPermissions())) {
      return formData;
    }
    // The base service stores only the first role and permission pair.
    SERVICES.getService(IRolePermissionBaseService.class).store(rolePermissionFormData);
    return formData;
  }

  public int remove(Uid[] roleUids, String[] permission) throws ProcessingException {
    if (!CoreAccess.check(new UpdateRolePermissionPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToDeleteThisData"));
    }
    // Returns the count of deleted rows reported by the base service.
    return SERVICES.getService(IRolePermissionBaseService.class).remove(roleUids, permission);
  }

  @Override
  public void resetPermissions() throws ProcessingException {
    // Clears the whole access-control cache rather than the entries of particular users, and
    // unlike the other methods makes no permission check first.
    SERVICES.getService(IAccessControlService.class).clearCache();
  }

  public void resetPermissionsOfPrincipals(String... principalNames) throws ProcessingException {
    // Clears cached entries only for the given user ids.
    SERVICES.getService(IAccessControlService.class).clearCacheOfUserIds(principalNames);
  }

  public AbstractFormData prepareCreate(RolePermissionFormParam param) throws ProcessingException {
    if (!CoreAccess.check(new UpdateRolePermissionPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }
    RolePermissionFormData dataResult = DomainRegistry.newFormData(RolePermissionFormData.class);
    SERVICES.getService(IRolePermissionBaseService.class).prepareCreate(param, dataResult);
    return dataResult;
  }

  public AbstractFormData create(AbstractFormData formData) throws ProcessingException {
    if (!CoreAccess.check(new UpdateRolePermissionPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }
    // Unlike store, this call does no empty-array check first; the base service writes every role
    // and permission combination found in the form data.
    SERVICES.getService(IRolePermissionBaseService.class).create(formData);
    return formData;
  }
}
