/*
 * Code type extending AbstractSqlCodeType with id 700402 and icon gear. Its label uses the Texts
 * key Interest, not a key matching the class name.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;

public class ChooseReasonCodeType extends AbstractSqlCodeType {
  private static IScoutLogger logger = ScoutLogManager.getLogger(ChooseReasonCodeType.class);
  private static final long serialVersionUID = 1L;
  public static final long ID = 700402L;

  @Override
  public Long getId() {
    return ID;
  }

  @Override
  public String getConfiguredText() {
    return Texts.get("Interest");
  }

  @Override
  public String getConfiguredIconId() {
    return "gear";
  }

  /**
   * Together with getConfiguredIsHierarchy returning true, this allows codes to nest, but only two
   * levels deep: a top code and its children.
   */
  public int getConfiguredMaxLevel() {
    return 2;
  }

  public boolean getConfiguredIsHierarchy() {
    return true;
  }
}
