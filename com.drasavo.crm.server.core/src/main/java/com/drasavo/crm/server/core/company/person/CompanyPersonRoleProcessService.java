/*
 * Guards company-person role operations with permission checks before delegating to
 * ICompanyPersonRoleBaseService. load needs read permission, and store and remove need update
 * permission for the company and person pair.
 */
package com.drasavo.crm.server.core.company.person;

import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.company.person.CompanyPersonKey;
import com.drasavo.crm.shared.core.company.person.CompanyPersonRoleFormData;
import com.drasavo.crm.shared.core.company.person.CompanyPersonRoleFormParam;
import com.drasavo.crm.shared.core.company.person.ICompanyPersonRoleProcessService;
import com.drasavo.crm.shared.core.company.person.ReadCompanyPersonRolePermission;
import com.drasavo.crm.shared.core.company.person.UpdateCompanyPersonRolePermission;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.person.PersonKey;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class CompanyPersonRoleProcessService extends AbstractService implements ICompanyPersonRoleProcessService {
  

  public AbstractFormData load(CompanyPersonRoleFormParam param) throws ProcessingException {

    // With both keys known, the permission is checked for that exact pair. If either key is
    // missing, the check goes through checkPermissionOrLevel with the partition uid, still passing
    // the possibly null keys.
    if (param.getCompanyKey() != null && param.getPersonKey() != null) {
      if (!CoreAccess.check(new ReadCompanyPersonRolePermission(param.getCompanyKey(), param.getPersonKey()))) {
          throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }
    else {
      if (!CoreAccess.checkPermissionOrLevel(new ReadCompanyPersonRolePermission(param.getCompanyKey(), param.getPersonKey()), param.getPartitionUid())) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      } 
    }

    CompanyPersonRoleFormData formData = DomainRegistry.newFormData(CompanyPersonRoleFormData.class);
    SERVICES.getService(ICompanyPersonRoleBaseService.class).load(param, formData);
    return formData;
  }
  
  public void store(AbstractFormData abstractFormData) throws ProcessingException {
    CompanyPersonRoleFormData formData = (CompanyPersonRoleFormData) abstractFormData;
    // The update permission uses the company and person values from the submitted form.
    if (!CoreAccess.check(new UpdateCompanyPersonRolePermission(formData.getCompany().getValue(), formData.getPerson().getValue()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    SERVICES.getService(ICompanyPersonRoleBaseService.class).store(formData);
  }
  
  /**
   * Null or empty input returns 0 without any check. Keys the caller may not update are dropped
   * without notice, and a veto happens only when none remain; for example, three keys with one
   * permitted removes only that one. The result is whatever count the base service returns.
   */
  public int remove(CompanyPersonKey... keys) throws ProcessingException {
    if (keys == null || keys.length == 0) {
      return 0;
    }
    List<CompanyPersonKey> keyList = new ArrayList<>();
    for (CompanyPersonKey key : keys) {
      if (CoreAccess.check(new UpdateCompanyPersonRolePermission(key.getCompanyKey(), key.getPersonKey()))) {
        keyList.add(key);
      }
    }
    if (keyList.size() == 0) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToDeleteThisData"));
    }
    return SERVICES.getService(ICompanyPersonRoleBaseService.class).remove(keyList.toArray(new CompanyPersonKey[keyList.size()]));
  }

}
