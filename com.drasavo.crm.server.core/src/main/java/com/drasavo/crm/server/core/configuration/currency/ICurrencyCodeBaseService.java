/*
 * Declares server-side operations on currency code form data, extending IServerService; each of
 * its four methods takes an AbstractFormData and may throw ProcessingException.
 */
package com.drasavo.crm.server.core.configuration.currency;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.configuration.code.CurrencyCodeFormParam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface ICurrencyCodeBaseService extends IServerService {

  /**
   * Unlike create and store, prepareCreate and load also receive a CurrencyCodeFormParam alongside
   * the form data.
   */
  void prepareCreate(CurrencyCodeFormParam input, AbstractFormData in) throws ProcessingException;

  void create(AbstractFormData in) throws ProcessingException;

  void load(CurrencyCodeFormParam input, AbstractFormData in) throws ProcessingException;

  void store(AbstractFormData in) throws ProcessingException;
}
