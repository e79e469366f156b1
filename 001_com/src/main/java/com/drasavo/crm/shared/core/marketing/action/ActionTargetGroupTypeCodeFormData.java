package com.drasavo.crm.shared.core.marketing.action;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class ActionTargetGroupTypeCodeFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public static class AddressSelectionPriority extends AbstractValueFieldData<ActionAddressSelectionSegment[]> {
    private static final long serialVersionUID = 1L;
  }

  public AddressSelectionPriority getAddressSelectionPriority() {
    return getFieldByClass(AddressSelectionPriority.class);
  }
  private Uid m_codeUid;

  public Uid getCodeUid() {
    return m_codeUid;
  }

  public void setCodeUid(Uid codeUid) {
    m_codeUid = codeUid;
  }
}
