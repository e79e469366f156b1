package com.drasavo.crm.shared.services.process;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.IService;

/**
 * Returns the code of the serialization report.
 */
public interface ISerializationReportProcessService extends IService {

  String getCode() throws ProcessingException;

}
