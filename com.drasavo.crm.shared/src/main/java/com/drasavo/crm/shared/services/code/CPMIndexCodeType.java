/*
 * Declares a code type with id 112077 and sets only its label and icon. It has no nested codes of
 * its own.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;

public class CPMIndexCodeType extends AbstractSqlCodeType {

  private static IScoutLogger logger = ScoutLogManager.getLogger(CPMIndexCodeType.class);

  private static final long serialVersionUID = 1L;

  /**
   * Public, so callers can name the type id as a constant. getId boxes it to Long.
   */
  public static final long ID = 112077L;

  @Override
  public Long getId() {
    return ID;
  }

  @Override
  public String getConfiguredText() {
    return Texts.get("CPMIndex");
  }

  @Override
  public String getConfiguredIconId() {
    return "gear";
  }
}
