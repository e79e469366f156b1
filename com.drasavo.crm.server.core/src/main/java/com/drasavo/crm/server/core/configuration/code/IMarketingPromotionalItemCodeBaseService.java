/*
 * Declares the server service for marketing promotional item code forms. prepareCreate and load
 * take a MarketingPromotionalItemCodeFormParam with the form data to fill, while create and store
 * take only form data. All four methods can throw ProcessingException.
 */
package com.drasavo.crm.server.core.configuration.code;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.configuration.code.MarketingPromotionalItemCodeFormParam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface IMarketingPromotionalItemCodeBaseService extends IServerService {

  public void prepareCreate(MarketingPromotionalItemCodeFormParam formParam, AbstractFormData formData) throws ProcessingException;

  public void create(AbstractFormData formData) throws ProcessingException;

  public void load(MarketingPromotionalItemCodeFormParam formParam, AbstractFormData formData) throws ProcessingException;

  public void store(AbstractFormData formData) throws ProcessingException;

}
