/*
 * Holds the data of a parameter form: a free-standing type string plus five typed field-data
 * holders for name, value type, code type and the two Boolean options. The holders are nested
 * classes reached by class through getFieldByClass, and @Order ranks them 10 to 50.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class ParameterFormData extends AbstractFormDataFields {

  private static IScoutLogger logger = ScoutLogManager.getLogger(ParameterFormData.class);
  private static final long serialVersionUID = 1L;
  /**
   * Plain property outside the field-data holders, so getFieldByClass does not reach it; it is
   * null until setType is called.
   */
  private String m_Type;

  public String getType() {
    return m_Type;
  }

  public void setType(String value) {
    m_Type = value;
  }

  /**
   * Returns the holder for Name, not the String itself; read and write the text through the
   * holder's getValue and setValue.
   */
  public Name getName() {
    return getFieldByClass(Name.class);
  }

  public ValueType getValueType() {
    return getFieldByClass(ValueType.class);
  }

  public CodeType getCodeType() {
    return getFieldByClass(CodeType.class);
  }

  public OnlyTopLevel getOnlyTopLevel() {
    return getFieldByClass(OnlyTopLevel.class);
  }

  public Recursive getRecursive() {
    return getFieldByClass(Recursive.class);
  }

  @Order(10.0)
  public class Name extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  @Order(20.0)
  public class ValueType extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  @Order(30.0)
  public class CodeType extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  @Order(40.0)
  public class OnlyTopLevel extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;
  }

  @Order(50.0)
  public class Recursive extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;
  }
}
