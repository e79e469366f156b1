package com.drasavo.crm.shared.core.business.role;

/**
 * The category ratings of a business role.
 */
public interface IBusinessRoleRatingItemsFacade {

  /**
   * Adds one item to the ratings and returns it, so the caller fills it in through its setters.
   */
  IBusinessRoleRatingItemFacade addItem();
}
