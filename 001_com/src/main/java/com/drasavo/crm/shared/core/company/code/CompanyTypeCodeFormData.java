package com.drasavo.crm.shared.core.company.code;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class CompanyTypeCodeFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public BankConnection getBankConnection() {
    return getFieldByClass(BankConnection.class);
  }

  public class BankConnection extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  private Uid m_codeUid;

  public Uid getCodeUid() {
    return m_codeUid;
  }

  public void setCodeUid(Uid codeUid) {
    m_codeUid = codeUid;
  }

  public DefaultPersonRole getDefaultPersonRole() {
    return getFieldByClass(DefaultPersonRole.class);
  }

  public class DefaultPersonRole extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public FinancialData getFinancialData() {
    return getFieldByClass(FinancialData.class);
  }

  public class FinancialData extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public GroupStructure getGroupStructure() {
    return getFieldByClass(GroupStructure.class);
  }

  public class GroupStructure extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public InstalledBase getInstalledBase() {
    return getFieldByClass(InstalledBase.class);
  }

  public class InstalledBase extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public Logo getLogo() {
    return getFieldByClass(Logo.class);
  }

  public class Logo extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public Marketing getMarketing() {
    return getFieldByClass(Marketing.class);
  }

  public class Marketing extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public Owner getOwner() {
    return getFieldByClass(Owner.class);
  }

  public class Owner extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public TargetPlan getTargetPlan() {
    return getFieldByClass(TargetPlan.class);
  }

  public class TargetPlan extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  private Uid m_childUid;

  public Uid getChildUid() {
    return m_childUid;
  }

  public void setChildUid(Uid childUid) {
    m_childUid = childUid;
  }
}
