package com.drasavo.crm.shared.core.business.role;

import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * One company category rating of a business role.
 */
public interface IBusinessRoleRatingItemFacade {

  /**
   * Identifies the company category being rated; set on an item returned by addItem.
   */
  void setCategoryUid(Uid categoryUid);

  /**
   * The rating given to that category.
   */
  void setRatingUid(Uid ratingUid);
}
