/*
 * Writes web service messages to a java.util.logging logger that starts switched off. setLogging
 * toggles its level between ALL and OFF. setFileHandler swaps the file handler that receives the
 * output and flushes and closes the previous one. Logger.getLogger returns one shared logger per
 * name, so all instances share the level and handlers.
 */
package com.drasavo.crm.server.core.common.monitoring;

import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;

public class WebserviceLogger {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(WebserviceLogger.class);

  private Logger m_logger;
  private FileHandler m_installedFileHandler;

  public WebserviceLogger() {
    try {
      m_logger = Logger.getLogger(WebserviceLogger.class.getName());
      m_logger.setLevel(Level.OFF);
    }
    catch (SecurityException e) {
      LOG.error("webservice logger could not be initialized.", e);
    }
  }

  /**
   * Add a log information entry in the log file.
   */
  public void log(String logMessage) {
    log(logMessage, Level.INFO);
  }

  public void log(String logMessage, Level logLevel) {
    m_logger.log(logLevel, logMessage);
  }

  public synchronized FileHandler getFileHandler() {
    return m_installedFileHandler;
  }

  public synchronized void setFileHandler(FileHandler fileHandler) {
    // The new handler is attached before the old one is flushed, closed and removed; passing null
    // only detaches and closes the current handler.
    if (fileHandler != null) {
      m_logger.addHandler(fileHandler);
    }

    if (m_installedFileHandler != null) {
      //flush/close previous handler
      m_installedFileHandler.flush();
      m_installedFileHandler.close();

      m_logger.removeHandler(m_installedFileHandler);
    }
    m_installedFileHandler = fileHandler;
  }

  public boolean isLogging() {
    // Reports true only for level ALL, so a level set elsewhere, such as INFO, reads as not
    // logging.
    if (m_logger.getLevel() == Level.ALL) {
      return true;
    }

    return false;
  }

  public void setLogging(boolean isLogging) {
    if (isLogging) {
      m_logger.setLevel(Level.ALL);
    }
    else {
      m_logger.setLevel(Level.OFF);
    }
  }
}
