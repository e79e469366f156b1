/*
 * Exposes the template item collection of a template bar object.
 */
package com.drasavo.crm.shared.core.report;

public interface ITemplateBarObjectFacade {
  ITemplateBarTemplateItemsFacade getTemplateItems();
}
