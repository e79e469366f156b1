/*
 * Adds permission checks in front of IPersonInterestBaseService: each operation checks a
 * CoreAccess permission and vetoes with a localized message when it is denied, then delegates.
 * Bulk remove and assign keep only the permitted keys and veto only when a single key was given
 * and denied. With several keys, denied ones are dropped without notice and the returned count
 * reflects only the permitted ones. handleFieldChange refreshes the company and address fields
 * after the person changes.
 */
package com.drasavo.crm.server.core.person.interest;

import com.drasavo.crm.server.core.address.IAddressBaseService;
import com.drasavo.crm.server.core.person.IPersonBaseService;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.person.interest.CreatePersonInterestPermission;
import com.drasavo.crm.shared.core.person.interest.DeletePersonInterestPermission;
import com.drasavo.crm.shared.core.person.interest.IPersonInterestProcessService;
import com.drasavo.crm.shared.core.person.interest.PersonInterestFormData;
import com.drasavo.crm.shared.core.person.interest.PersonInterestFormParam;
import com.drasavo.crm.shared.core.person.interest.PersonInterestKey;
import com.drasavo.crm.shared.core.person.interest.ReadPersonInterestPermission;
import com.drasavo.crm.shared.core.person.interest.UpdatePersonInterestPermission;

import java.util.ArrayList;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class PersonInterestProcessService extends AbstractService implements IPersonInterestProcessService {

  @Override
  public AbstractFormData prepareCreate(PersonInterestFormParam param) throws ProcessingException {
    // Only a class-level quick check on the current partition is possible here, since no target
    // person is known yet; create later checks the actual person.
    if (!CoreAccess.quickCheck(CreatePersonInterestPermission.class, PartitionUid.get())) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }
    AbstractFormData formData = DomainRegistry.newFormData(PersonInterestFormData.class);
    SERVICES.getService(IPersonInterestBaseService.class).prepareCreate(param, formData);
    return formData;
  }

  @Override
  public AbstractFormData create(AbstractFormData formData) throws ProcessingException {
    PersonInterestFormData form = (PersonInterestFormData) formData;
    // The create permission is checked for the specific person the interest is being added to.
    if (!CoreAccess.check(new CreatePersonInterestPermission(form.getPerson().getValue()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }
    SERVICES.getService(IPersonInterestBaseService.class).create(form);
    // The returned form data carries only the new key; every other field keeps its defaults.
    PersonInterestFormData fd = DomainRegistry.newFormData(PersonInterestFormData.class);
    fd.setPersonInterestKey(form.getPersonInterestKey());
    return fd;
  }

  @Override
  public AbstractFormData load(PersonInterestFormParam param) throws ProcessingException {
    // Read access is checked on the exact person and interest key before anything is loaded.
    if (!CoreAccess.check(new ReadPersonInterestPermission(param.getPersonInterestKey()))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }

    AbstractFormData formData = DomainRegistry.newFormData(PersonInterestFormData.class);
    SERVICES.getService(IPersonInterestBaseService.class).load(param, formData);
    return formData;
  }

  @Override
  public AbstractFormData store(AbstractFormData formData) throws ProcessingException {
    PersonInterestFormData form = (PersonInterestFormData) formData;
    // Update permission is checked on the key the form was loaded with. Moving the interest to
    // another person also requires create permission for that person, so for example editing P1's
    // interest into P2's needs update on (P1, I) and create for P2.
    if (!CoreAccess.check(new UpdatePersonInterestPermission(form.getPersonInterestKey()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }
    if (CompareUtility.notEquals(form.getPerson().getValue(), form.getPersonInterestKey().getPersonKey())) {
      if (!CoreAccess.check(new CreatePersonInterestPermission(form.getPerson().getValue()))) {
        throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
      }
    }
    SERVICES.getService(IPersonInterestBaseService.class).store(form);
    // An empty form data is returned, not the stored one.
    return DomainRegistry.newFormData(PersonInterestFormData.class);
  }

  @Override
  public int remove(PersonKey personKey, Uid[] interestUids) throws ProcessingException {
    // A null person or interest array yields 0; an empty array produces no keys and the overload
    // below returns 0 too.
    if (personKey == null || interestUids == null) {
      return 0;
    }

    PersonInterestKey[] tmpKeys = new PersonInterestKey[interestUids.length];
    for (int i = 0; i < tmpKeys.length; i++) {
      // The keys are routed through the key-array remove so that the delete permission is still
      // checked for each one.
      tmpKeys[i] = PersonInterestKey.createEx(personKey, interestUids[i]);
    }
    return remove(tmpKeys);
  }

  @Override
  public int remove(PersonInterestKey[] personInterestKeys) throws ProcessingException {
    if (personInterestKeys == null || personInterestKeys.length == 0) {
      return 0;
    }
    ArrayList<PersonInterestKey> keys = new ArrayList<PersonInterestKey>();
    for (PersonInterestKey personInterestKey : personInterestKeys) {
      if (CoreAccess.check(new DeletePersonInterestPermission(personInterestKey))) {
        keys.add(personInterestKey);
      }
    }
    // Example: three keys with one permitted delete just that one. A single denied key is vetoed,
    // while three denied keys reach the base service as an empty array, which returns 0.
    if (personInterestKeys.length == 1 && keys.size() == 0) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToDeleteThisData"));
    }
    return SERVICES.getService(IPersonInterestBaseService.class).remove(keys.toArray(new PersonInterestKey[keys.size()]));
  }

  @Override
  public int assignInterest(Uid interestUid, PersonKey... personKeys) throws ProcessingException {
    if (interestUid == null || personKeys == null || personKeys.length == 0) {
      return 0;
    }
    ArrayList<PersonKey> keys = new ArrayList<PersonKey>();
    for (PersonKey personKey : personKeys) {
      if (CoreAccess.check(new CreatePersonInterestPermission(personKey))) {
        keys.add(personKey);
      }
    }
    // Follows the same rule as remove: only a single denied person is vetoed.
    if (personKeys.length == 1 && keys.size() == 0) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }
    // The base service counts only newly created interests, so the result can be lower than the
    // number of permitted persons.
    return SERVICES.getService(IPersonInterestBaseService.class).assignInterest(interestUid, keys.toArray(new PersonKey[keys.size()]));
  }

  @Override
  public AbstractFormData handleFieldChange(AbstractFormData abstractFormData, Class<? extends AbstractFormFieldData> changedCls) throws ProcessingException {
    PersonInterestFormData formData = (PersonInterestFormData) abstractFormData;

    // isAssignableFrom also matches subclasses of the Person field data. Clearing the person
    // leaves company and address as they were, and the default physical address is used here
    // rather than the mailing-priority address that prepareCreate picks.
    if (PersonInterestFormData.Person.class.isAssignableFrom(changedCls)) {
      if (formData.getPerson().getValue() != null) {
        formData.getCompany().setValue(SERVICES.getService(IPersonBaseService.class).getDefaultCompanyKey(formData.getPerson().getValue()));
        formData.getAddress().setValue(SERVICES.getService(IAddressBaseService.class).loadDefaultPhysicalAddressBean(formData.getPerson().getValue()));
      }
    }
    return formData;
  }


}
