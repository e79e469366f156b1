/*
 * Template item collection that can be cleared, appended to with a new item, or read as an array.
 */
package com.drasavo.crm.shared.core.report;

public interface ITemplateBarTemplateItemsFacade {
  void clearItems();

  ITemplateBarTemplateItemFacade addItem();

  ITemplateBarTemplateItemFacade[] getItems();
}
