/*
 * Serializable parameter of the filter detail page, naming by Uid the filter whose details are
 * listed; IImportPageService.getFilterDetailTableData takes it.
 */
package com.drasavo.crm.shared.core.csvimport;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

public class FilterDetailTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private Uid m_filterUid;

  public Uid getFilterUid() {
    return m_filterUid;
  }

  public void setFilterUid(Uid filterUid) {
    m_filterUid = filterUid;
  }
}
