package com.drasavo.crm.shared.services.custom.cpm;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.IService;

public interface ICPMSvc extends IService {

  /**
   * Runs the processing for one eMessage id and reports success through the returned boolean.
   */
  boolean execute(Long emessageId) throws ProcessingException;

}
