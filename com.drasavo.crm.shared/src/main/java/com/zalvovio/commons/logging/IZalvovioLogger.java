package com.zalvovio.commons.logging;

/**
 * Logger of the zalvovio extension code.
 */
public interface IZalvovioLogger {

  /**
   * Logs the message at error level together with the throwable.
   */
  void logError(String message, Throwable t);

  /**
   * Logs the message made by {@link String#format(String, Object...)} from the format and arguments.
   */
  void logError(String format, Object... args);
}
