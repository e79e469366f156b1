package com.drasavo.crm.shared.core.company.targetplan;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class TargetAnalysisFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public Analysis getAnalysis() {
    return getFieldByClass(Analysis.class);
  }

  public class Analysis extends AbstractValueFieldData<BsiTargetPlanAnalysis> {
    private static final long serialVersionUID = 1L;
  }

  public Remark getRemark() {
    return getFieldByClass(Remark.class);
  }

  public class Remark extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  private IDomainKey m_targetKey;

  public IDomainKey getTargetKey() {
    return m_targetKey;
  }

  public void setTargetKey(IDomainKey targetKey) {
    m_targetKey = targetKey;
  }
}
