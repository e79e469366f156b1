/*
 * Service contract behind phone correspondence forms. It loads and stores form data, loads
 * forwarding data into given form data, and resolves the phone numbers of persons and companies
 * and the active user of a person.
 */
package com.drasavo.crm.shared.core.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import org.eclipse.scout.service.IService;

public interface IPhoneCorrespondenceProcessService extends IService {
  AbstractFormData load(PhoneCorrespondenceFormParam param) throws ProcessingException;

  AbstractFormData store(AbstractFormData abstractFormData) throws ProcessingException;

  String getPhoneNrForPerson(PersonKey personKey) throws ProcessingException;

  AbstractFormData loadForward(AbstractFormData abstractFormData) throws ProcessingException;

  String getPhoneNrForCompany(CompanyKey companyKey) throws ProcessingException;

  /**
   * The only method in this service that declares no checked exception.
   */
  UserKey getActiveUserKey(PersonKey personKey);
}
