/*
 * Server entry points for the exchange rate form. Each one delegates to IExchangeRateBaseService
 * on a form data object created through the domain registry. prepareCreate and create check
 * CreateExchangeRatePermission for the current partition first and veto with a translated message
 * when it is missing. Load, store and getExchangeRate delegate directly.
 */
package com.drasavo.crm.server.core.configuration.currency;

import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.currency.CreateExchangeRatePermission;
import com.drasavo.crm.shared.core.configuration.currency.ExchangeRateFormData;
import com.drasavo.crm.shared.core.configuration.currency.ExchangeRateFormParam;
import com.drasavo.crm.shared.core.configuration.currency.IExchangeRateProcessService;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import java.math.BigDecimal;
import java.util.Date;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class ExchangeRateProcessService extends AbstractService implements IExchangeRateProcessService {

  @Override
  public AbstractFormData prepareCreate(ExchangeRateFormParam param) throws ProcessingException {
    // The check comes before the form data is created, so a denied caller receives no prefilled
    // data.
    if (!CoreAccess.check(new CreateExchangeRatePermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }
    AbstractFormData formData = DomainRegistry.newFormData(ExchangeRateFormData.class);
    SERVICES.getService(IExchangeRateBaseService.class).prepareCreate(param, formData);
    return formData;
  }

  @Override
  public AbstractFormData create(AbstractFormData formData0) throws ProcessingException {
    ExchangeRateFormData formData = (ExchangeRateFormData) formData0;
    if (!CoreAccess.check(new CreateExchangeRatePermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }
    SERVICES.getService(IExchangeRateBaseService.class).create(formData);
    // The caller gets back a new empty form data object, not the saved values.
    formData = DomainRegistry.newFormData(ExchangeRateFormData.class);
    return formData;
  }

  @Override
  public AbstractFormData load(ExchangeRateFormParam param) throws ProcessingException {
    AbstractFormData formData = DomainRegistry.newFormData(ExchangeRateFormData.class);
    SERVICES.getService(IExchangeRateBaseService.class).load(param, formData);
    return formData;
  }

  @Override
  public AbstractFormData store(AbstractFormData formData0) throws ProcessingException {
    SERVICES.getService(IExchangeRateBaseService.class).store(formData0);
    // As in create, a new empty form data object is returned after storing, not the stored data.
    AbstractFormData formData = DomainRegistry.newFormData(ExchangeRateFormData.class);
    return formData;
  }

  @Override
  public BigDecimal getExchangeRate(Uid currencyUid, Date exchangeDate) throws ProcessingException {
    return SERVICES.getService(IExchangeRateBaseService.class).getExchangeRate(currencyUid, exchangeDate);
  }

}
