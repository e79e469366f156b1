/*
 * Declares a named Java permission for reading the error log. BasicPermission grants it when a
 * held permission's name matches "ReadErrorLog" exactly or through a trailing wildcard.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;

import java.security.BasicPermission;

public class ReadErrorLogPermission extends BasicPermission {
  private static IScoutLogger logger = ScoutLogManager.getLogger(ReadErrorLogPermission.class);

  private static final long serialVersionUID = 1L;

  public ReadErrorLogPermission() {
    super("ReadErrorLog");
  }
}
