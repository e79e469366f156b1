/*
 * Registers a SQL-backed code type with id 395123 for targeting person ratings, labelled by the
 * Texts key TargetingPersonRating and shown with the gear icon, with no nested codes.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;

//dropdown table for Targeting person Rating
public class TargetingPersonRatingCodeType extends AbstractSqlCodeType {
  private static IScoutLogger logger = ScoutLogManager.getLogger(TargetingPersonRatingCodeType.class);
  private static final long serialVersionUID = 1L;
  public static final long ID = 395123L;

  @Override
  public Long getId() {
    return ID;
  }

  @Override
  public String getConfiguredText() {
    return Texts.get("TargetingPersonRating");
  }

  @Override
  public String getConfiguredIconId() {
    return "gear";
  }
}
