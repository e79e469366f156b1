/*
 * Declares prepareCreate, create, load and store on RolePermissionFormData, plus a bulk remove.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IRolePermissionProcessService extends IService {

  RolePermissionFormData prepareCreate(RolePermissionFormData formData) throws ProcessingException;

  RolePermissionFormData create(RolePermissionFormData formData) throws ProcessingException;

  RolePermissionFormData load(RolePermissionFormData formData) throws ProcessingException;

  RolePermissionFormData store(RolePermissionFormData formData) throws ProcessingException;

  /**
   * Takes an array of role numbers and an array of permission type Strings, and returns an int.
   */
  int remove(Long[] roleNrs, String[] permissionTypes) throws ProcessingException;

}
