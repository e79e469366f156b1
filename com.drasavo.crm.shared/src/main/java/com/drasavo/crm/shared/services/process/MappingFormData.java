/*
 * Carries a mapping entry: a system id, an object type id and an external number kept as plain
 * properties, plus two ordered fields, Name and Key. The plain properties are moved only through
 * their own getters and setters. The fields hold their values in field-data holders fetched by
 * class.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class MappingFormData extends AbstractFormData {
  private static IScoutLogger logger = ScoutLogManager.getLogger(MappingFormData.class);
  private static final long serialVersionUID = 1L;
  private Long m_systemUid;
  private Long m_objectTypeUid;
  /**
   * Kept as a String, so leading zeros or letters in the external number are preserved.
   */
  private String m_extNo;

  public Long getSystemUid() {
    return m_systemUid;
  }

  public void setSystemUid(Long value) {
    m_systemUid = value;
  }

  public Long getObjectTypeUid() {
    return m_objectTypeUid;
  }

  public void setObjectTypeUid(Long value) {
    m_objectTypeUid = value;
  }

  public String getExtNo() {
    return m_extNo;
  }

  public void setExtNo(String extNo) {
    m_extNo = extNo;
  }

  public Name getName() {
    return (Name) getFieldByClass(Name.class);
  }

  public Key getKey() {
    return (Key) getFieldByClass(Key.class);
  }

  /**
   * Name holds a Long value, and Order 10 places it before Key at Order 20.
   */
  @Order(10)
  public class Name extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(20)
  public class Key extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

}
