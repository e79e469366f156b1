/*
 * Runtime description of one document table: its column descriptor, the first and last template
 * rows repeated per data row, and a list of sort specs. The indexes are wrappers and may be null,
 * unlike DocumentTableRtData's final ints.
 */
package com.drasavo.crm.shared.core.report.common;

import java.io.Serializable;
import java.util.List;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;

public class DocumentTableRtDescriptor implements Serializable {
  private static final long serialVersionUID = 1L;
  private CustomColumnDescriptor m_colDesc;
  private Integer m_contentFirstRowIndex;
  private Integer m_contentLastRowIndex;
  /**
   * DocumentTableColumnSortSpec compares by priority, so sorting this list puts tableSort "1"
   * (priority 1) before "2d" (priority 2, descending), with default specs at priority 0 first.
   */
  private List<DocumentTableColumnSortSpec> m_sortList;

  public void setColDesc(CustomColumnDescriptor colDesc) {
    m_colDesc = colDesc;
  }

  public void setContentFirstRowIndex(Integer contentFirstRowIndex) {
    m_contentFirstRowIndex = contentFirstRowIndex;
  }

  public void setContentLastRowIndex(Integer contentLastRowIndex) {
    m_contentLastRowIndex = contentLastRowIndex;
  }

  public Integer getContentFirstRowIndex() {
    return m_contentFirstRowIndex;
  }

  public Integer getContentLastRowIndex() {
    return m_contentLastRowIndex;
  }

  public CustomColumnDescriptor getColDesc() {
    return m_colDesc;
  }

  public void setSortList(List<DocumentTableColumnSortSpec> sortList) {
    m_sortList = sortList;
  }

  public List<DocumentTableColumnSortSpec> getSortList() {
    return m_sortList;
  }
}
