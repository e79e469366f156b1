package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;

/**
 * Codes loaded from ORS_UC rows of type 75913 through AbstractSqlCodeType, with a name taken from
 * Texts and an icon of its own.
 */
public class AdditionalInformationForPersonCodeType extends AbstractSqlCodeType {
  private static IScoutLogger logger = ScoutLogManager.getLogger(AdditionalInformationForPersonCodeType.class);
  private static final long serialVersionUID = 1L;
  public static final long ID = 75913;

  @Override
  public Long getId() {
    return ID;
  }

  /**
   * The company, project and user types use the same "AdditionalInformation" key, so this label
   * does not tell them apart; the type id does.
   */
  @Override
  public String getConfiguredText() {
    return Texts.get("AdditionalInformation");
  }

  /**
   * This overrides the parent's "gear" icon with "gears".
   */
  @Override
  public String getConfiguredIconId() {
    return "gears";
  }
}
