package com.drasavo.crm.shared.core.report;

public interface ITemplateSharingTemplateItemsFacade {
  ITemplateSharingTemplateItemFacade addItem();

  Object getItems();

  void removeItem(ITemplateSharingTemplateItemFacade iTemplateSharingTemplateItemFacade);
}
