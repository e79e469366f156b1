/*
 * Flat serializable bean for one address: a postal part, a default flag, usages and one value each
 * for email, fax, mobile and phone. All fields have plain getters and setters with no checks.
 */
package com.drasavo.crm.shared.core.address;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

public class AddressData implements Serializable {
  private static final long serialVersionUID = 1L;

  private CityKey m_cityKey;

  public CityKey getCityKey() {
    return m_cityKey;
  }

  public void setCityKey(CityKey cityKey) {
    m_cityKey = cityKey;
  }

  private boolean m_default;

  public boolean isDefault() {
    return m_default;
  }

  public void setDefault(boolean isDefault) {
    m_default = isDefault;
  }

  /**
   * Starts as an empty array instead of null. The setter stores the given array as it is, null
   * included.
   */
  private Uid[] m_usages = new Uid[0];

  public Uid[] getUsages() {
    return m_usages;
  }

  public void setUsages(Uid[] usages) {
    m_usages = usages;
  }

  /**
   * Each electronic field holds a single value, so a second email, fax, mobile or phone number has
   * no place in this bean.
   */
  private String m_email;

  public String getEmail() {
    return m_email;
  }

  public void setEmail(String email) {
    m_email = email;
  }

  private String m_fax;

  public String getFax() {
    return m_fax;
  }

  public void setFax(String fax) {
    m_fax = fax;
  }

  private String m_mobile;

  public String getMobile() {
    return m_mobile;
  }

  public void setMobile(String mobile) {
    m_mobile = mobile;
  }

  private String m_phone;

  public String getPhone() {
    return m_phone;
  }

  public void setPhone(String phone) {
    m_phone = phone;
  }

  private String m_street;

  public String getStreet() {
    return m_street;
  }

  public void setStreet(String street) {
    m_street = street;
  }
}
