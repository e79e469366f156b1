// Stand-in for the framework interface org.eclipse.scout.commons.logger.IScoutLogger (no registry serves it);
// only the members callers use.
package org.eclipse.scout.commons.logger;

import java.text.MessageFormat;

/**
 * Logger of the project. Levels: 0 = fatal, 1 = error, 2 = warn, 3 = info, 4 = debug, 5 = trace; a logger
 * writes the entries whose level is at most its own level.
 */
public interface IScoutLogger {
  int LEVEL_FATAL = 0;
  int LEVEL_ERROR = 1;
  int LEVEL_WARN = 2;
  int LEVEL_INFO = 3;
  int LEVEL_DEBUG = 4;
  int LEVEL_TRACE = 5;

  int getLevel();

  boolean isLogDebug();

  boolean isLogInfo();

  boolean isLogWarning();

  boolean isLogError();

  boolean isLogFatal();

  void log(int level, String message, Throwable t);

  void log(Class wrapperClass, int level, String message, Throwable t);

  void debug(String message);

  void debug(String message, Throwable t);

  void debug(Throwable t);

  void info(String message);

  void info(String message, Throwable t);

  void warn(String message);

  void warn(String message, Throwable t);

  void warn(Throwable t);

  void error(String message);

  void error(String message, Throwable t);

  void error(Throwable t);

  default boolean isTraceEnabled() {
    return getLevel() >= LEVEL_TRACE;
  }

  default boolean isDebugEnabled() {
    return isLogDebug();
  }

  default boolean isWarnEnabled() {
    return isLogWarning();
  }

  default boolean isInfoEnabled() {
    return isLogInfo();
  }

  default void trace(String message) {
    log(LEVEL_TRACE, message, null);
  }

  /**
   * Logs at trace level; <code>{0}</code>, <code>{1}</code>... in the format are replaced by the arguments.
   */
  default void trace(String format, Object... args) {
    if (isTraceEnabled()) {
      log(LEVEL_TRACE, MessageFormat.format(format, args), null);
    }
  }

  /**
   * Logs at warn level; <code>{0}</code>, <code>{1}</code>... in the format are replaced by the arguments.
   */
  default void warn(String format, Object... args) {
    if (isLogWarning()) {
      log(LEVEL_WARN, MessageFormat.format(format, args), null);
    }
  }

  /**
   * Logs at info level; <code>{0}</code>, <code>{1}</code>... in the format are replaced by the arguments.
   */
  default void info(String format, Object... args) {
    if (isLogInfo()) {
      log(LEVEL_INFO, MessageFormat.format(format, args), null);
    }
  }
}
