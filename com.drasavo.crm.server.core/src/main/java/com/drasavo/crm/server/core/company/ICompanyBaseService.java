/*
 * Declares the server-side operations behind a company form. Most of them are load/store pairs:
 * load takes a CompanyFormParam and fills an AbstractFormData, and the matching store takes that
 * form data back, one pair per section such as figures, address box, advisors or custom fields.
 * prepareCreate takes the parameter and form data before create, which takes the form data alone.
 * The remaining methods validate values or look up single facts by CompanyKey. All methods except
 * getLogoDocumentKey declare ProcessingException.
 */
package com.drasavo.crm.server.core.company;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.company.CompanyFormParam;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.document.DocumentKey;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface ICompanyBaseService extends IServerService {

  void prepareCreate(CompanyFormParam formParam, AbstractFormData formData) throws ProcessingException;

  void create(AbstractFormData formData) throws ProcessingException;

  void loadFlat(CompanyFormParam formParam, AbstractFormData formData) throws ProcessingException;

  void storeFlat(AbstractFormData formData) throws ProcessingException;

  /**
   * This is a varargs method, so callers may pass one key, many keys or none in a single call.
   */
  void setNotifications(CompanyKey... companyKeys) throws ProcessingException;

  /**
   * Unlike loadFiguresTable, this year-to-date variant has no matching store method in this
   * interface.
   */
  void loadFiguresYtDTable(CompanyFormParam formParam, AbstractFormData formData) throws ProcessingException;

  void loadFiguresTable(CompanyFormParam formParam, AbstractFormData formData) throws ProcessingException;

  void storeFiguresTable(AbstractFormData formData) throws ProcessingException;

  void loadAddressBox(CompanyFormParam formParam, AbstractFormData formData) throws ProcessingException;

  void storeAddressBox(AbstractFormData formData) throws ProcessingException;

  void loadAdvisorTable(CompanyFormParam formParam, AbstractFormData formData) throws ProcessingException;

  void storeAdvisorTable(AbstractFormData formData) throws ProcessingException;

  void loadCustomFormFieldData(CompanyFormParam formParam, AbstractFormData formData) throws ProcessingException;

  void storeCustomFormFieldData(AbstractFormData formData) throws ProcessingException;

  /**
   * Both check methods return void, so a failed check can reach the caller only as a thrown
   * exception. The CompanyKey is passed alongside the value being checked.
   */
  void checkCompanyShortName(String shortName, CompanyKey companyKey) throws ProcessingException;

  void checkCompanyNo(String companyNo, CompanyKey companyKey) throws ProcessingException;

  boolean setCompanyInactive(CompanyKey companyKey) throws ProcessingException;

  boolean setMailingDisabledFlag(CompanyKey companyKey) throws ProcessingException;

  UserKey[] getAdvisors(CompanyKey companyKey) throws ProcessingException;

  String getEmail(CompanyKey companyKey) throws ProcessingException;

  /**
   * This is the only method here that does not declare ProcessingException, so an implementation
   * cannot throw that checked exception from it.
   */
  DocumentKey getLogoDocumentKey(CompanyKey companyKey);

  void addCompanyToPartition(CompanyKey companyKey, Uid partitionKey) throws ProcessingException;

  Uid getCompanyTypeUid(CompanyKey companyKey) throws ProcessingException;

  String[] getCompanyNames(CompanyKey companyKey) throws ProcessingException;
}
