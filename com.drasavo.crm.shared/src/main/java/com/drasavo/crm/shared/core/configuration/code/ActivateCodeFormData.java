/*
 * Form data for activating codes. It carries the uids of the codes concerned, a protected-code
 * flag, and a partition group box whose table holds an active flag per partition.
 */
package com.drasavo.crm.shared.core.configuration.code;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

/**
 * Activate code form data.
 */
public class ActivateCodeFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
  private Uid[] m_codeUids;
  private boolean m_protectedCode;

  public Uid[] getCodeUids() {
    return m_codeUids;
  }

  public void setCodeUids(Uid[] codeUids) {
    m_codeUids = codeUids;
  }

  /**
   * Returns the box found by its class among this form's fields; its partition table comes from
   * AbstractPartitionGroupBoxData.
   */
  public PartitionGroupBox getPartitionGroupBox() {
    return getFieldByClass(PartitionGroupBox.class);
  }

  public class PartitionGroupBox extends AbstractPartitionGroupBoxData {
    private static final long serialVersionUID = 1L;
  }

  public boolean isProtectedCode() {
    return m_protectedCode;
  }

  public void setProtectedCode(boolean protectedCode) {
    m_protectedCode = protectedCode;
  }
}
