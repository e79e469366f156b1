/*
 * Named permission for reading AllgemeineParameter data; it holds no id, so the check is a pure
 * name match by BasicPermission with no database lookup.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;

import java.security.BasicPermission;

public class ReadAllgemeineParameterPermission extends BasicPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(ReadAllgemeineParameterPermission.class);
  private static final long serialVersionUID = 1L;

  public ReadAllgemeineParameterPermission() {
    super("ReadAllgemeineParameter");
  }
}
