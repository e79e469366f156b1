package com.drasavo.crm.shared.core.bankconnection;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

public interface IBankConnectionProcessService extends IService {
  AbstractFormData create(AbstractFormData inputFormData) throws ProcessingException;

  public static class BankConnectionType {
  }
}
