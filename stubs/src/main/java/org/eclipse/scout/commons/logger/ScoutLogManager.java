// Stand-in for the framework class org.eclipse.scout.commons.logger.ScoutLogManager (no registry serves it);
// only the members callers use. Loggers write through java.util.logging.
package org.eclipse.scout.commons.logger;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.eclipse.scout.commons.exception.ProcessingException;

/**
 * Hands out loggers that write through java.util.logging. A global level (0 = off, 1 = error, 2 = warning,
 * 3 = info, 4 = debug, 5 = trace) can override the configured levels, and the entries can be recorded to a file.
 */
public final class ScoutLogManager {
  private static final Object s_lock = new Object();
  private static volatile Integer s_globalLevel;
  private static File s_recordingFile;
  private static Writer s_recordingWriter;

  private ScoutLogManager() {
  }

  public static IScoutLogger getLogger(Class<?> clazz) {
    return new JulLogger(Logger.getLogger(clazz.getName()));
  }

  /**
   * Sets the level all loggers use (0 = off ... 5 = trace); null returns to the configured levels.
   */
  public static void setGlobalLogLevel(Integer level) {
    s_globalLevel = level;
  }

  /**
   * Starts copying every written entry to a new temporary file.
   */
  public static void startRecording() throws ProcessingException {
    synchronized (s_lock) {
      closeRecording();
      try {
        s_recordingFile = File.createTempFile("log-recording", ".log");
        s_recordingWriter = new FileWriter(s_recordingFile, true);
      }
      catch (IOException e) {
        s_recordingFile = null;
        throw new ProcessingException("cannot start log recording", e);
      }
    }
  }

  /**
   * Stops the recording and returns its file, or null if none was running.
   */
  public static File stopRecording() {
    synchronized (s_lock) {
      File f = s_recordingFile;
      closeRecording();
      return f;
    }
  }

  private static void closeRecording() {
    if (s_recordingWriter != null) {
      try {
        s_recordingWriter.close();
      }
      catch (IOException e) {
        // the file stays as far as it was written
      }
    }
    s_recordingWriter = null;
    s_recordingFile = null;
  }

  private static void record(String loggerName, Level level, String message, Throwable t) {
    synchronized (s_lock) {
      if (s_recordingWriter == null) {
        return;
      }
      PrintWriter out = new PrintWriter(s_recordingWriter);
      out.println(new Date() + " " + level + " " + loggerName + " " + (message == null ? "" : message));
      if (t != null) {
        t.printStackTrace(out);
      }
      out.flush();
    }
  }

  private static Level toJulLevel(int level) {
    switch (level) {
      case IScoutLogger.LEVEL_FATAL:
      case IScoutLogger.LEVEL_ERROR:
        return Level.SEVERE;
      case IScoutLogger.LEVEL_WARN:
        return Level.WARNING;
      case IScoutLogger.LEVEL_INFO:
        return Level.INFO;
      case IScoutLogger.LEVEL_DEBUG:
        return Level.FINE;
      default:
        return Level.FINEST;
    }
  }

  private static final class JulLogger implements IScoutLogger {
    private final Logger m_logger;

    private JulLogger(Logger logger) {
      m_logger = logger;
    }

    private boolean isLoggable(int level) {
      Integer global = s_globalLevel;
      if (global != null) {
        // the global scale has 0 = off, 1 = error ... 5 = trace
        return global.intValue() > 0 && level <= global.intValue();
      }
      return m_logger.isLoggable(toJulLevel(level));
    }

    @Override
    public int getLevel() {
      for (int level = LEVEL_TRACE; level > LEVEL_FATAL; level--) {
        if (isLoggable(level)) {
          return level;
        }
      }
      return LEVEL_FATAL;
    }

    @Override
    public boolean isLogDebug() {
      return isLoggable(LEVEL_DEBUG);
    }

    @Override
    public boolean isLogInfo() {
      return isLoggable(LEVEL_INFO);
    }

    @Override
    public boolean isLogWarning() {
      return isLoggable(LEVEL_WARN);
    }

    @Override
    public boolean isLogError() {
      return isLoggable(LEVEL_ERROR);
    }

    @Override
    public boolean isLogFatal() {
      return isLoggable(LEVEL_FATAL);
    }

    @Override
    public void log(int level, String message, Throwable t) {
      log(null, level, message, t);
    }

    @Override
    public void log(Class wrapperClass, int level, String message, Throwable t) {
      if (!isLoggable(level)) {
        return;
      }
      Level julLevel = toJulLevel(level);
      if (message == null && t != null) {
        message = t.toString();
      }
      LogRecord r = new LogRecord(julLevel, message);
      r.setLoggerName(m_logger.getName());
      r.setSourceClassName(wrapperClass != null ? wrapperClass.getName() : m_logger.getName());
      r.setThrown(t);
      if (s_globalLevel != null && !m_logger.isLoggable(julLevel)) {
        // the global level asks for more than the configuration lets through: write it at INFO
        r.setLevel(Level.INFO);
      }
      m_logger.log(r);
      record(m_logger.getName(), julLevel, message, t);
    }

    @Override
    public void debug(String message) {
      log(LEVEL_DEBUG, message, null);
    }

    @Override
    public void debug(String message, Throwable t) {
      log(LEVEL_DEBUG, message, t);
    }

    @Override
    public void debug(Throwable t) {
      log(LEVEL_DEBUG, null, t);
    }

    @Override
    public void info(String message) {
      log(LEVEL_INFO, message, null);
    }

    @Override
    public void info(String message, Throwable t) {
      log(LEVEL_INFO, message, t);
    }

    @Override
    public void warn(String message) {
      log(LEVEL_WARN, message, null);
    }

    @Override
    public void warn(String message, Throwable t) {
      log(LEVEL_WARN, message, t);
    }

    @Override
    public void warn(Throwable t) {
      log(LEVEL_WARN, null, t);
    }

    @Override
    public void error(String message) {
      log(LEVEL_ERROR, message, null);
    }

    @Override
    public void error(String message, Throwable t) {
      log(LEVEL_ERROR, message, t);
    }

    @Override
    public void error(Throwable t) {
      log(LEVEL_ERROR, null, t);
    }
  }
}
