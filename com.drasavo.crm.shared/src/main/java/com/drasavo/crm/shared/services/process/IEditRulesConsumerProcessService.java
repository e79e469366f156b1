/*
 * Declares a Scout service with a single init call that takes no input and returns nothing.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

/**
 * Initialize for EditRules elaboration
 */
public interface IEditRulesConsumerProcessService extends IService {
  void init() throws ProcessingException;
}
