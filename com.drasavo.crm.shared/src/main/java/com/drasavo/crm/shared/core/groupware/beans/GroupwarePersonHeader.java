/*
 * Holds a groupware contact: first and last name, e-mail address and the key of a matching CRM
 * person. It also holds a GroupwareItemReference of the person item type, built in the constructor
 * with no mailbox set.
 */
package com.drasavo.crm.shared.core.groupware.beans;

import com.drasavo.crm.shared.core.groupware.GroupwareItemTypeCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;
import java.io.Serializable;

public class GroupwarePersonHeader implements Serializable {
  private static final long serialVersionUID = 1L;

  private final GroupwareItemReference m_itemReference;

  public GroupwarePersonHeader(String personNo, Uid interfaceUid) {
    m_itemReference = new GroupwareItemReference(interfaceUid, GroupwareItemTypeCodeType.PersonCode.UID, personNo);
  }

  /**
   * Stays null until a caller links the contact to a CRM person. Setting it does not touch the
   * item reference or the other fields.
   */
  private PersonKey m_crmPersonKey;

  public PersonKey getCrmPersonKey() {
    return m_crmPersonKey;
  }

  public void setCrmPersonKey(PersonKey crmPersonKey) {
    m_crmPersonKey = crmPersonKey;
  }

  private String m_emailAddress;

  public String getEmailAddress() {
    return m_emailAddress;
  }

  public void setEmailAddress(String emailAddress) {
    m_emailAddress = emailAddress;
  }

  private String m_firstName;

  public String getFirstName() {
    return m_firstName;
  }

  public void setFirstName(String firstName) {
    m_firstName = firstName;
  }

  public GroupwareItemReference getItemReference() {
    return m_itemReference;
  }

  private String m_lastName;

  public String getLastName() {
    return m_lastName;
  }

  public void setLastName(String lastName) {
    m_lastName = lastName;
  }
}
