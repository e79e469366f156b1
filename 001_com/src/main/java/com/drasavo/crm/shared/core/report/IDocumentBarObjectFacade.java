package com.drasavo.crm.shared.core.report;

import com.drasavo.crm.shared.core.configuration.code.Uid;
public interface IDocumentBarObjectFacade {
  void setBindData(BindData bindData);

  void setTemplateTypeUid(Uid uid);

  void setRecipientPersonName(String arg);

  void setSenderPersonName(String arg);

  void setRecipientCompanyName(String arg);

  void setSenderCompanyName(String arg);

  Object getReportDataMap();

  Object getDocumentDataMap();

  void setEntityName(String arg);
}
