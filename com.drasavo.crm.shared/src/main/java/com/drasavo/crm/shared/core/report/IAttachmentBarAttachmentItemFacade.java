/*
 * Setters for one attachment item: its raw content bytes, a name and a size in kilobytes.
 */
package com.drasavo.crm.shared.core.report;

public interface IAttachmentBarAttachmentItemFacade {
  void setContent(byte[] content);

  void setName(String name);

  void setSizeInKb(int sizeInKb);
}
