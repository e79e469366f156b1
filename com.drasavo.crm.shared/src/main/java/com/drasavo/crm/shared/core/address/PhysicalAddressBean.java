/*
 * Mutable postal address that adds to AbstractAddressBean the street, two additional lines, zip
 * code, city name with its CityKey, state, country Uid, a post office box given as a global text
 * key with a name and a text, and a recipient. adoptAddress copies the address parts of another
 * physical address into this one. PhysicalAddressFormatter reads these fields to build printable
 * text.
 */
package com.drasavo.crm.shared.core.address;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.text.GlobalTextKey;

public class PhysicalAddressBean extends AbstractAddressBean {
  private static final long serialVersionUID = 1L;

  private String m_additionalLine1;

  public String getAdditionalLine1() {
    return m_additionalLine1;
  }

  public void setAdditionalLine1(String additionalLine1) {
    m_additionalLine1 = additionalLine1;
  }

  private String m_additionalLine2;

  public String getAdditionalLine2() {
    return m_additionalLine2;
  }

  public void setAdditionalLine2(String additionalLine2) {
    m_additionalLine2 = additionalLine2;
  }

  private String m_city;

  public String getCity() {
    return m_city;
  }

  public void setCity(String city) {
    m_city = city;
  }

  private CityKey m_cityKey;

  public CityKey getCityKey() {
    return m_cityKey;
  }

  public void setCityKey(CityKey cityKey) {
    m_cityKey = cityKey;
  }

  private Uid m_countryUid;

  public Uid getCountryUid() {
    return m_countryUid;
  }

  public void setCountryUid(Uid countryUid) {
    m_countryUid = countryUid;
  }

  private GlobalTextKey m_poBoxGlobalTextKey;

  public GlobalTextKey getPoBoxGlobalTextKey() {
    return m_poBoxGlobalTextKey;
  }

  public void setPoBoxGlobalTextKey(GlobalTextKey poBoxGlobalTextKey) {
    m_poBoxGlobalTextKey = poBoxGlobalTextKey;
  }

  private String m_poBoxName;

  public String getPoBoxName() {
    return m_poBoxName;
  }

  public void setPoBoxName(String poBoxName) {
    m_poBoxName = poBoxName;
  }

  private String m_poBoxText;

  public String getPoBoxText() {
    return m_poBoxText;
  }

  public void setPoBoxText(String poBoxText) {
    m_poBoxText = poBoxText;
  }

  private String m_state;

  public String getState() {
    return m_state;
  }

  public void setState(String state) {
    m_state = state;
  }

  private String m_street;

  public String getStreet() {
    return m_street;
  }

  public void setStreet(String street) {
    m_street = street;
  }

  private String m_zipCode;

  public String getZipCode() {
    return m_zipCode;
  }

  public void setZipCode(String zipCode) {
    m_zipCode = zipCode;
  }

  /**
   * adoptAddress does not copy the recipient. The formatter uses it for the recipient line and,
   * for a company recipient without a referenced company name, for the company line.
   */
  private AddressRecipientBean m_recipient;

  public AddressRecipientBean getRecipient() {
    return m_recipient;
  }

  public void setRecipient(AddressRecipientBean recipient) {
    m_recipient = recipient;
  }

  @Override
  public void adoptAddress(AbstractAddressBean source) {
    super.adoptAddress(source);
    if (source instanceof PhysicalAddressBean) {
      // Each setter stores the reference it gets, so the CityKey, Uid and GlobalTextKey objects
      // end up shared with the source rather than copied.
      PhysicalAddressBean p = (PhysicalAddressBean) source;
      setStreet(p.getStreet());
      setAdditionalLine1(p.getAdditionalLine1());
      setAdditionalLine2(p.getAdditionalLine2());
      setZipCode(p.getZipCode());
      setCity(p.getCity());
      setCityKey(p.getCityKey());
      setState(p.getState());
      setCountryUid(p.getCountryUid());
      setPoBoxGlobalTextKey(p.getPoBoxGlobalTextKey());
      setPoBoxName(p.getPoBoxName());
      setPoBoxText(p.getPoBoxText());
    }
  }
}
