package com.drasavo.crm.shared.core.business.facade;

/**
 * The products of a business.
 */
public interface IBusinessProductItemsFacade {

  /**
   * Adds a new item and returns it to be filled. This facade offers no way to remove one.
   */
  IBusinessProductItemFacade addItem();
}
