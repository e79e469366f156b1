/*
 * Checks the user's permission for a general change, then passes the work to
 * IGeneralChangeBaseService. load checks the create permission against the current partition, then
 * has the base service fill new form data. store checks a permission built from the old and new
 * person values of the form before storing, and answers with fresh empty form data.
 */
package com.drasavo.crm.server.core.user;

import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.person.IConvertibleToPersonKey;
import com.drasavo.crm.shared.core.user.CreateGeneralChangePermission;
import com.drasavo.crm.shared.core.user.GeneralChangeFormData;
import com.drasavo.crm.shared.core.user.GeneralChangeFormParam;
import com.drasavo.crm.shared.core.user.IGeneralChangeProcessService;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class GeneralChangeProcessService extends AbstractService implements IGeneralChangeProcessService {

  @Override
  public AbstractFormData load(GeneralChangeFormParam formParam) throws ProcessingException {
    // The check runs before any data is created or loaded, so an unauthorized call loads nothing
    // and ends in a VetoException.
    if (!CoreAccess.quickCheck(CreateGeneralChangePermission.class, PartitionUid.get())) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }
    GeneralChangeFormData formData = DomainRegistry.newFormData(GeneralChangeFormData.class);
    IGeneralChangeBaseService service = SERVICES.getService(IGeneralChangeBaseService.class);
    service.load(formParam, formData);
    return formData;
  }

  @Override
  public AbstractFormData store(AbstractFormData formData) throws ProcessingException {
    GeneralChangeFormData generalChange = (GeneralChangeFormData) formData;
    // The form must be a GeneralChangeFormData and both person values must be
    // IConvertibleToPersonKey, else the casts throw; the permission covers this exact old and new
    // person pair.
    CreateGeneralChangePermission permission = new CreateGeneralChangePermission((IConvertibleToPersonKey) generalChange.getOldPerson().getValue(), (IConvertibleToPersonKey) generalChange.getNewPerson().getValue());
    if (!CoreAccess.check(permission)) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }
    IGeneralChangeBaseService service = SERVICES.getService(IGeneralChangeBaseService.class);
    service.store(generalChange);
    // The caller gets new empty form data, not the stored form.
    return DomainRegistry.newFormData(GeneralChangeFormData.class);
  }

}
