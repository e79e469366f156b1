package com.drasavo.crm.shared.core.configuration.attribute;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.services.common.code.ICodeType;

/**
 * Attribute code form data.
 */
public class AttributeCodeFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
  private Uid m_codeUid;
  private Class<? extends ICodeType<?>> m_codeTypeClass;
  private String m_containerFieldId;
  private Uid m_parentUid;

  public Uid getCodeUid() {
    return m_codeUid;
  }

  public void setCodeUid(Uid codeUid) {
    m_codeUid = codeUid;
  }

  public Class<? extends ICodeType<?>> getCodeTypeClass() {
    return m_codeTypeClass;
  }

  public void setCodeTypeClass(Class<? extends ICodeType<?>> codeTypeClass) {
    m_codeTypeClass = codeTypeClass;
  }

  public String getContainerFieldId() {
    return m_containerFieldId;
  }

  public void setContainerFieldId(String containerFieldId) {
    m_containerFieldId = containerFieldId;
  }

  public Uid getParentUid() {
    return m_parentUid;
  }

  public void setParentUid(Uid parentUid) {
    m_parentUid = parentUid;
  }

  public AttributeName getAttributeName() {
    return getFieldByClass(AttributeName.class);
  }

  public ValueUidSmart getValueUidSmart() {
    return getFieldByClass(ValueUidSmart.class);
  }

  public MappingId getMappingId() {
    return getFieldByClass(MappingId.class);
  }

  public Editable getEditable() {
    return getFieldByClass(Editable.class);
  }

  public Mandatory getMandatory() {
    return getFieldByClass(Mandatory.class);
  }

  public Spelling getSpelling() {
    return getFieldByClass(Spelling.class);
  }

  public Unique getUnique() {
    return getFieldByClass(Unique.class);
  }

  public DoubleRangeFrom getDoubleRangeFrom() {
    return getFieldByClass(DoubleRangeFrom.class);
  }

  public DoubleRangeTo getDoubleRangeTo() {
    return getFieldByClass(DoubleRangeTo.class);
  }

  public LongRangeFrom getLongRangeFrom() {
    return getFieldByClass(LongRangeFrom.class);
  }

  public LongRangeTo getLongRangeTo() {
    return getFieldByClass(LongRangeTo.class);
  }

  public StringLengthFrom getStringLengthFrom() {
    return getFieldByClass(StringLengthFrom.class);
  }

  public StringLengthTo getStringLengthTo() {
    return getFieldByClass(StringLengthTo.class);
  }

  public StringRegEx getStringRegEx() {
    return getFieldByClass(StringRegEx.class);
  }

  public StringRegExErrorMessage getStringRegExErrorMessage() {
    return getFieldByClass(StringRegExErrorMessage.class);
  }

  public DateOffsetReference getDateOffsetReference() {
    return getFieldByClass(DateOffsetReference.class);
  }

  public DateOffsetRule getDateOffsetRule() {
    return getFieldByClass(DateOffsetRule.class);
  }

  public DateOffsetValue getDateOffsetValue() {
    return getFieldByClass(DateOffsetValue.class);
  }

  public ReadPermission getReadPermission() {
    return getFieldByClass(ReadPermission.class);
  }

  public WritePermission getWritePermission() {
    return getFieldByClass(WritePermission.class);
  }

  public GridH getGridH() {
    return getFieldByClass(GridH.class);
  }

  public GridW getGridW() {
    return getFieldByClass(GridW.class);
  }

  public Owner getOwner() {
    return getFieldByClass(Owner.class);
  }

  public Sortcode getSortcode() {
    return getFieldByClass(Sortcode.class);
  }

  public class AttributeName extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public class ValueUidSmart extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public class MappingId extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public class Editable extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public class Mandatory extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public class Spelling extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public class Unique extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public class DoubleRangeFrom extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public class DoubleRangeTo extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public class LongRangeFrom extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public class LongRangeTo extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public class StringLengthFrom extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public class StringLengthTo extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public class StringRegEx extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public class StringRegExErrorMessage extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public class DateOffsetReference extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public class DateOffsetRule extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public class DateOffsetValue extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public class ReadPermission extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public class WritePermission extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public class GridH extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public class GridW extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public class Owner extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public class Sortcode extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }
}
