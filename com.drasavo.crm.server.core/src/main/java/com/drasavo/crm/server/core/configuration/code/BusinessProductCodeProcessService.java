/*
 * Exposes business product code operations with permission checks in front of the base service.
 * Each method checks a permission first and throws a VetoException with a translated message when
 * access is denied, so nothing is read or written. The actual work goes to
 * IBusinessProductCodeBaseService. create and store reload the BusinessProductCodeType cache and
 * return fresh form data carrying only the code uid rather than the saved content.
 */
package com.drasavo.crm.server.core.configuration.code;

import com.drasavo.crm.shared.core.business.product.BusinessProductCodeFormData;
import com.drasavo.crm.shared.core.business.product.BusinessProductCodeFormParam;
import com.drasavo.crm.shared.core.business.product.BusinessProductCodeType;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.CreateCodePermission;
import com.drasavo.crm.shared.core.configuration.code.IBusinessProductCodeProcessService;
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

public class BusinessProductCodeProcessService extends AbstractService implements IBusinessProductCodeProcessService {

  public AbstractFormData prepareCreate(BusinessProductCodeFormParam param) throws ProcessingException {
    // Create permission is checked against the partition from the parameter here, while create
    // checks it against the owner field of the form data.
    if (!CoreAccess.check(new CreateCodePermission(param.getPartitionUid()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }
    AbstractFormData formData = DomainRegistry.newFormData(BusinessProductCodeFormData.class);
    SERVICES.getService(IBusinessProductCodeBaseService.class).prepareCreate(param, formData);
    return formData;
  }

  @Override
  public AbstractFormData create(AbstractFormData formData) throws ProcessingException {
    BusinessProductCodeFormData codeFormData = (BusinessProductCodeFormData) formData;
    // The owner value chosen in the form decides which create permission is checked.
    if (!CoreAccess.check(new CreateCodePermission(codeFormData.getOwner().getValue()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }

    SERVICES.getService(IBusinessProductCodeBaseService.class).create(codeFormData);
    CODES.reloadCodeType(BusinessProductCodeType.class);
    // Callers get back only the new code uid; the full data has to be loaded again if needed.
    BusinessProductCodeFormData newFormData = DomainRegistry.newFormData(BusinessProductCodeFormData.class);
    newFormData.setCodeUid(codeFormData.getCodeUid());
    return newFormData;
  }

  @Override
  public AbstractFormData load(BusinessProductCodeFormParam param) throws ProcessingException {
    // Read permission is checked against the requested code key before any data is loaded.
    Uid key = param.getKey();

    if (!CoreAccess.check(new ReadCodePermission(key))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }

    AbstractFormData formData = DomainRegistry.newFormData(BusinessProductCodeFormData.class);
    SERVICES.getService(IBusinessProductCodeBaseService.class).load(param, formData);

    return formData;

  }

  @Override
  public AbstractFormData store(AbstractFormData formData) throws ProcessingException {
    BusinessProductCodeFormData codeFormData = (BusinessProductCodeFormData) formData;
    // Update permission is checked against the code uid already on the form data.
    if (!CoreAccess.check(new UpdateCodePermission(codeFormData.getCodeUid()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }
    SERVICES.getService(IBusinessProductCodeBaseService.class).store(codeFormData);
    // The base store does not reload the code type, so this is the only reload after an update.
    CODES.reloadCodeType(BusinessProductCodeType.class);
    BusinessProductCodeFormData newFormData = DomainRegistry.newFormData(BusinessProductCodeFormData.class);
    newFormData.setCodeUid(codeFormData.getCodeUid());
    return newFormData;
  }
}
