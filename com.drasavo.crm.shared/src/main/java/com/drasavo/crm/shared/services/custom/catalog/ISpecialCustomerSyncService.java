/*
 * Declares a sync run plus clearing of log entries, either chosen by their numbers through varargs
 * or all at once.
 */
package com.drasavo.crm.shared.services.custom.catalog;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ISpecialCustomerSyncService extends IService {

  void sync() throws ProcessingException;

  void clearLog(Long... specialCustomerLogNrs) throws ProcessingException;

  void clearLogAll() throws ProcessingException;

}
