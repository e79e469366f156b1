package com.drasavo.crm.shared.services.administrative.logging;

import org.eclipse.scout.service.IService;
import com.drasavo.crm.shared.data.model.logging.LoggerInfo;
import com.drasavo.crm.shared.data.model.logging.LoggingLevel;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

import java.util.List;

/**
 * Also acts as a lookup service, so lookup calls such as LoggingLevelLookupCall can resolve
 * against it.
 */
public interface ILoggingAdministrationService extends IService, ILookupService {

  /**
   * Get ls of {@link LoggerInfo} for all loggers
   * 
   * @return {@link List} of {@link LoggerInfo}
   */
  List<LoggerInfo> getAllLoggersInfo();

  /**
   * Set logging level of given logger
   * 
   * @param loggerName
   * @param loggingLevel
   */
  boolean setLoggerLoggingLevel(String loggerName, LoggingLevel loggingLevel);
}
