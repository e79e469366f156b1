/*
 * Fills an object with bind data, a template type Uid, the sender and recipient person and company
 * names and an entity name. It also exposes two maps keyed by DocumentEnum, one holding ReportData
 * lists and one holding DocumentData lists.
 */
package com.drasavo.crm.shared.core.report;

import java.util.Map;
import java.util.List;
import com.drasavo.crm.shared.core.configuration.code.Uid;
public interface IDocumentBarObjectFacade {
  void setBindData(BindData bindData);

  void setTemplateTypeUid(Uid templateTypeUid);

  void setRecipientPersonName(String recipientPersonName);

  void setSenderPersonName(String senderPersonName);

  void setRecipientCompanyName(String recipientCompanyName);

  void setSenderCompanyName(String senderCompanyName);

  Map<DocumentEnum, List<ReportData>> getReportDataMap();

  Map<DocumentEnum, List<DocumentData>> getDocumentDataMap();

  void setEntityName(String entityName);
}
