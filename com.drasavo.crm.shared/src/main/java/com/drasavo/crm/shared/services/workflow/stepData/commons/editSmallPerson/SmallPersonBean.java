/*
 * Serializable, JAXB-bindable snapshot of a person with one address, reduced to the fields an edit
 * step works with. Fields are filled one by one through setters, or in bulk by copyAnagDataFrom
 * from a PersonBean and copyAddressDataFrom from an AddressBean. The two copy methods write
 * disjoint fields, so the order in which they are called does not matter. Neither sets personNr,
 * active, or the position, status, business unit, preferred address type or country codes, which
 * callers must set separately.
 */
package com.drasavo.crm.shared.services.workflow.stepData.commons.editSmallPerson;

import com.drasavo.crm.shared.services.process.zalvovio.AddressBean;
import com.drasavo.crm.shared.services.process.zalvovio.PersonBean;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * The explicit name fixes the XML element as SmallPersonBean; without it JAXB would derive
 * smallPersonBean from the class name.
 */
@XmlRootElement(name="SmallPersonBean")
public class SmallPersonBean implements Serializable {
  private static final long serialVersionUID = -6202072538919424404L;
    
    private Long personNr;
    private String firstName;
    private String lastName;
    private String displayName;
    /**
     * Primitive, so an unset bean reads as inactive (false), whereas every other field is an
     * object reference that stays null until set.
     */
    private boolean active;
    private Date birthDate;
    private Long nationalityUid;
    private Long positionUid;
    private Long statusUid;
    private Long businessUnitUid;
    private Long preferredAddressTypeUid;
    private String street; // Merge of street and houseNr
    private Long addressNr;
    private Long countryUid;
    
    public Long getPersonNr() {
      return personNr;
    }
    
    public void setPersonNr(Long personNr) {
      this.personNr = personNr;
    }
    
    public String getFirstName() {
      return firstName;
    }
    
    public void setFirstName(String firstName) {
      this.firstName = firstName;
    }
    
    public String getLastName() {
      return lastName;
    }
    
    public void setLastName(String lastName) {
      this.lastName = lastName;
    }
    
    public String getDisplayName() {
      return displayName;
    }
    
    public void setDisplayName(String displayName) {
      this.displayName = displayName;
    }
    
    public boolean isActive() {
      return active;
    }
    
    public void setActive(boolean active) {
      this.active = active;
    }
    
    public Date getBirthDate() {
      return birthDate;
    }
    
    public void setBirthDate(Date birthDate) {
      this.birthDate = birthDate;
    }
    
    public Long getNationalityUid() {
      return nationalityUid;
    }
    
    public void setNationalityUid(Long nationalityUid) {
      this.nationalityUid = nationalityUid;
    }
    
    public Long getPositionUid() {
      return positionUid;
    }

    public void setPositionUid(Long positionUid) {
      this.positionUid = positionUid;
    }

    public Long getStatusUid() {
      return statusUid;
    }

    public void setStatusUid(Long statusUid) {
      this.statusUid = statusUid;
    }

    public Long getBusinessUnitUid() {
      return businessUnitUid;
    }

    public void setBusinessUnitUid(Long businessUnitUid) {
      this.businessUnitUid = businessUnitUid;
    }

    public Long getPreferredAddressTypeUid() {
      return preferredAddressTypeUid;
    }

    public void setPreferredAddressTypeUid(Long preferredAddressTypeUid) {
      this.preferredAddressTypeUid = preferredAddressTypeUid;
    }

    public String getStreet() {
      return street;
    }

    public void setStreet(String street) {
      this.street = street;
    }

    public Long getAddressNr() {
      return addressNr;
    }

    public void setAddressNr(Long addressNr) {
      this.addressNr = addressNr;
    }

    public Long getCountryUid() {
      return countryUid;
    }

    public void setCountryUid(Long countryUid) {
      this.countryUid = countryUid;
    }

    /**
     * Copies first, last and display name, birth date and nationality code from srcBean. A null
     * srcBean leaves this bean unchanged, but null values inside srcBean overwrite the values
     * already held here.
     */
    public void copyAnagDataFrom(PersonBean srcBean) {
      if (srcBean != null) {
       firstName = srcBean.getFirstName();
       lastName = srcBean.getLastName();
       displayName = srcBean.getDisplayName();
       birthDate = srcBean.getBirthDate();
       nationalityUid = srcBean.getNationalityUid();
      }
    }
    
    /**
     * Copies the street and takes addressNr from the source's city, so srcBean.getCity() must not
     * be null; a null srcBean changes nothing.
     */
    public void copyAddressDataFrom(AddressBean srcBean) {
      if (srcBean != null) {
        street = srcBean.getStreet();
        addressNr = srcBean.getCity().getAddressNr();
      }
    }
}
