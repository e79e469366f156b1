/*
 * Serializable carrier for one contact record passed between the CRM and a PIM: a numeric person
 * number, a last-modified date and many plain text, date and int fields for names, gender, company
 * and home addresses, phones, e-mail display names and notes. No setter validates or derives
 * anything; each one stores its argument unchanged and each getter returns it. The only logic is
 * getCustomerId, which turns the number into text, and toString, which builds a readable summary
 * of the fields that are set.
 */
package com.drasavo.crm.shared.services.custom.pim;

import java.io.Serializable;
import java.util.Date;

/**
 * wrapper class to transport PIM data
 */
public class PIMPerson implements Serializable {

  private static final long serialVersionUID = 1L;

  /**
   * Values for m_genderAsInt; the int default 0 equals GENDER_UNDEFINED, so a new object counts as
   * undefined until setGenderAsInt is called.
   */
  public static final int GENDER_UNDEFINED = 0;
  public static final int GENDER_FEMALE = 1;
  public static final int GENDER_MALE = 2;

  /**
   * Numeric person key; a new object holds 0 until setOrsPersonNr runs, and it is exposed as text
   * through getCustomerId.
   */
  private long m_orsPersonNr;
  /**
   * Modification time carried with the record; toString prints it in every case, even when it is
   * null.
   */
  private Date m_lastModified;

  private String m_firstName;
  private String m_middleName;
  private String m_lastName;
  private String m_title;
  /**
   * Meant to hold one of the GENDER_ constants, but any int is stored as given.
   */
  private int m_genderAsInt;
  private String m_hobby;
  /**
   * Kept as a java.util.Date, which is mutable; getter and setter hand over the same reference, so
   * changing the returned Date changes this record.
   */
  private Date m_birthday;
  private String m_companyHomePage;
  private String m_personalHomePage;
  private String m_companyEmail;
  private String m_homeEmail;
  private String m_companyName;
  /**
   * Company address parts are separate strings; nothing here joins them into one address line.
   */
  private String m_companyAddressStreet;
  private String m_companyAddressPostalCode;
  private String m_companyAddressPostOfficeBox;
  private String m_companyAddressCity;
  private String m_companyAddressState;
  private String m_companyAddressCountry;
  /**
   * Per-address phone country prefixes are carried and settable, but toString does not print
   * either of them.
   */
  private String m_companyAddressPhoneCountryPrefix;
  private String m_homeAddressStreet;
  private String m_homeAddressPostalCode;
  private String m_homeAddressPostOfficeBox;
  private String m_homeAddressCity;
  private String m_homeAddressState;
  private String m_homeAddressCountry;
  private String m_homeAddressPhoneCountryPrefix;
  /**
   * Phone and fax numbers are free text; no format or prefix is enforced or combined with the
   * country prefix fields.
   */
  private String m_primaryPhone;
  private String m_companyPhoneMain;
  private String m_companyPhoneDirect;
  private String m_companyFax;
  private String m_homePhone;
  private String m_homeFax;
  private String m_mobilePhone;
  /**
   * Car phone is stored like the other numbers but is left out of toString.
   */
  private String m_carPhone;
  private String m_language;
  private String m_account;
  private String m_subject;
  private String m_body;
  /**
   * Display names for up to three e-mail entries, held apart from m_companyEmail and m_homeEmail,
   * which carry the addresses.
   */
  private String m_email1DisplayName;
  private String m_email2DisplayName;
  private String m_email3DisplayName;
  /**
   * Job title is stored and returned but, like the person number, not printed by toString.
   */
  private String m_jobTitle;

  public long getOrsPersonNr() {
    return m_orsPersonNr;
  }

  public void setOrsPersonNr(long orsPersonNr) {
    m_orsPersonNr = orsPersonNr;
  }

  /**
   * Text form of the person number built by string concatenation, e.g. 1234 gives "1234" and an
   * unset number gives "0".
   */
  public String getCustomerId() {
    return "" + m_orsPersonNr;
  }

  public Date getLastModified() {
    return m_lastModified;
  }

  public void setLastModified(Date lastModified) {
    m_lastModified = lastModified;
  }

  public String getFirstName() {
    return m_firstName;
  }

  public void setFirstName(String firstName) {
    m_firstName = firstName;
  }

  public String getMiddleName() {
    return m_middleName;
  }

