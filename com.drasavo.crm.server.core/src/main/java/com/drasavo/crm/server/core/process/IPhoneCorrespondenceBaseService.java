/*
 * Server service contract for phone-correspondence forms. It covers loading and storing,
 * forwarding, and phone-number and user lookups for persons and companies.
 */
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.process.PhoneCorrespondenceFormParam;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface IPhoneCorrespondenceBaseService extends IServerService {

  /**
   * Unlike store, load declares no checked ProcessingException.
   */
  void load(PhoneCorrespondenceFormParam formParam, AbstractFormData formData);

  void store(AbstractFormData formData) throws ProcessingException;

  String getPhoneNrForPerson(PersonKey personKey) throws ProcessingException;

  String getPhoneNrForCompany(CompanyKey companyKey) throws ProcessingException;

  /**
   * Returns form data, unlike load, which fills a caller-supplied object.
   */
  AbstractFormData loadForward(AbstractFormData formData) throws ProcessingException;

  /**
   * Maps a person key to a user key and declares no checked exception.
   */
  UserKey getActiveUserKey(PersonKey key);

}
