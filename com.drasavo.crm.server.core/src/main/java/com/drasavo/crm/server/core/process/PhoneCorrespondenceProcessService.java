/*
 * Server-side facade for phone correspondence in which every method looks up
 * `IPhoneCorrespondenceBaseService` on each call and delegates to it. Only `load` and `store` add
 * a step of their own around that call.
 */
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.process.IPhoneCorrespondenceProcessService;
import com.drasavo.crm.shared.core.process.PhoneCorrespondenceFormData;
import com.drasavo.crm.shared.core.process.PhoneCorrespondenceFormParam;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class PhoneCorrespondenceProcessService extends AbstractService implements IPhoneCorrespondenceProcessService {

  @Override
  public AbstractFormData load(PhoneCorrespondenceFormParam param) throws ProcessingException {

    // Fresh form data is created through `DomainRegistry` so the base service's `load` can fill it
    // in place.
    PhoneCorrespondenceFormData formData = DomainRegistry.newFormData(PhoneCorrespondenceFormData.class);
    SERVICES.getService(IPhoneCorrespondenceBaseService.class).load(param, formData);
    return formData;
  }

  @Override
  public AbstractFormData store(AbstractFormData abstractFormData) throws ProcessingException {
    SERVICES.getService(IPhoneCorrespondenceBaseService.class).store(abstractFormData);
    // The same instance is returned as passed in, carrying any case document key set by the base
    // service.
    return abstractFormData;
  }

  @Override
  public String getPhoneNrForPerson(PersonKey personKey) throws ProcessingException {
    return SERVICES.getService(IPhoneCorrespondenceBaseService.class).getPhoneNrForPerson(personKey);
  }

  @Override
  public AbstractFormData loadForward(AbstractFormData abstractFormData) throws ProcessingException {
    return SERVICES.getService(IPhoneCorrespondenceBaseService.class).loadForward(abstractFormData);
  }

  @Override
  public String getPhoneNrForCompany(CompanyKey companyKey) throws ProcessingException {
    return SERVICES.getService(IPhoneCorrespondenceBaseService.class).getPhoneNrForCompany(companyKey);
  }

  @Override
  public UserKey getActiveUserKey(PersonKey personKey) {
    return SERVICES.getService(IPhoneCorrespondenceBaseService.class).getActiveUserKey(personKey);
  }

}
