/*
 * Declares one call that takes no arguments and returns a String code, possibly throwing
 * ProcessingException.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ISerializationReportProcessService extends IService {

  String getCode() throws ProcessingException;

}
