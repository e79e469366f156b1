/*
 * Sharing item collection that supports adding an item, reading all items as an array and removing
 * a given item.
 */
package com.drasavo.crm.shared.core.report;

public interface ITemplateSharingTemplateItemsFacade {
  ITemplateSharingTemplateItemFacade addItem();

  ITemplateSharingTemplateItemFacade[] getItems();

  void removeItem(ITemplateSharingTemplateItemFacade iTemplateSharingTemplateItemFacade);
}
