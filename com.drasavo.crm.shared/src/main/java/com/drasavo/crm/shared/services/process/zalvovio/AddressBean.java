package com.drasavo.crm.shared.services.process.zalvovio;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * An address of a customer, as the address service delivers it.
 */
@XmlRootElement(name = "addressBean")
public class AddressBean implements Serializable {

  private static final long serialVersionUID = 1L;

  private String m_street;
  /**
   * A separate City object. An address with a street but no city has null here.
   */
  private City m_city;

  public String getStreet() {
    return m_street;
  }

  public void setStreet(String street) {
    m_street = street;
  }

  public City getCity() {
    return m_city;
  }

  public void setCity(City city) {
    m_city = city;
  }

  /**
   * The place of the address, identified by its address number.
   */
  public static class City implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The only value a City carries. It stays null until set.
     */
    private Long m_addressNr;

    public Long getAddressNr() {
      return m_addressNr;
    }

    public void setAddressNr(Long addressNr) {
      m_addressNr = addressNr;
    }
  }
}
