package com.drasavo.crm.shared.core.employee.activity;

import org.eclipse.scout.rt.shared.services.common.code.ICodeType;
import java.math.BigDecimal;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class ProjectActivityCodeFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
  private Class<? extends ICodeType> m_codeTypeClass;
  private Uid m_codeUid;
  private Uid m_parentUid;
  private Uid m_childUid;

  public static class HourlyRate extends AbstractValueFieldData<BigDecimal> {
    private static final long serialVersionUID = 1L;
  }

  public HourlyRate getHourlyRate() {
    return getFieldByClass(HourlyRate.class);
  }

  public static class Currency extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Currency getCurrency() {
    return getFieldByClass(Currency.class);
  }

  public Class<? extends ICodeType> getCodeTypeClass() {
    return m_codeTypeClass;
  }

  public void setCodeTypeClass(Class<? extends ICodeType> codeTypeClass) {
    m_codeTypeClass = codeTypeClass;
  }

  public void setCodeUid(Uid codeUid) {
    m_codeUid = codeUid;
  }

  public Uid getParentUid() {
    return m_parentUid;
  }

  public void setParentUid(Uid parentUid) {
    m_parentUid = parentUid;
  }

  public static class PlannedHours extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public PlannedHours getPlannedHours() {
    return getFieldByClass(PlannedHours.class);
  }

  public static class PlannedCosts extends AbstractValueFieldData<BigDecimal> {
    private static final long serialVersionUID = 1L;
  }

  public PlannedCosts getPlannedCosts() {
    return getFieldByClass(PlannedCosts.class);
  }

  public static class Billable extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public Billable getBillable() {
    return getFieldByClass(Billable.class);
  }

  public static class Type extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Type getType() {
    return getFieldByClass(Type.class);
  }

  public Uid getCodeUid() {
    return m_codeUid;
  }

  public void setChildUid(Uid childUid) {
    m_childUid = childUid;
  }

  public static class Owner extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Owner getOwner() {
    return getFieldByClass(Owner.class);
  }

  public Uid getChildUid() {
    return m_childUid;
  }
}
