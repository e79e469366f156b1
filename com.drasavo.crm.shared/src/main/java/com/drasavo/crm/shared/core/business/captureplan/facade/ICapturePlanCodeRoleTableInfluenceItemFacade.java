package com.drasavo.crm.shared.core.business.captureplan.facade;

import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * One influence of a capture plan role with the ratings chosen for it.
 */
public interface ICapturePlanCodeRoleTableInfluenceItemFacade {

  Uid getInfluence();

  void setInfluence(Uid influenceUid);

  /**
   * An array, so one influence can carry several ratings.
   */
  Uid[] getRating();

  void setRating(Uid[] rating);

  /**
   * Boolean rather than boolean, so it may also be null.
   */
  Boolean getChecked();

  void setChecked(Boolean checked);
}
