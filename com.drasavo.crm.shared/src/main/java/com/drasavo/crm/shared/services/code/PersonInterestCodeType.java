/*
 * Declares the interest code type with its ID, the label key "Interest" and the "gear" icon. It
 * defines no nested codes in this class and reports itself as hierarchical with at most two
 * levels.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;

public class PersonInterestCodeType extends AbstractSqlCodeType {

  private static IScoutLogger logger = ScoutLogManager.getLogger(PersonInterestCodeType.class);
  private static final long serialVersionUID = 1L;
  public static final long ID = 71081;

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
  
  public boolean getConfiguredIsHierarchy() {
      return true;
  }
  
  public int getConfiguredMaxLevel() {
      return 2;
  }
}
