/*
 * Declares a service with paired blacklist and whitelist operations for persons: entries are
 * created from a PersonConsolidationOverrideListFormData and removed by a pair of person numbers.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IPersonConsolidationOverrideListProcessService extends IService {

  void createInBlacklist(PersonConsolidationOverrideListFormData formData) throws ProcessingException;

  void createInWhitelist(PersonConsolidationOverrideListFormData formData) throws ProcessingException;

  /**
   * Removal takes both person numbers as primitive longs, so neither can be null, while creation
   * receives a whole form data object.
   */
  void removeFromBlacklist(long personNr, long overridePersonNr) throws ProcessingException;

  void removeFromWhitelist(long personNr, long overridePersonNr) throws ProcessingException;
}