  public void setMiddleName(String middleName) {
    m_middleName = middleName;
  }

  public String getLastName() {
    return m_lastName;
  }

  public void setLastName(String lastName) {
    m_lastName = lastName;
  }

  public String getTitle() {
    return m_title;
  }

  public void setTitle(String title) {
    m_title = title;
  }

  public int getGenderAsInt() {
    return m_genderAsInt;
  }

  /**
   * No range check: any int is stored, and toString then prints it as male or female as described
   * there.
   */
  public void setGenderAsInt(int genderAsInt) {
    m_genderAsInt = genderAsInt;
  }

  public String getHobby() {
    return m_hobby;
  }

  public void setHobby(String hobby) {
    m_hobby = hobby;
  }

  public Date getBirthday() {
    return m_birthday;
  }

  public void setBirthday(Date birthday) {
    m_birthday = birthday;
  }

  public String getCompanyHomePage() {
    return m_companyHomePage;
  }

  public void setCompanyHomePage(String companyHomePage) {
    m_companyHomePage = companyHomePage;
  }

  public String getPersonalHomePage() {
    return m_personalHomePage;
  }

  public void setPersonalHomePage(String personalHomePage) {
    m_personalHomePage = personalHomePage;
  }

  public String getCompanyEmail() {
    return m_companyEmail;
  }

  public void setCompanyEmail(String companyEmail) {
    m_companyEmail = companyEmail;
  }

  public String getHomeEmail() {
    return m_homeEmail;
  }

  public void setHomeEmail(String homeEmail) {
    m_homeEmail = homeEmail;
  }

  public String getCompanyName() {
    return m_companyName;
  }

  public void setCompanyName(String companyName) {
    m_companyName = companyName;
  }

  public String getCompanyAddressStreet() {
    return m_companyAddressStreet;
  }

  public void setCompanyAddressStreet(String companyAddressStreet) {
    m_companyAddressStreet = companyAddressStreet;
  }

  public String getCompanyAddressPostalCode() {
    return m_companyAddressPostalCode;
  }

  public void setCompanyAddressPostalCode(String companyAddressPostalCode) {
    m_companyAddressPostalCode = companyAddressPostalCode;
  }

  public String getCompanyAddressPostOfficeBox() {
    return m_companyAddressPostOfficeBox;
  }

  public void setCompanyAddressPostOfficeBox(String companyAddressPostOfficeBox) {
    m_companyAddressPostOfficeBox = companyAddressPostOfficeBox;
  }

  public String getCompanyAddressCity() {
    return m_companyAddressCity;
  }

  public void setCompanyAddressCity(String companyAddressCity) {
    m_companyAddressCity = companyAddressCity;
  }

  public String getCompanyAddressState() {
    return m_companyAddressState;
  }

  public void setCompanyAddressState(String companyAddressState) {
    m_companyAddressState = companyAddressState;
  }

  public String getCompanyAddressCountry() {
    return m_companyAddressCountry;
  }

  public void setCompanyAddressCountry(String companyAddressCountry) {
    m_companyAddressCountry = companyAddressCountry;
  }

  public String getCompanyAddressPhoneCountryPrefix() {
    return m_companyAddressPhoneCountryPrefix;
  }

  public void setCompanyAddressPhoneCountryPrefix(String companyAddressPhoneCountryPrefix) {
    m_companyAddressPhoneCountryPrefix = companyAddressPhoneCountryPrefix;
  }

  public String getHomeAddressStreet() {
    return m_homeAddressStreet;
  }

  public void setHomeAddressStreet(String homeAddressStreet) {
    m_homeAddressStreet = homeAddressStreet;
  }

  public String getHomeAddressPostalCode() {
    return m_homeAddressPostalCode;
  }

  public void setHomeAddressPostalCode(String homeAddressPostalCode) {
    m_homeAddressPostalCode = homeAddressPostalCode;
  }

  public String getHomeAddressPostOfficeBox() {
    return m_homeAddressPostOfficeBox;
  }

  public void setHomeAddressPostOfficeBox(String homeAddressPostOfficeBox) {
    m_homeAddressPostOfficeBox = homeAddressPostOfficeBox;
  }

  public String getHomeAddressCity() {
    return m_homeAddressCity;
  }

  public void setHomeAddressCity(String homeAddressCity) {
    m_homeAddressCity = homeAddressCity;
  }

  public String getHomeAddressState() {
    return m_homeAddressState;
  }

