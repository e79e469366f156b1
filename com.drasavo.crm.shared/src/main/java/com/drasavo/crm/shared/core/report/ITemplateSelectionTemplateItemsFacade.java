/*
 * Adds a template selection item and returns it for the caller to fill.
 */
package com.drasavo.crm.shared.core.report;

public interface ITemplateSelectionTemplateItemsFacade {
  ITemplateSelectionTemplateItemFacade addItem();
}
