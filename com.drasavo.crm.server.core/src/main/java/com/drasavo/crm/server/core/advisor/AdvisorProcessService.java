/*
 * Guards loading, storing and removing advisor assignments between a legal entity and an advisor
 * user with company- or person-specific permissions, then delegates the work to
 * IAdvisorBaseService. The kind of legal entity key decides which permission applies. A key that
 * is neither a CompanyKey nor a PersonKey makes neither clause true, so no veto is thrown for it.
 */
package com.drasavo.crm.server.core.advisor;

import com.drasavo.crm.server.core.common.CoreServerUtility;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.advisor.AdvisorFormData;
import com.drasavo.crm.shared.core.advisor.AdvisorFormParam;
import com.drasavo.crm.shared.core.advisor.IAdvisorProcessService;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.company.advisor.ReadCompanyAdvisorPermission;
import com.drasavo.crm.shared.core.company.advisor.UpdateCompanyAdvisorPermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.person.advisor.ReadPersonAdvisorPermission;
import com.drasavo.crm.shared.core.person.advisor.UpdatePersonAdvisorPermission;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class AdvisorProcessService extends AbstractService implements IAdvisorProcessService {

  public AbstractFormData load(AdvisorFormParam param) throws ProcessingException {
    // Because && binds tighter than ||, the veto fires only when the key is a CompanyKey whose
    // read permission fails or a PersonKey whose read permission fails. checkPermissionOrLevel is
    // given the partition uid from the parameter.
    if (param.getLegalEntityKey() instanceof CompanyKey && !CoreAccess.checkPermissionOrLevel(new ReadCompanyAdvisorPermission((CompanyKey) param.getLegalEntityKey(), param.getAdvisorUserKey()), param.getPartitionUid())
        || param.getLegalEntityKey() instanceof PersonKey && !CoreAccess.checkPermissionOrLevel(new ReadPersonAdvisorPermission((PersonKey) param.getLegalEntityKey(), param.getAdvisorUserKey()), param.getPartitionUid())) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }
    AbstractFormData formData = DomainRegistry.newFormData(AdvisorFormData.class);
    SERVICES.getService(IAdvisorBaseService.class).load(param, formData);
    return formData;
  }

  public void store(AbstractFormData data) throws ProcessingException {
    AdvisorFormData formData = (AdvisorFormData) data;
    // The key type is read from getLegalEntityKey, while the permission is built from the value of
    // the legal entity field, with the advisor user field supplying the user.
    if (formData.getLegalEntityKey() instanceof CompanyKey && !CoreAccess.check(new UpdateCompanyAdvisorPermission((CompanyKey) formData.getLegalEntity().getValue(), formData.getAdvisorUser().getValue()))
        || formData.getLegalEntityKey() instanceof PersonKey && !CoreAccess.check(new UpdatePersonAdvisorPermission((PersonKey) formData.getLegalEntity().getValue(), formData.getAdvisorUser().getValue()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }
    SERVICES.getService(IAdvisorBaseService.class).store(formData);
  }

  public int remove(ILegalEntityKey[] legalEntityKeys, UserKey[] advisorUserKeys, Uid[] roleUids) throws ProcessingException {
    // The permission is checked against the single key that getUnique yields for each array, while
    // the full arrays, including roleUids, go unchanged to the base service, whose int result is
    // returned. Unlike load, the partition here comes from PartitionUid.get().
    ILegalEntityKey tmpLegalEntityKey = CoreServerUtility.getUnique(legalEntityKeys);
    UserKey tmpAdvisorUserKey = CoreServerUtility.getUnique(advisorUserKeys);
    if (tmpLegalEntityKey instanceof CompanyKey && !CoreAccess.checkPermissionOrLevel(new UpdateCompanyAdvisorPermission((CompanyKey) tmpLegalEntityKey, tmpAdvisorUserKey), PartitionUid.get())
        || tmpLegalEntityKey instanceof PersonKey && !CoreAccess.checkPermissionOrLevel(new UpdatePersonAdvisorPermission((PersonKey) tmpLegalEntityKey, tmpAdvisorUserKey), PartitionUid.get())) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToDeleteThisData"));
    }
    return SERVICES.getService(IAdvisorBaseService.class).remove(legalEntityKeys, advisorUserKeys, roleUids);
  }
}
