package com.drasavo.crm.shared.core.advisor.facade;

/**
 * Exposes a group of advisor items as an array and lets callers remove one item.
 */
public interface IAdvisorItemsFacade {
  IAdvisorItemFacade[] getItems();

  void removeItem(IAdvisorItemFacade arg0);
}
