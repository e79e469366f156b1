/*
 * Declares a Scout service that adds and removes company roles, reports whether a company may get
 * an additional card, and links a company to a person or to a child company through a relation
 * type id.
 */
package com.drasavo.crm.shared.services.custom.model;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ICompanyModelCustomService extends IService {

  /**
   * Takes the company id first and the role id second, the same order as removeCompanyRole.
   */
  void addCompanyRole(Long pcompanyId, Long roleId) throws ProcessingException;

  void removeCompanyRole(Long companyId, Long roleId) throws ProcessingException;

  boolean isAdditionalCardAllowed(Long companyId) throws ProcessingException;

  void addCompanyPersonRelation(Long companyId, Long personId, Long relationtypeId) throws ProcessingException;

  void addCompanyCompanyRelation(Long companyId, Long childcompanyId, Long relationtypeId) throws ProcessingException;

}
