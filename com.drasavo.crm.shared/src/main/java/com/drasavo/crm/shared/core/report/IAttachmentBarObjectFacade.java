/*
 * Gives access to the attachment item collection, through which items are added.
 */
package com.drasavo.crm.shared.core.report;

public interface IAttachmentBarObjectFacade {
  IAttachmentBarAttachmentItemsFacade getAttachementItems();
}
