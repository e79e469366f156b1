/*
 * Guards the business status code form operations with permissions before it hands them to
 * IBusinessStatusCodeBaseService. Each method checks a CoreAccess permission first and throws a
 * VetoException with a localized message if the check fails. Load and prepareCreate build new form
 * data for the base service to fill. After create and store, the code type is reloaded and the
 * caller gets new form data that carries only the code uid.
 */
package com.drasavo.crm.server.core.business.code;

import com.drasavo.crm.shared.core.business.code.BusinessStatusCodeFormData;
import com.drasavo.crm.shared.core.business.code.BusinessStatusCodeFormParam;
import com.drasavo.crm.shared.core.business.code.BusinessStatusCodeType;
import com.drasavo.crm.shared.core.business.code.IBusinessStatusCodeProcessService;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.CreateCodePermission;
import com.drasavo.crm.shared.core.configuration.code.ReadCodePermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.code.UpdateCodePermission;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class BusinessStatusCodeProcessService extends AbstractService implements IBusinessStatusCodeProcessService {

  public AbstractFormData prepareCreate(BusinessStatusCodeFormParam param) throws ProcessingException {
    // The create permission for preparation is checked against the partition in the parameter,
    // because no owner exists yet.
    if (!CoreAccess.check(new CreateCodePermission(param.getPartitionUid()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }

    AbstractFormData formData = DomainRegistry.newFormData(BusinessStatusCodeFormData.class);
    SERVICES.getService(IBusinessStatusCodeBaseService.class).prepareCreate(param, formData);
    return formData;
  }

  @Override
  public AbstractFormData create(AbstractFormData abstractFormData) throws ProcessingException {
    BusinessStatusCodeFormData formData = (BusinessStatusCodeFormData) abstractFormData;
    // Here the same permission is checked against the owner chosen in the form, which may differ
    // from the partition used in prepareCreate.
    if (!CoreAccess.check(new CreateCodePermission(formData.getOwner().getValue()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }
    SERVICES.getService(IBusinessStatusCodeBaseService.class).create(formData);
    // Reloading after the base call keeps the cached BusinessStatusCodeType in step with the data
    // just written.
    CODES.reloadCodeType(BusinessStatusCodeType.class);

    // Only the code uid is returned; a caller that needs the full data must call load with that
    // uid.
    BusinessStatusCodeFormData newFormData = DomainRegistry.newFormData(BusinessStatusCodeFormData.class);
    newFormData.setCodeUid(formData.getCodeUid());
    return newFormData;
  }

  @Override
  public AbstractFormData load(BusinessStatusCodeFormParam param) throws ProcessingException {
    Uid key = param.getKey();
    // Read access is checked for each code, by its key, before any data is fetched.
    if (!CoreAccess.check(new ReadCodePermission(key))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }

    AbstractFormData formData = DomainRegistry.newFormData(BusinessStatusCodeFormData.class);
    SERVICES.getService(IBusinessStatusCodeBaseService.class).load(param, formData);
    return formData;
  }

  @Override
  public AbstractFormData store(AbstractFormData abstractFormData) throws ProcessingException {
    BusinessStatusCodeFormData formData = (BusinessStatusCodeFormData) abstractFormData;
    // Update access is checked against the uid carried in the submitted form data.
    if (!CoreAccess.check(new UpdateCodePermission(formData.getCodeUid()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }
    SERVICES.getService(IBusinessStatusCodeBaseService.class).store(formData);
    CODES.reloadCodeType(BusinessStatusCodeType.class);

    BusinessStatusCodeFormData newFormData = DomainRegistry.newFormData(BusinessStatusCodeFormData.class);
    newFormData.setCodeUid(formData.getCodeUid());
    return newFormData;
  }
}
