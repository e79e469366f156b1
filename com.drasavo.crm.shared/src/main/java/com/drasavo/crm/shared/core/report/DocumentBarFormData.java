/*
 * Form data of a document bar: bind data, template type and the names of the entity, recipient and
 * sender, plus a list of templates and a list of documents for each DocumentEnum section. The
 * constructor fills both maps with an empty list for every section, so a lookup by section never
 * returns null and callers add to the returned lists directly.
 */
package com.drasavo.crm.shared.core.report;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class DocumentBarFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
  private BindData m_bindData;

  public void setBindData(BindData bindData) {
    m_bindData = bindData;
  }

  private Uid m_templateTypeUid;

  public void setTemplateTypeUid(Uid templateTypeUid) {
    m_templateTypeUid = templateTypeUid;
  }

  private String m_entityName;

  public void setEntityName(String entityName) {
    m_entityName = entityName;
  }

  private String m_recipientPersonName;

  public void setRecipientPersonName(String recipientPersonName) {
    m_recipientPersonName = recipientPersonName;
  }

  private String m_senderPersonName;

  public void setSenderPersonName(String senderPersonName) {
    m_senderPersonName = senderPersonName;
  }

  private String m_recipientCompanyName;

  public void setRecipientCompanyName(String recipientCompanyName) {
    m_recipientCompanyName = recipientCompanyName;
  }

  private String m_senderCompanyName;

  public void setSenderCompanyName(String senderCompanyName) {
    m_senderCompanyName = senderCompanyName;
  }

  /**
   * the templates and the documents of the bar per section, each with its (first empty) list
   */
  private final Map<DocumentEnum, List<ReportData>> m_reportDataMap = new EnumMap<DocumentEnum, List<ReportData>>(DocumentEnum.class);
  /**
   * Same layout as the template map: one list per section, created once and never replaced.
   */
  private final Map<DocumentEnum, List<DocumentData>> m_documentDataMap = new EnumMap<DocumentEnum, List<DocumentData>>(DocumentEnum.class);

  /**
   * Loops over all DocumentEnum values, so a section added to the enum gets its two lists with no
   * change here.
   */
  public DocumentBarFormData() {
    for (DocumentEnum section : DocumentEnum.values()) {
      m_reportDataMap.put(section, new ArrayList<ReportData>());
      m_documentDataMap.put(section, new ArrayList<DocumentData>());
    }
  }

  /**
   * Returns the live map, not a copy, so changes made through it modify this form data.
   */
  public Map<DocumentEnum, List<ReportData>> getReportDataMap() {
    return m_reportDataMap;
  }

  public Map<DocumentEnum, List<DocumentData>> getDocumentDataMap() {
    return m_documentDataMap;
  }
}
