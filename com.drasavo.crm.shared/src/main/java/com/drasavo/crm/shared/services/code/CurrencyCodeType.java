/*
 * Declares a code type that reports ID as its key and supplies a label ("Currency") and an icon id
 * through the configured getters. It defines no inner code classes of its own.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;

public class CurrencyCodeType extends AbstractSqlCodeType {
  private static IScoutLogger logger = ScoutLogManager.getLogger(CurrencyCodeType.class);

  private static final long serialVersionUID = 1L;

  public static final long ID = 71100l;

  @Override
  public Long getId() {
    return ID;
  }

  @Override
  public String getConfiguredText() {
    return Texts.get("Currency");
  }

  @Override
  public String getConfiguredIconId() {
    return "gear";
  }
}
