/*
 * Scout table page data whose rows are ServiceLineTableRowData. The overrides narrow the base
 * class return types to that row class. The casts succeed as long as the base class creates rows
 * through createRow and builds arrays of the type that getRowType reports.
 */
package com.drasavo.crm.shared.core.process.serviceline;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import com.drasavo.crm.shared.core.user.UserKey;

public class ServiceLineTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public ServiceLineTableRowData addRow() {
    return (ServiceLineTableRowData) super.addRow();
  }

  @Override
  public ServiceLineTableRowData addRow(int rowState) {
    return (ServiceLineTableRowData) super.addRow(rowState);
  }

  @Override
  public ServiceLineTableRowData createRow() {
    return new ServiceLineTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return ServiceLineTableRowData.class;
  }

  @Override
  public ServiceLineTableRowData[] getRows() {
    // This is an array cast, not an element cast, so it fails unless the base class builds the
    // array itself with the component type from getRowType.
    return (ServiceLineTableRowData[]) super.getRows();
  }

  @Override
  public ServiceLineTableRowData rowAt(int index) {
    return (ServiceLineTableRowData) super.rowAt(index);
  }

  /**
   * One table row with four nullable properties: line manager, name, service line key and short
   * name.
   */
  public static class ServiceLineTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private UserKey m_lineManager;

    public UserKey getLineManager() {
      return m_lineManager;
    }

    public void setLineManager(UserKey lineManager) {
      m_lineManager = lineManager;
    }
    private String m_name;

    public String getName() {
      return m_name;
    }

    public void setName(String name) {
      m_name = name;
    }
    private ServiceLineKey m_serviceLineKey;

    public ServiceLineKey getServiceLineKey() {
      return m_serviceLineKey;
    }

    public void setServiceLineKey(ServiceLineKey serviceLineKey) {
      m_serviceLineKey = serviceLineKey;
    }
    private String m_shortName;

    public String getShortName() {
      return m_shortName;
    }

    public void setShortName(String shortName) {
      m_shortName = shortName;
    }
  }
}
