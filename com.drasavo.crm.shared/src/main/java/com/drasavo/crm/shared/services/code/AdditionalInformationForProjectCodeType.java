package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;

/**
 * Codes loaded from ORS_UC rows of type 85699 through AbstractSqlCodeType, with a name taken from
 * Texts and an icon of its own.
 */
public class AdditionalInformationForProjectCodeType extends AbstractSqlCodeType {
  private static IScoutLogger logger = ScoutLogManager.getLogger(AdditionalInformationForProjectCodeType.class);
  private static final long serialVersionUID = 1L;
  public static final long ID = 85699;

  @Override
  public Long getId() {
    return ID;
  }

  /**
   * The "AdditionalInformation" label is identical to the one on the company, person and user
   * types, and only the type id differs between them.
   */
  @Override
  public String getConfiguredText() {
    return Texts.get("AdditionalInformation");
  }

  /**
   * "gears" is returned here instead of the parent's "gear".
   */
  @Override
  public String getConfiguredIconId() {
    return "gears";
  }
}
