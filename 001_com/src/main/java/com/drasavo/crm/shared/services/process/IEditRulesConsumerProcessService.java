package com.drasavo.crm.shared.services.process;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.IService;

/**
 * Initialize for EditRules elaboration
 */
public interface IEditRulesConsumerProcessService extends IService {
  /**
   * Takes no arguments and returns nothing; errors are reported only as ProcessingException.
   */
  void init() throws ProcessingException;
}