  public void setHomeAddressState(String homeAddressState) {
    m_homeAddressState = homeAddressState;
  }

  public String getHomeAddressCountry() {
    return m_homeAddressCountry;
  }

  public void setHomeAddressCountry(String homeAddressCountry) {
    m_homeAddressCountry = homeAddressCountry;
  }

  public String getHomeAddressPhoneCountryPrefix() {
    return m_homeAddressPhoneCountryPrefix;
  }

  public void setHomeAddressPhoneCountryPrefix(String homeAddressPhoneCountryPrefix) {
    m_homeAddressPhoneCountryPrefix = homeAddressPhoneCountryPrefix;
  }

  public String getPrimaryPhone() {
    return m_primaryPhone;
  }

  public void setPrimaryPhone(String primaryPhone) {
    m_primaryPhone = primaryPhone;
  }

  public String getCompanyPhoneMain() {
    return m_companyPhoneMain;
  }

  public void setCompanyPhoneMain(String companyPhoneMain) {
    m_companyPhoneMain = companyPhoneMain;
  }

  public String getCompanyPhoneDirect() {
    return m_companyPhoneDirect;
  }

  public void setCompanyPhoneDirect(String companyPhoneDirect) {
    m_companyPhoneDirect = companyPhoneDirect;
  }

  public String getCompanyFax() {
    return m_companyFax;
  }

  public void setCompanyFax(String companyFax) {
    m_companyFax = companyFax;
  }

  public String getHomePhone() {
    return m_homePhone;
  }

  public void setHomePhone(String homePhone) {
    m_homePhone = homePhone;
  }

  public String getHomeFax() {
    return m_homeFax;
  }

  public void setHomeFax(String homeFax) {
    m_homeFax = homeFax;
  }

  public String getMobilePhone() {
    return m_mobilePhone;
  }

  public void setMobilePhone(String mobilePhone) {
    m_mobilePhone = mobilePhone;
  }

  public String getCarPhone() {
    return m_carPhone;
  }

  public void setCarPhone(String carPhone) {
    m_carPhone = carPhone;
  }

  public String getLanguage() {
    return m_language;
  }

  public void setLanguage(String language) {
    m_language = language;
  }

  public String getAccount() {
    return m_account;
  }

  public void setAccount(String account) {
    m_account = account;
  }

  public String getSubject() {
    return m_subject;
  }

  public void setSubject(String subject) {
    m_subject = subject;
  }

  public String getEmail1DisplayName() {
    return m_email1DisplayName;
  }

  public void setEmail1DisplayName(String email1DisplayName) {
    m_email1DisplayName = email1DisplayName;
  }

  public String getEmail2DisplayName() {
    return m_email2DisplayName;
  }

  public void setEmail2DisplayName(String email2DisplayName) {
    m_email2DisplayName = email2DisplayName;
  }

  public String getEmail3DisplayName() {
    return m_email3DisplayName;
  }

  public void setEmail3DisplayName(String email3DisplayName) {
    m_email3DisplayName = email3DisplayName;
  }

  public String getBody() {
    return m_body;
  }

  public void setBody(String body) {
    m_body = body;
  }

  public String getJobTitle() {
    return m_jobTitle;
  }

  public void setJobTitle(String jobTitle) {
    m_jobTitle = jobTitle;
  }

