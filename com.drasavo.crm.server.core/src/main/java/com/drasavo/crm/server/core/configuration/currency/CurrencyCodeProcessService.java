/*
 * Permission gate for currency codes that delegates the data work to ICurrencyCodeBaseService.
 * After create and store it reloads CurrencyCodeType, since the base service suppresses the reload
 * so that the cache is refreshed only once the currency rows are written. Both create and store
 * return new form data carrying only the code uid.
 */
package com.drasavo.crm.server.core.configuration.currency;

import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.CreateCodePermission;
import com.drasavo.crm.shared.core.configuration.code.CurrencyCodeFormData;
import com.drasavo.crm.shared.core.configuration.code.CurrencyCodeFormParam;
import com.drasavo.crm.shared.core.configuration.code.ICurrencyCodeProcessService;
import com.drasavo.crm.shared.core.configuration.code.ReadCodePermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.code.UpdateCodePermission;
import com.drasavo.crm.shared.core.configuration.currency.CurrencyCodeType;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class CurrencyCodeProcessService extends AbstractService implements ICurrencyCodeProcessService {

  public AbstractFormData prepareCreate(CurrencyCodeFormParam data) throws ProcessingException {
    // The create permission is checked against the partition uid carried by the form parameter.
    if (!CoreAccess.check(new CreateCodePermission(data.getPartitionUid()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }

    AbstractFormData formData = DomainRegistry.newFormData(CurrencyCodeFormData.class);
    SERVICES.getService(ICurrencyCodeBaseService.class).prepareCreate(data, formData);
    return formData;
  }

  @Override
  public AbstractFormData create(AbstractFormData formData) throws ProcessingException {
    CurrencyCodeFormData fd = (CurrencyCodeFormData) formData;

    // For an actual create, the permission is checked against the owner chosen in the form rather
    // than the current partition.
    if (!CoreAccess.check(new CreateCodePermission(fd.getOwner().getValue()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }
    SERVICES.getService(ICurrencyCodeBaseService.class).create(fd);
    // Reloading here, after the base service has written the code and rate rows, makes the new
    // currency visible in the code type.
    CODES.reloadCodeType(CurrencyCodeType.class);
    CurrencyCodeFormData f = DomainRegistry.newFormData(CurrencyCodeFormData.class);
    // Only the uid is copied back, which is enough for the caller to load the saved currency
    // again.
    f.setCodeUid(fd.getCodeUid());

    return f;
  }

  @Override
  public AbstractFormData load(CurrencyCodeFormParam data) throws ProcessingException {
    Uid uid = data.getKey();
    // Read access is checked against the specific code uid being loaded.
    if (!CoreAccess.check(new ReadCodePermission(uid))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }
    CurrencyCodeFormData formData = DomainRegistry.newFormData(CurrencyCodeFormData.class);
    SERVICES.getService(ICurrencyCodeBaseService.class).load(data, formData);
    return formData;
  }

  @Override
  public AbstractFormData store(AbstractFormData formData) throws ProcessingException {
    CurrencyCodeFormData fd = (CurrencyCodeFormData) formData;

    // Update rights are checked against the code uid held in the submitted form.
    if (!CoreAccess.check(new UpdateCodePermission(fd.getCodeUid()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }
    SERVICES.getService(ICurrencyCodeBaseService.class).store(fd);
    // The reload makes the changed shortcut and other code fields visible in the code type.
    CODES.reloadCodeType(CurrencyCodeType.class);
    CurrencyCodeFormData f = DomainRegistry.newFormData(CurrencyCodeFormData.class);
    f.setCodeUid(fd.getCodeUid());

    return f;
  }
}
