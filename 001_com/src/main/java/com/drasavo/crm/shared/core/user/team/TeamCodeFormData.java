package com.drasavo.crm.shared.core.user.team;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class TeamCodeFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
  private Uid m_codeUid;
  private Uid m_childUid;
  private Class m_codeTypeClass;

  public static class TeamPartitionBox extends AbstractFormFieldData {
    private static final long serialVersionUID = 1L;
  }

  public TeamPartitionBox getTeamPartitionBox() {
    return getFieldByClass(TeamPartitionBox.class);
  }

  public Uid getCodeUid() {
    return m_codeUid;
  }

  public void setCodeUid(Uid codeUid) {
    m_codeUid = codeUid;
  }

  public void setChildUid(Uid childUid) {
    m_childUid = childUid;
  }

  public Uid getChildUid() {
    return m_childUid;
  }

  public static class Owner extends AbstractValueFieldData<UserKey> {
    private static final long serialVersionUID = 1L;
  }

  public Owner getOwner() {
    return getFieldByClass(Owner.class);
  }

  public Class getCodeTypeClass() {
    return m_codeTypeClass;
  }

  public void setCodeTypeClass(Class codeTypeClass) {
    m_codeTypeClass = codeTypeClass;
  }
}
