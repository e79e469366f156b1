package com.drasavo.crm.shared.core.configuration.code;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

/**
 * Activate code form data.
 */
public class ActivateCodeFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
  private Uid[] m_codeUids;
  private Object m_partitionGroupBox;
  private boolean m_protectedCode;

  public Uid[] getCodeUids() {
    return m_codeUids;
  }

  public void setCodeUids(Uid[] codeUids) {
    m_codeUids = codeUids;
  }

  public Object getPartitionGroupBox() {
    return m_partitionGroupBox;
  }

  public void setPartitionGroupBox(Object partitionGroupBox) {
    m_partitionGroupBox = partitionGroupBox;
  }

  public boolean isProtectedCode() {
    return m_protectedCode;
  }

  public void setProtectedCode(boolean protectedCode) {
    m_protectedCode = protectedCode;
  }
}
