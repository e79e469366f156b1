/*
 * Two ways to add an attachment item, each returning an item facade that the caller fills through
 * its setters.
 */
package com.drasavo.crm.shared.core.report;

public interface IAttachmentBarAttachmentItemsFacade {
  IAttachmentBarAttachmentItemFacade addItemNonChanged();

  IAttachmentBarAttachmentItemFacade addItem();
}
