/*
 * Describes a person named in groupware data, such as the sender or recipients of
 * GroupwareEmailHeader, by display name and address. It can also link to a CRM person and to a
 * groupware item.
 */
package com.drasavo.crm.shared.core.groupware.beans;

import com.drasavo.crm.shared.core.person.PersonKey;
import java.io.Serializable;

public class ReferencedPerson implements Serializable {
  private static final long serialVersionUID = 1L;

  private String m_displayName;

  public String getDisplayName() {
    return m_displayName;
  }

  public void setDisplayName(String displayName) {
    m_displayName = displayName;
  }

  private String m_emailAddress;

  public String getEmailAddress() {
    return m_emailAddress;
  }

  public void setEmailAddress(String emailAddress) {
    m_emailAddress = emailAddress;
  }

  private PersonKey m_resolvedPerson;

  public PersonKey getResolvedPerson() {
    return m_resolvedPerson;
  }

  public void setResolvedPerson(PersonKey resolvedPerson) {
    m_resolvedPerson = resolvedPerson;
  }

  /**
   * Set independently of m_resolvedPerson. Nothing here forces the flag to match whether a person
   * key is present.
   */
  private boolean m_resolved;

  public boolean isResolved() {
    return m_resolved;
  }

  public void setResolved(boolean resolved) {
    m_resolved = resolved;
  }

  private GroupwareItemReference m_itemReference;

  public GroupwareItemReference getItemReference() {
    return m_itemReference;
  }

  public void setItemReference(GroupwareItemReference itemReference) {
    m_itemReference = itemReference;
  }
}
