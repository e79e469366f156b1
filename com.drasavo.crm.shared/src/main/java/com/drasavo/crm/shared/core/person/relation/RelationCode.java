/*
 * Code object for one relation code, built from a code row. When the row is a RelationCodeRow, its
 * six relation settings are copied into fields of the code; any other row leaves them at 0, null
 * and false. The setters can change them after construction. The child code getters re-type the
 * inherited arrays as RelationCode[].
 */
package com.drasavo.crm.shared.core.person.relation;

import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import java.util.Arrays;
import com.drasavo.crm.shared.core.configuration.code.CoreCode;
import com.drasavo.crm.shared.core.configuration.code.CoreCodeRow;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class RelationCode extends CoreCode {
  private static final long serialVersionUID = 1L;

  public RelationCode(CoreCodeRow row) {
    super(row);
    // The settings are read only from a RelationCodeRow. A plain CoreCodeRow gives, for example,
    // getAutocreatedEntryCount 0 and isMandatory false.
    if (row instanceof RelationCodeRow) {
      RelationCodeRow r = (RelationCodeRow) row;
      m_autocreatedEntryCount = r.getAutocreatedEntryCount();
      m_personTypeUid = r.getPersonTypeUid();
      m_autofillPerson = r.isAutofillPerson();
      m_mandatory = r.isMandatory();
      m_singleton = r.isSingleton();
      m_uniqueIdentifier = r.isUniqueIdentifier();
    }
  }

  private int m_autocreatedEntryCount;

  public int getAutocreatedEntryCount() {
    return m_autocreatedEntryCount;
  }

  public void setAutocreatedEntryCount(int autocreatedEntryCount) {
    m_autocreatedEntryCount = autocreatedEntryCount;
  }

  private Uid m_personTypeUid;

  public Uid getPersonTypeUid() {
    return m_personTypeUid;
  }

  public void setPersonTypeUid(Uid personTypeUid) {
    m_personTypeUid = personTypeUid;
  }

  private boolean m_autofillPerson;

  public boolean isAutofillPerson() {
    return m_autofillPerson;
  }

  public void setAutofillPerson(boolean autofillPerson) {
    m_autofillPerson = autofillPerson;
  }

  private boolean m_mandatory;

  public boolean isMandatory() {
    return m_mandatory;
  }

  public void setMandatory(boolean mandatory) {
    m_mandatory = mandatory;
  }

  private boolean m_singleton;

  public boolean isSingleton() {
    return m_singleton;
  }

  public void setSingleton(boolean singleton) {
    m_singleton = singleton;
  }

  private boolean m_uniqueIdentifier;

  public boolean isUniqueIdentifier() {
    return m_uniqueIdentifier;
  }

  public void setUniqueIdentifier(boolean uniqueIdentifier) {
    m_uniqueIdentifier = uniqueIdentifier;
  }

  @Override
  public RelationCode[] getChildCodes() {
    ICoreCode[] a = super.getChildCodes();
    // Arrays.copyOf with RelationCode[].class makes a new array of that type. It throws
    // ArrayStoreException if any child is not a RelationCode; children [RelationCode, plain
    // CoreCode] fail on the second element.
    return Arrays.copyOf(a, a.length, RelationCode[].class);
  }

  @Override
  public RelationCode[] getChildCodes(boolean activeOnly) {
    // Same re-typing for the active-only variant; an empty child array gives an empty RelationCode
    // array.
    ICoreCode[] a = super.getChildCodes(activeOnly);
    return Arrays.copyOf(a, a.length, RelationCode[].class);
  }
}
