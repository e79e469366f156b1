/*
 * Exposes two template sharing item collections, one for textblocks and one for templates.
 */
package com.drasavo.crm.shared.core.report;

public interface IProcessTemplatesObjectFacade {

  ITemplateSharingTemplateItemsFacade getTextblockSharingTemplateItems();

  ITemplateSharingTemplateItemsFacade getTemplateSharingTemplateItems();
}
