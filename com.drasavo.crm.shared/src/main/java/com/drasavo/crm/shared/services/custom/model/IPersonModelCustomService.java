/*
 * Declares a Scout service for a person's role and its icon, the person's relations to companies
 * and other persons, and copying a company's main address onto a person.
 */
package com.drasavo.crm.shared.services.custom.model;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IPersonModelCustomService extends IService {

  void setPersonRole(Long personId, Long roleId) throws ProcessingException;

  void addPersonCompanyRelation(Long personId, Long partnerId, Long relationTypeId) throws ProcessingException;

  void addPersonPersonRelation(Long personId, Long partnerId, Long relationTypeId) throws ProcessingException;

  /**
   * The boolean is a primitive, so callers must always choose the overwrite-only mode explicitly.
   */
  void copyCompanyMainAddress(Long personId, Long companyId, boolean isCheckedOverwriteOnly) throws ProcessingException;

  Long getPersonRole(Long personId) throws ProcessingException;

  String getIconForRole(Long roleId) throws ProcessingException;

  /**
   * The partner id here is a primitive long, so null cannot be passed, unlike the Long ids used
   * elsewhere in this service.
   */
  void removePersonCompanyRelations(Long personId, long partnerId) throws ProcessingException;
}
