/*
 * Code row that carries six relation settings beside the inherited code data. RelationCodeType
 * declares it as its row type and loads rows of it through the code process service, and
 * RelationCode copies the settings from it when it is built. It is a plain mutable bean.
 */
package com.drasavo.crm.shared.core.person.relation;

import com.drasavo.crm.shared.core.configuration.code.CoreCodeRow;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * A relation code row with the relation settings of its code.
 */
public class RelationCodeRow extends CoreCodeRow {
  private static final long serialVersionUID = 1L;

  /**
   * Primitive fields default to 0 and false, and the person type Uid to null. The setters store
   * any value as given, including a negative count.
   */
  private int m_autocreatedEntryCount;
  private Uid m_personTypeUid;
  private boolean m_autofillPerson;
  private boolean m_singleton;
  private boolean m_mandatory;
  private boolean m_uniqueIdentifier;

  public int getAutocreatedEntryCount() {
    return m_autocreatedEntryCount;
  }

  public void setAutocreatedEntryCount(int autocreatedEntryCount) {
    m_autocreatedEntryCount = autocreatedEntryCount;
  }

  public Uid getPersonTypeUid() {
    return m_personTypeUid;
  }

  public void setPersonTypeUid(Uid personTypeUid) {
    m_personTypeUid = personTypeUid;
  }

  public boolean isAutofillPerson() {
    return m_autofillPerson;
  }

  public void setAutofillPerson(boolean autofillPerson) {
    m_autofillPerson = autofillPerson;
  }

  public boolean isSingleton() {
    return m_singleton;
  }

  public void setSingleton(boolean singleton) {
    m_singleton = singleton;
  }

  public boolean isMandatory() {
    return m_mandatory;
  }

  public void setMandatory(boolean mandatory) {
    m_mandatory = mandatory;
  }

  public boolean isUniqueIdentifier() {
    return m_uniqueIdentifier;
  }

  public void setUniqueIdentifier(boolean uniqueIdentifier) {
    m_uniqueIdentifier = uniqueIdentifier;
  }
}
