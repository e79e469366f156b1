/*
 * Serializable bean of values for a person form: names, title, position, notes, birthday,
 * addresses, company, default advisor, groupware and PIM references, a photo and two flags. It
 * only stores and returns what it is given, with no validation and no defaults beyond Java's null
 * and false.
 */
package com.drasavo.crm.shared.core.person;

import java.util.Date;
import com.drasavo.crm.shared.core.groupware.beans.GroupwareItemReference;
import com.drasavo.crm.shared.core.address.AddressData;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.pim.PIMPerson;
import com.drasavo.crm.shared.core.user.UserKey;
import java.io.Serializable;

/**
 * Serializing an instance also serializes every non-null field, so each object stored here must
 * itself be serializable at that time.
 */
public class PersonFormParam implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * The array is stored and returned by reference, so changing its elements after setAddresses
   * changes what this parameter carries. The same holds for the photo bytes.
   */
  private AddressData[] m_addresses;

  public AddressData[] getAddresses() {
    return m_addresses;
  }

  public void setAddresses(AddressData[] addresses) {
    m_addresses = addresses;
  }

  /**
   * Mutable Date held by reference; null means no birthday was given.
   */
  private Date m_birthday;

  public Date getBirthday() {
    return m_birthday;
  }

  public void setBirthday(Date birthday) {
    m_birthday = birthday;
  }

  private CompanyKey m_companyKey;

  public CompanyKey getCompanyKey() {
    return m_companyKey;
  }

  public void setCompanyKey(CompanyKey companyKey) {
    m_companyKey = companyKey;
  }

  private UserKey m_defaultAdvisorUserKey;

  public UserKey getDefaultAdvisorUserKey() {
    return m_defaultAdvisorUserKey;
  }

  public void setDefaultAdvisorUserKey(UserKey defaultAdvisorUserKey) {
    m_defaultAdvisorUserKey = defaultAdvisorUserKey;
  }

  private String m_firstName;

  public String getFirstName() {
    return m_firstName;
  }

  public void setFirstName(String firstName) {
    m_firstName = firstName;
  }

  private GroupwareItemReference m_groupwareItemReference;

  public GroupwareItemReference getGroupwareItemReference() {
    return m_groupwareItemReference;
  }

  public void setGroupwareItemReference(GroupwareItemReference groupwareItemReference) {
    m_groupwareItemReference = groupwareItemReference;
  }

  private String m_lastName;

  public String getLastName() {
    return m_lastName;
  }

  public void setLastName(String lastName) {
    m_lastName = lastName;
  }

  private String m_notes;

  public String getNotes() {
    return m_notes;
  }

  public void setNotes(String notes) {
    m_notes = notes;
  }

  private PIMPerson m_pIMPerson;

  public PIMPerson getPIMPerson() {
    return m_pIMPerson;
  }

  public void setPIMPerson(PIMPerson pIMPerson) {
    m_pIMPerson = pIMPerson;
  }

  private PersonKey m_personKey;

  public PersonKey getPersonKey() {
    return m_personKey;
  }

  public void setPersonKey(PersonKey personKey) {
    m_personKey = personKey;
  }

  /**
   * Raw image bytes; null means no photo.
   */
  private byte[] m_portraitPhoto;

  public byte[] getPortraitPhoto() {
    return m_portraitPhoto;
  }

  public void setPortraitPhoto(byte[] portraitPhoto) {
    m_portraitPhoto = portraitPhoto;
  }

  private String m_positionDescription;

  public String getPositionDescription() {
    return m_positionDescription;
  }

  public void setPositionDescription(String positionDescription) {
    m_positionDescription = positionDescription;
  }

  private Uid m_saluationUid;

  public Uid getSaluationUid() {
    return m_saluationUid;
  }

  public void setSaluationUid(Uid saluationUid) {
    m_saluationUid = saluationUid;
  }

  private String m_title;

  public String getTitle() {
    return m_title;
  }

  public void setTitle(String title) {
    m_title = title;
  }

  /**
   * Primitive flags default to false, so a parameter built without calling setAcquireLock or
   * setAnonymous leaves both false.
   */
  private boolean m_acquireLock;

  public boolean isAcquireLock() {
    return m_acquireLock;
  }

  public void setAcquireLock(boolean acquireLock) {
    m_acquireLock = acquireLock;
  }

  private boolean m_anonymous;

  public boolean isAnonymous() {
    return m_anonymous;
  }

  public void setAnonymous(boolean anonymous) {
    m_anonymous = anonymous;
  }
}
