/*
 * Serializable description of one custom table as a whole: its uid, the XML of its search form, a
 * flag for whether a search is required, the key descriptor used for reports, and the descriptors
 * of its columns.
 */
package com.drasavo.crm.shared.core.configuration.customtable;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.customcolumn.GlobalCustomColumnDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import java.io.Serializable;

/**
 * Global custom table descriptor.
 */
public class GlobalCustomTableDescriptor implements Serializable {
  private static final long serialVersionUID = 1L;
  private String m_searchFormXml;
  /**
   * Primitive, so it reads false until set.
   */
  private boolean m_searchRequired;
  private IDomainKeyDescriptor m_reportKeyDescriptor;
  private Uid m_customTableUid;
  /**
   * The getter and setter pass the same array reference through. A change to its elements is
   * therefore seen by every holder of this descriptor.
   */
  private GlobalCustomColumnDescriptor[] m_columnDescriptors;

  public String getSearchFormXml() {
    return m_searchFormXml;
  }

  public void setSearchFormXml(String searchFormXml) {
    m_searchFormXml = searchFormXml;
  }

  public boolean isSearchRequired() {
    return m_searchRequired;
  }

  public void setSearchRequired(boolean searchRequired) {
    m_searchRequired = searchRequired;
  }

  public IDomainKeyDescriptor getReportKeyDescriptor() {
    return m_reportKeyDescriptor;
  }

  public void setReportKeyDescriptor(IDomainKeyDescriptor reportKeyDescriptor) {
    m_reportKeyDescriptor = reportKeyDescriptor;
  }

  public Uid getCustomTableUid() {
    return m_customTableUid;
  }

  public void setCustomTableUid(Uid customTableUid) {
    m_customTableUid = customTableUid;
  }

  public GlobalCustomColumnDescriptor[] getColumnDescriptors() {
    return m_columnDescriptors;
  }

  public void setColumnDescriptors(GlobalCustomColumnDescriptor[] columnDescriptors) {
    m_columnDescriptors = columnDescriptors;
  }
}
