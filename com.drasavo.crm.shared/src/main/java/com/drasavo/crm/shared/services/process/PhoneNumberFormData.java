/*
 * Carries a phone number form's data: a person number as a plain property, and two field data
 * entries, a Long type and a String phone number, each looked up by its inner class.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class PhoneNumberFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;

  // Eigenschaften
  private long m_personNr;

  @BsiCaseBeanProperty
  public long getPersonNr() {
    // A primitive long, so it reads 0 when never set, rather than null as a Long would.
    return m_personNr;
  }

  @BsiCaseBeanProperty
  public void setPersonNr(final long personNr) {
    m_personNr = personNr;
  }

  // Daten
  public Type getType() {
    return getFieldByClass(Type.class);
  }

  public PhoneNumber getPhoneNumber() {
    return getFieldByClass(PhoneNumber.class);
  }

  public class Type extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  public class PhoneNumber extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }
}
