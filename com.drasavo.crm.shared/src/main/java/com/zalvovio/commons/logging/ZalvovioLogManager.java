/*
 * Static factory that wraps the Scout logger of a class in an IZalvovioLogger; each call builds a
 * new wrapper around the logger that ScoutLogManager returns for that class.
 */
package com.zalvovio.commons.logging;

import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;

/**
 * Hands out {@link IZalvovioLogger}s that write to the project's logger of the class.
 */
public final class ZalvovioLogManager {

  private ZalvovioLogManager() {
  }

  public static IZalvovioLogger getLogger(Class<?> clazz) {
    final IScoutLogger logger = ScoutLogManager.getLogger(clazz);
    return new IZalvovioLogger() {
      @Override
      public void logError(String message, Throwable t) {
        logger.error(message, t);
      }

      @Override
      public void logError(String format, Object... args) {
        // Checked first so that String.format runs only when error logging is on; otherwise its
        // formatting cost is skipped.
        if (logger.isLogError()) {
          logger.error(String.format(format, args));
        }
      }
    };
  }
}
