/*
 * Holds a parameter value together with how to read it: three primitive properties for value type,
 * code type and a recursion marker, plus holders for the parameter and for its value as a whole
 * number, a decimal or text. The primitive properties default to 0 until set, so a stored 0 cannot
 * be told apart from a value that was never set. The holders are nested classes reached through
 * getFieldByClass and ranked by @Order.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class ParameterValueFormData extends AbstractFormDataFields {

  private static IScoutLogger logger = ScoutLogManager.getLogger(ParameterValueFormData.class);
  private static final long serialVersionUID = 1L;
  private int m_valueType;
  private long m_codeType;
  /**
   * Kept as an int here, whereas ParameterFormData models recursion as a Boolean holder.
   */
  private int m_isRecursive;

  public int getValueType() {
    return m_valueType;
  }

  public void setValueType(int type) {
    m_valueType = type;
  }

  public long getCodeType() {
    return m_codeType;
  }

  public void setCodeType(long type) {
    m_codeType = type;
  }

  public int getIsRecursive() {
    return m_isRecursive;
  }

  public void setIsRecursive(int recursive) {
    m_isRecursive = recursive;
  }

  public Parameter getParameter() {
    return getFieldByClass(Parameter.class);
  }

  public ValueInteger getValueInteger() {
    return getFieldByClass(ValueInteger.class);
  }

  public ValueDouble getValueDouble() {
    return getFieldByClass(ValueDouble.class);
  }

  public ValueString getValueString() {
    return getFieldByClass(ValueString.class);
  }

  @Order(10.0)
  public class Parameter extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  @Order(20.0)
  public class ValueInteger extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  @Order(30.0)
  public class ValueDouble extends AbstractValueFieldData<Double> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * Ranked 60, after ValueDouble at 30; the larger gap does not change the order of these four
   * holders.
   */
  @Order(60.0)
  public class ValueString extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }
}
