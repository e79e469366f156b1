/*
 * Form data for one analysis of a target plan: an Analysis field holding a uid, a free-text
 * Remark, and the target plan key kept as a plain property outside the field set.
 */
package com.drasavo.crm.shared.core.company.targetplan;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class TargetAnalysisFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * getFieldByClass finds the inner field instance by its class, so this returns the field holder,
   * not its value.
   */
  public Analysis getAnalysis() {
    return getFieldByClass(Analysis.class);
  }

  public class Analysis extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Remark getRemark() {
    return getFieldByClass(Remark.class);
  }

  public class Remark extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  private TargetPlanKey m_targetKey;

  public TargetPlanKey getTargetKey() {
    return m_targetKey;
  }

  public void setTargetKey(TargetPlanKey targetKey) {
    m_targetKey = targetKey;
  }
}