  @Override
  public String toString() {
    // The prefix is followed directly by ",lastModified=", so an object with nothing set prints
    // ScoutPerson[,lastModified=null].
    StringBuffer buf = new StringBuffer("ScoutPerson[");
    buf.append(",lastModified=" + m_lastModified);
    // From here on a field is appended only when non-null, so an empty string still shows as
    // "name=" while null leaves the entry out.
    if (m_firstName != null) {
      buf.append(", firstName=" + m_firstName);
    }
    if (m_middleName != null) {
      buf.append(", middleName=" + m_middleName);
    }
    if (m_lastName != null) {
      buf.append(", lastName=" + m_lastName);
    }
    if (m_title != null) {
      buf.append(", title=" + m_title);
    }
    // Gender is printed only when it is not 0; 2 prints male and every other non-zero value prints
    // female, e.g. 1 or 7 both give female.
    if (m_genderAsInt != GENDER_UNDEFINED) {
      buf.append(", gender=" + (m_genderAsInt == GENDER_MALE ? "male" : "female"));
    }
    if (m_hobby != null) {
      buf.append(", hobby=" + m_hobby);
    }
    // Dates are rendered with Date.toString, which uses the JVM default time zone, so the same
    // birthday can print differently on other machines.
    if (m_birthday != null) {
      buf.append(", birthday=" + m_birthday);
    }
    if (m_companyHomePage != null) {
      buf.append(", companyHomePage=" + m_companyHomePage);
    }
    if (m_personalHomePage != null) {
      buf.append(", personalHomePage=" + m_personalHomePage);
    }
    if (m_companyEmail != null) {
      buf.append(", companyEmail=" + m_companyEmail);
    }
    if (m_homeEmail != null) {
      buf.append(", homeEmail=" + m_homeEmail);
    }
    if (m_companyName != null) {
      buf.append(", companyName=" + m_companyName);
    }
    if (m_companyAddressStreet != null) {
      buf.append(", companyAddressStreet=" + m_companyAddressStreet);
    }
    if (m_companyAddressPostalCode != null) {
      buf.append(", companyAddressPostalCode=" + m_companyAddressPostalCode);
    }
    if (m_companyAddressPostOfficeBox != null) {
      buf.append(", companyAddressPostOfficeBox=" + m_companyAddressPostOfficeBox);
    }
    if (m_companyAddressCity != null) {
      buf.append(", companyAddressCity=" + m_companyAddressCity);
    }
    if (m_companyAddressState != null) {
      buf.append(", companyAddressState=" + m_companyAddressState);
    }
    if (m_companyAddressCountry != null) {
      buf.append(", companyAddressCountry=" + m_companyAddressCountry);
    }
    // Home address fields follow the company ones in the same order: street, postal code, post
    // office box, city, state, country.
    if (m_homeAddressStreet != null) {
      buf.append(", homeAddressStreet=" + m_homeAddressStreet);
    }
    if (m_homeAddressPostalCode != null) {
      buf.append(", homeAddressPostalCode=" + m_homeAddressPostalCode);
    }
    if (m_homeAddressPostOfficeBox != null) {
      buf.append(", homeAddressPostOfficeBox=" + m_homeAddressPostOfficeBox);
    }
    if (m_homeAddressCity != null) {
      buf.append(", homeAddressCity=" + m_homeAddressCity);
    }
    if (m_homeAddressState != null) {
      buf.append(", homeAddressState=" + m_homeAddressState);
    }
    if (m_homeAddressCountry != null) {
      buf.append(", homeAddressCountry=" + m_homeAddressCountry);
    }
    // Phone section: car phone has no entry here, so a record holding only a car phone shows no
    // phone at all.
    if (m_primaryPhone != null) {
      buf.append(", primaryPhone=" + m_primaryPhone);
    }
    if (m_companyPhoneMain != null) {
      buf.append(", companyPhoneMain=" + m_companyPhoneMain);
    }
    if (m_companyPhoneDirect != null) {
      buf.append(", companyPhoneDirect=" + m_companyPhoneDirect);
    }
    if (m_companyFax != null) {
      buf.append(", companyFax=" + m_companyFax);
    }
    if (m_homePhone != null) {
      buf.append(", homePhone=" + m_homePhone);
    }
    if (m_homeFax != null) {
      buf.append(", homeFax=" + m_homeFax);
    }
    if (m_mobilePhone != null) {
      buf.append(", mobilePhone=" + m_mobilePhone);
    }
    if (m_language != null) {
      buf.append(", language=" + m_language);
    }
    if (m_account != null) {
      buf.append(", account=" + m_account);
    }
    if (m_subject != null) {
      buf.append(", subject=" + m_subject);
    }
    // Body text is printed in full and unescaped, so long or multi-line notes make long or
    // multi-line output.
    if (m_body != null) {
      buf.append(", body=" + m_body);
    }
    // The three e-mail display names come last, after subject and body.
    if (m_email1DisplayName != null) {
      buf.append(", email1DisplayName=" + m_email1DisplayName);
    }
    if (m_email2DisplayName != null) {
      buf.append(", email2DisplayName=" + m_email2DisplayName);
    }
    if (m_email3DisplayName != null) {
      buf.append(", email3DisplayName=" + m_email3DisplayName);
    }
    // The closing bracket is appended whether or not any optional field was printed.
    buf.append("]");
    return buf.toString();
  }

}
