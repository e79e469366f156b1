/*
 * Remote logging operations: start logging at a given level across the system, stop it and get the
 * collected log back as a file, and mail a protocol with optional client log, server log and
 * screenshot attachments.
 */
package com.drasavo.crm.shared.core.common.exception;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;
import org.eclipse.scout.service.IService;

/**
 * Service of the logging (implemented by LoggingService).
 */
public interface ILoggingService extends IService {
  void startGlobalLogging(int logLevel) throws ProcessingException;

  RemoteFile stopGlobalLogging() throws ProcessingException;

  /**
   * Each attachment comes as its content bytes plus the file extension that goes with it.
   */
  void sendProtocol(String subject, String message, byte[] clientLogContent, String clientLogFileExtension, byte[] serverLogContent, String serverLogFileExtension, byte[] screenshotContent, String screenshotFileExtension) throws ProcessingException;
}
