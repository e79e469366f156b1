/*
 * Carries the input for moving a code. The code's uid, the uid it is to go under and the code type
 * class are plain bean properties that callers fill with the setters and read back with the
 * getters. The name is a String held in a separate field data object, which getName() looks up by
 * its class.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.services.code.AbstractSqlCodeType;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class MoveCodeFormData extends AbstractFormData {

  private static IScoutLogger logger = ScoutLogManager.getLogger(MoveCodeFormData.class);
  private static final long serialVersionUID = 1L;
  private Long m_ucUid;
  private Long m_parentUid;
  /**
   * The bound allows only AbstractSqlCodeType subclasses to be stored; the field stays null until
   * setType is called.
   */
  private Class<? extends AbstractSqlCodeType> m_type;

  public Long getUcUid() {
    return m_ucUid;
  }

  public void setUcUid(Long value) {
    m_ucUid = value;
  }

  public Long getParentUid() {
    return m_parentUid;
  }

  public void setParentUid(Long parentUid) {
    m_parentUid = parentUid;
  }

  public Class<? extends AbstractSqlCodeType> getType() {
    return m_type;
  }

  public void setType(Class<? extends AbstractSqlCodeType> type) {
    this.m_type = type;
  }

  public Name getName() {
    return getFieldByClass(Name.class);
  }

  @Order(10.0)
  public class Name extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }
}
