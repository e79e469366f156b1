package com.drasavo.crm.shared.core.report;

public interface IAttachmentBarAttachmentItemFacade {
  void setContent(byte[] arg);

  void setName(String arg);

  void setSizeInKb(int arg);
}
