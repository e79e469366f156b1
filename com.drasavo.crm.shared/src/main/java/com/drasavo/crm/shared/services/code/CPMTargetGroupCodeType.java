/*
 * Declares a code type with id 114075 and sets only its label and icon. It has no nested codes of
 * its own.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;

public class CPMTargetGroupCodeType extends AbstractSqlCodeType {

  private static IScoutLogger logger = ScoutLogManager.getLogger(CPMTargetGroupCodeType.class);

  private static final long serialVersionUID = 1L;

  /**
   * Public, so callers can name the type id as a constant. getId returns it boxed as Long.
   */
  public static final long ID = 114075L;

  @Override
  public Long getId() {
    return ID;
  }

  @Override
  public String getConfiguredText() {
    return Texts.get("CPMTargetGroup");
  }

  @Override
  public String getConfiguredIconId() {
    return "gear";
  }
}
