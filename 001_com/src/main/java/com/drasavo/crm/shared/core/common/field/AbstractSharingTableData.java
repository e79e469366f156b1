package com.drasavo.crm.shared.core.common.field;

import com.drasavo.crm.shared.core.business.BusinessFormData.RoleTable;
import com.drasavo.crm.shared.core.business.BusinessFormData.RoleTable.RoleTableRowData;
import com.drasavo.crm.shared.core.user.UserFormData;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * Abstract sharing table data.
 */
public class AbstractSharingTableData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
  private UserFormData.RoleTable.RoleTableRowData[] m_rows;

  public UserFormData.RoleTable.RoleTableRowData[] getRows() {
    return m_rows;
  }

  public void setRows(UserFormData.RoleTable.RoleTableRowData[] rows) {
    m_rows = rows;
  }

  public AbstractSharingTableRowData getAbstractSharingTableRowData() {
    return getFieldByClass(AbstractSharingTableRowData.class);
  }

  public class AbstractSharingTableRowData extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }
}
