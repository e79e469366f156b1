package com.drasavo.crm.shared.core.user.role;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class CustomPermissionCodeFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
  private Uid m_codeUid;
  private Uid m_childUid;

  public static class Owner extends AbstractValueFieldData<UserKey> {
    private static final long serialVersionUID = 1L;
  }

  public Owner getOwner() {
    return getFieldByClass(Owner.class);
  }

  public Uid getCodeUid() {
    return m_codeUid;
  }

  public Uid getChildUid() {
    return m_childUid;
  }
}
