/*
 * Service contract for the bank connection form lifecycle: prepareCreate and load start from a
 * BankConnectionFormParam, and create and store take form data and return form data. remove
 * accepts any number of keys and returns an int.
 */
package com.drasavo.crm.shared.core.bankconnection;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

public interface IBankConnectionProcessService extends IService {
  AbstractFormData prepareCreate(BankConnectionFormParam param) throws ProcessingException;

  AbstractFormData create(AbstractFormData inputFormData) throws ProcessingException;

  AbstractFormData load(BankConnectionFormParam param) throws ProcessingException;

  AbstractFormData store(AbstractFormData inputFormData) throws ProcessingException;

  int remove(BankConnectionKey... bankConnectionKeys) throws ProcessingException;

  /**
   * How a bank connection is identified.
   */
  enum BankConnectionType {
    SWIFT_BIC, BANK_CODE
  }
}
