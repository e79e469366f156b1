/*
 * Holds the data of an interface parameter form. Its fields are a parameter type, notes and four
 * typed value fields, one each for String, Long, Boolean and Date. Three bean properties hold a
 * value type, a raw value string and an interface UID. Field getters return the inner-class
 * instances through getFieldByClass, and the bean properties are plain fields with setters and
 * getters.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class InterfaceParameterFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;
  /**
   * The value type and raw value are both Strings kept apart from the four typed value fields.
   * Nothing in this class converts between them, so keeping them in step is left to the caller.
   */
  private String m_valueType;
  private String m_rawValue;
  private Long m_interfaceUid;

  @BsiCaseBeanProperty
  public void setValueType(String valueType) {
    m_valueType = valueType;
  }

  @BsiCaseBeanProperty
  public String getValueType() {
    return m_valueType;
  }

  @BsiCaseBeanProperty
  public void setRawValue(String rawValue) {
    m_rawValue = rawValue;
  }

  @BsiCaseBeanProperty
  public String getRawValue() {
    return m_rawValue;
  }

  @BsiCaseBeanProperty
  public void setInterfaceUid(Long interfaceUid) {
    m_interfaceUid = interfaceUid;
  }

  @BsiCaseBeanProperty
  public Long getInterfaceUid() {
    return m_interfaceUid;
  }

  public ParameterType getParameterType() {
    return getFieldByClass(ParameterType.class);
  }

  public Notes getNotes() {
    return getFieldByClass(Notes.class);
  }

  public ValueString getValueString() {
    return getFieldByClass(ValueString.class);
  }

  public ValueLong getValueLong() {
    return getFieldByClass(ValueLong.class);
  }

  public ValueBoolean getValueBoolean() {
    return getFieldByClass(ValueBoolean.class);
  }

  public ValueDate getValueDate() {
    return getFieldByClass(ValueDate.class);
  }

  public InterfaceParameterFormData() {

  }

  public class ParameterType extends org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Notes extends org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Each value field keeps its own Java type: String here, then Long, Boolean and java.util.Date
   * in the three classes below.
   */
  public class ValueString extends org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class ValueLong extends org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class ValueBoolean extends org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class ValueDate extends org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData<java.util.Date> {
    private static final long serialVersionUID = 1L;
  }

}
