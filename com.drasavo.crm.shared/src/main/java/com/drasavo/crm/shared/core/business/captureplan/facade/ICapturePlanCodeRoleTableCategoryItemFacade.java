package com.drasavo.crm.shared.core.business.captureplan.facade;

import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * One category of a capture plan role with the ratings chosen for it.
 */
public interface ICapturePlanCodeRoleTableCategoryItemFacade {

  Uid getCategory();

  void setCategory(Uid categoryUid);

  /**
   * An array, so one category can carry several ratings.
   */
  Uid[] getRating();

  void setRating(Uid[] rating);

  /**
   * Boolean rather than boolean, so it may also be null.
   */
  Boolean getChecked();

  void setChecked(Boolean checked);
}
