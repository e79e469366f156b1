/*
 * Checks the caller's permissions for each promotional-item code operation and then hands the form
 * data to IMarketingPromotionalItemCodeBaseService, which does the actual reading and writing. A
 * failed check throws a VetoException with a translated message before any data is read or
 * written. prepareCreate and load build a fresh form data object through DomainRegistry and fill
 * it, while create and store work on the caller's object and return that same instance.
 */
package com.drasavo.crm.server.core.configuration.code;

import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.CreateCodePermission;
import com.drasavo.crm.shared.core.configuration.code.IMarketingPromotionalItemCodeProcessService;
import com.drasavo.crm.shared.core.configuration.code.MarketingPromotionalItemCodeFormData;
import com.drasavo.crm.shared.core.configuration.code.MarketingPromotionalItemCodeFormParam;
import com.drasavo.crm.shared.core.configuration.code.ReadCodePermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.code.UpdateCodePermission;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class MarketingPromotionalItemCodeProcessService extends AbstractService implements IMarketingPromotionalItemCodeProcessService {

  public AbstractFormData prepareCreate(MarketingPromotionalItemCodeFormParam param) throws ProcessingException {
    // Create permission is checked against the partition uid from the param; copying from an
    // existing key additionally needs read permission on that key.
    if (!CoreAccess.check(new CreateCodePermission(param.getPartitionUid()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }
    if (param.getKey() != null && !CoreAccess.check(new ReadCodePermission(param.getKey()))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }
    MarketingPromotionalItemCodeFormData formData = DomainRegistry.newFormData(MarketingPromotionalItemCodeFormData.class);
    // With a key set, the base service fills this object by loading the source code and clearing
    // its uids; without one, it gets a blank prepared code.
    SERVICES.getService(IMarketingPromotionalItemCodeBaseService.class).prepareCreate(param, formData);
    return formData;
  }

  @Override
  public AbstractFormData create(AbstractFormData formData) throws ProcessingException {
    MarketingPromotionalItemCodeFormData typeSpecificFormData = (MarketingPromotionalItemCodeFormData) formData;
    // Unlike prepareCreate, create checks the permission against the owner field of the submitted
    // form data, so the owner value decides where creation is allowed.
    if (!CoreAccess.check(new CreateCodePermission(typeSpecificFormData.getOwner().getValue()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }

    SERVICES.getService(IMarketingPromotionalItemCodeBaseService.class).create(typeSpecificFormData);
    // The same instance is returned, holding whatever the base service set on it during create.
    return formData;
  }

  @Override
  public AbstractFormData load(MarketingPromotionalItemCodeFormParam param) throws ProcessingException {
    Uid key = param.getKey();
    // Read permission is checked per code key before any data is loaded.
    if (!CoreAccess.check(new ReadCodePermission(key))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }
    MarketingPromotionalItemCodeFormData formData = DomainRegistry.newFormData(MarketingPromotionalItemCodeFormData.class);
    SERVICES.getService(IMarketingPromotionalItemCodeBaseService.class).load(param, formData);
    return formData;
  }

  @Override
  public AbstractFormData store(AbstractFormData formData) throws ProcessingException {
    MarketingPromotionalItemCodeFormData typeSpecificFormData = (MarketingPromotionalItemCodeFormData) formData;
    // Update permission is checked against the code uid carried in the submitted form data, with a
    // different veto message than create.
    if (!CoreAccess.check(new UpdateCodePermission((typeSpecificFormData.getCodeUid())))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    SERVICES.getService(IMarketingPromotionalItemCodeBaseService.class).store(typeSpecificFormData);
    return formData;
  }
}
