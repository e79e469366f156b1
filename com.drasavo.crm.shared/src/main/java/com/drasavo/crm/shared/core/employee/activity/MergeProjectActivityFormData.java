/*
 * Form data with two value fields, OldProjectActivity and NewProjectActivity, each holding a
 * ProjectActivityKey, alongside a business key kept as a plain property.
 */
package com.drasavo.crm.shared.core.employee.activity;

import com.drasavo.crm.shared.core.business.BusinessKey;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class MergeProjectActivityFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
  private BusinessKey m_businessKey;

  /**
   * Both fields share the same value type, so they are told apart only by class. Read each one
   * through its own getter, which looks it up by exact class.
   */
  public static class OldProjectActivity extends AbstractValueFieldData<ProjectActivityKey> {
    private static final long serialVersionUID = 1L;
  }

  public OldProjectActivity getOldProjectActivity() {
    return getFieldByClass(OldProjectActivity.class);
  }

  public static class NewProjectActivity extends AbstractValueFieldData<ProjectActivityKey> {
    private static final long serialVersionUID = 1L;
  }

  public NewProjectActivity getNewProjectActivity() {
    return getFieldByClass(NewProjectActivity.class);
  }

  public void setBusinessKey(BusinessKey businessKey) {
    m_businessKey = businessKey;
  }

  public BusinessKey getBusinessKey() {
    return m_businessKey;
  }
}
