package com.drasavo.crm.shared.core.marketing.action;

import com.drasavo.crm.shared.core.domain.AttributeMappingKey;
import org.eclipse.scout.rt.shared.services.common.code.ICodeType;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class ReactionCodeFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
  private Uid m_codeUid;

  public Uid getCodeUid() {
    return m_codeUid;
  }
  private Uid m_parentUid;

  public Uid getParentUid() {
    return m_parentUid;
  }
  private Class<? extends ICodeType> m_codeTypeClass;

  public Class<? extends ICodeType> getCodeTypeClass() {
    return m_codeTypeClass;
  }

  public static class ValueUidSmart extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public ValueUidSmart getValueUidSmart() {
    return getFieldByClass(ValueUidSmart.class);
  }

  public static class DataType extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public DataType getDataType() {
    return getFieldByClass(DataType.class);
  }

  public static class NoDataType extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public NoDataType getNoDataType() {
    return getFieldByClass(NoDataType.class);
  }

  public static class MappingId extends AbstractValueFieldData<AttributeMappingKey> {
    private static final long serialVersionUID = 1L;
  }

  public MappingId getMappingId() {
    return getFieldByClass(MappingId.class);
  }

  public static class Owner extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Owner getOwner() {
    return getFieldByClass(Owner.class);
  }

  public void setCodeUid(Uid codeUid) {
    m_codeUid = codeUid;
  }
}
