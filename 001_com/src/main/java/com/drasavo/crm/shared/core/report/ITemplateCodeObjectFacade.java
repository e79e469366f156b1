package com.drasavo.crm.shared.core.report;

public interface ITemplateCodeObjectFacade {
  void clearTemplateReferenceItems();

  void clearDocumentTextblockBarTemplateItems();

  void clearDocumentTemplateBarTemplateItems();

  void setProcessUid(Object arg);

  Object getTextblockSharingTemplateItems();

  Object getTextblockTemplateSharingTemplateItems();

  Object getAppendixSharingTemplateItems();
}
