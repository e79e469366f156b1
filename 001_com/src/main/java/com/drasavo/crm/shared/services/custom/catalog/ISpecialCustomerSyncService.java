package com.drasavo.crm.shared.services.custom.catalog;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.IService;

public interface ISpecialCustomerSyncService extends IService {

  void sync() throws ProcessingException;

  /**
   * Varargs, so one call can clear several log entries; clearLogAll clears every entry.
   */
  void clearLog(Long... specialCustomerLogNrs) throws ProcessingException;

  void clearLogAll() throws ProcessingException;

}
