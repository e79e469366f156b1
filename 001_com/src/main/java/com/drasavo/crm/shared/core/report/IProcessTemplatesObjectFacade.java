package com.drasavo.crm.shared.core.report;

public interface IProcessTemplatesObjectFacade {

  Object getTextblockSharingTemplateItems();

  Object getTemplateSharingTemplateItems();
}
