/*
 * Declares a Scout service with four calls for eDoks handling that return nothing: process,
 * reconcileLogs, uploadTif, and regenerate for given document numbers.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IEDoksProcessService extends IService {

  void process() throws ProcessingException;

  void reconcileLogs() throws ProcessingException;

  void regenerate(Long[] documentNrs) throws ProcessingException;

  void uploadTif() throws ProcessingException;

}
