package com.drasavo.crm.shared.core.cockpit;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * Abstract reminder table data.
 */
public class AbstractReminderTableData extends AbstractFormData {
  private static final long serialVersionUID = 1L;


  public AbstractReminderTableRowData getAbstractReminderTableRowData() {
    return getFieldByClass(AbstractReminderTableRowData.class);
  }

  public class AbstractReminderTableRowData extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }
}
