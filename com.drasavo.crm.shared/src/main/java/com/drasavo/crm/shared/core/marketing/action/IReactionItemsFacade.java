/*
 * addExistingItem returns an item facade, and getItems returns the items as an array.
 */
package com.drasavo.crm.shared.core.marketing.action;

public interface IReactionItemsFacade {
  IReactionItemFacade addExistingItem();

  IReactionItemFacade[] getItems();
}
