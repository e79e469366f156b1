/*
 * Template code object contract. It has three clear operations, for reference, textblock bar and
 * template bar items, a process Uid setter typed as Object, and three sharing item collections for
 * textblocks, textblock templates and appendices.
 */
package com.drasavo.crm.shared.core.report;

public interface ITemplateCodeObjectFacade {
  void clearTemplateReferenceItems();

  void clearDocumentTextblockBarTemplateItems();

  void clearDocumentTemplateBarTemplateItems();

  void setProcessUid(Object processUid);

  ITemplateSharingTemplateItemsFacade getTextblockSharingTemplateItems();

  ITemplateSharingTemplateItemsFacade getTextblockTemplateSharingTemplateItems();

  ITemplateSharingTemplateItemsFacade getAppendixSharingTemplateItems();
}
