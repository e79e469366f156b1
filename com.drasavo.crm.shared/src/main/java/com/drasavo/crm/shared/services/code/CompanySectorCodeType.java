/*
 * Declares a code type that reports ID as its key and supplies a label and an icon id through the
 * two configured getters. It defines no inner code classes of its own, unlike several code types
 * in this package.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;

public class CompanySectorCodeType extends AbstractSqlCodeType {
  private static IScoutLogger logger = ScoutLogManager.getLogger(CompanySectorCodeType.class);

  private static final long serialVersionUID = 1L;
  public static final long ID = 71069l;

  @Override
  public Long getId() {
    return ID;
  }

  @Override
  public String getConfiguredText() {
    return Texts.get("Sector");
  }

  @Override
  public String getConfiguredIconId() {
    return "gear";
  }
}
