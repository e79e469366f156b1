package com.drasavo.crm.shared.services.process;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.IService;

public interface IMobileCardsProcessService extends IService {
  
  /**
   * Takes a primitive long case number and returns a single String.
   */
  String getMsidsn(long caseNr) throws ProcessingException;
  
}
