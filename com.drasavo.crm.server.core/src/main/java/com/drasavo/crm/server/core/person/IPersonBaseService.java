/*
 * Declares the server-side person service contract that person form processing and other services
 * call. Most form sections come as a load method that reads a PersonFormParam into a
 * caller-supplied AbstractFormData, paired with a store method that writes the same form data
 * back. The remaining methods act directly on person, company or user keys, such as flags, display
 * names, partitions, advisors and addresses. The person merge calls checkAddresses with the
 * surviving person's key once merging is done, so that method must accept a key whose records were
 * just moved.
 */
package com.drasavo.crm.server.core.person;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonFormData;
import com.drasavo.crm.shared.core.person.PersonFormParam;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface IPersonBaseService extends IServerService {

  void create(AbstractFormData formData) throws ProcessingException;

  /**
   * Unlike the other load methods, this one returns an AbstractFormData as well as taking one, so
   * callers should use the returned instance.
   */
  AbstractFormData loadFlat(PersonFormParam param, AbstractFormData formData) throws ProcessingException;

  AbstractFormData storeFlat(AbstractFormData formData) throws ProcessingException;

  void loadAddressBox(PersonFormParam param, AbstractFormData formData) throws ProcessingException;

  void storeAddressBox(AbstractFormData formData) throws ProcessingException;

  void loadAdvisorTable(PersonFormParam param, AbstractFormData formData) throws ProcessingException;

  void storeAdvisorTable(AbstractFormData formData) throws ProcessingException;

  void updateEmployeeAndUser(PersonFormData formData) throws ProcessingException;

  void loadCustomFormFieldData(PersonFormParam param, AbstractFormData formData) throws ProcessingException;

  void storeCustomFormFieldData(AbstractFormData formData) throws ProcessingException;

  boolean setNoInteractionFlagOnPerson(PersonKey key) throws ProcessingException;

  boolean setPersonInactive(PersonKey key) throws ProcessingException;

  /**
   * The varargs form lets callers pass one key, several keys or none.
   */
  void setNotifications(PersonKey... keys) throws ProcessingException;

  void updateDisplayName(PersonKey key) throws ProcessingException;

  void storeUniqueSocialMediaName(PersonKey key, String socialMediaName, Uid uid) throws ProcessingException;

  void prepareCreate(PersonFormParam param, AbstractFormData formData) throws ProcessingException;

  void addPersonToPartition(PersonKey key, Uid partitionUid);

  CompanyKey getDefaultCompanyKey(PersonKey key) throws ProcessingException;

  /**
   * Returns the advisors of one person as an array of user keys rather than filling form data.
   */
  UserKey[] getAdvisors(PersonKey personKey) throws ProcessingException;

  void updateDisplayNames(CompanyKey companyKey) throws ProcessingException;

  void loadCompanyTable(PersonFormParam param, AbstractFormData formData) throws ProcessingException;

  void storeCompanyTable(AbstractFormData formData) throws ProcessingException;

  /**
   * Varargs, so several persons can be checked in one call.
   */
  void checkAddresses(PersonKey... keys) throws ProcessingException;

  boolean isPotentialEmployee(PersonKey key);

}
