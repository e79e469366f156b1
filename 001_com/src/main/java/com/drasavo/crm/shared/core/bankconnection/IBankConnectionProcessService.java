package com.drasavo.crm.shared.core.bankconnection;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

public interface IBankConnectionProcessService extends IService {
  AbstractFormData create(AbstractFormData inputFormData) throws ProcessingException;

  /**
   * How a bank connection is identified.
   */
  enum BankConnectionType {
    SWIFT_BIC, BANK_CODE
  }
}
