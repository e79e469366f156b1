/*
 * Base page data for person tables that declares the row fields every person table row shares,
 * while subclasses supply the concrete row class and typed row accessors. Rows are plain mutable
 * beans: each field is null until its setter is called, and no setter validates or copies its
 * argument. Country, function, language and level are held as Uid codes, the person key as a
 * PersonKey, and all other fields as strings.
 */
package com.drasavo.crm.shared.core.person;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Abstract, so it cannot be instantiated; each concrete subclass shown here overrides createRow
 * and getRowType so that rows added through the base class are of its own row type.
 */
public abstract class AbstractPersonTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  public abstract static class AbstractPersonTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private String m_city;

    public String getCity() {
      return m_city;
    }

    public void setCity(String city) {
      m_city = city;
    }
    private String m_company;

    public String getCompany() {
      return m_company;
    }

    public void setCompany(String company) {
      m_company = company;
    }
    private Uid m_country;

    public Uid getCountry() {
      return m_country;
    }

    public void setCountry(Uid country) {
      m_country = country;
    }
    private String m_email;

    public String getEmail() {
      return m_email;
    }

    public void setEmail(String email) {
      m_email = email;
    }
    private String m_firstName;

    public String getFirstName() {
      return m_firstName;
    }

    public void setFirstName(String firstName) {
      m_firstName = firstName;
    }
    private Uid m_function;

    public Uid getFunction() {
      return m_function;
    }

    public void setFunction(Uid function) {
      m_function = function;
    }
    private Uid m_language;

    public Uid getLanguage() {
      return m_language;
    }

    public void setLanguage(Uid language) {
      m_language = language;
    }
    private String m_lastName;

    public String getLastName() {
      return m_lastName;
    }

    public void setLastName(String lastName) {
      m_lastName = lastName;
    }
    private Uid m_level;

    public Uid getLevel() {
      return m_level;
    }

    public void setLevel(Uid level) {
      m_level = level;
    }
    private String m_mobile;

    public String getMobile() {
      return m_mobile;
    }

    public void setMobile(String mobile) {
      m_mobile = mobile;
    }
    private String m_outline;

    public String getOutline() {
      return m_outline;
    }

    public void setOutline(String outline) {
      m_outline = outline;
    }
    /**
     * OwnPersonTableRowData declares its own m_personKey with overriding accessors, so for that
     * row type getPersonKey and setPersonKey do not touch this field.
     */
    private PersonKey m_personKey;

    public PersonKey getPersonKey() {
      return m_personKey;
    }

    public void setPersonKey(PersonKey personKey) {
      m_personKey = personKey;
    }
    private String m_phone;

    public String getPhone() {
      return m_phone;
    }

    public void setPhone(String phone) {
      m_phone = phone;
    }
    private String m_zipCode;

    public String getZipCode() {
      return m_zipCode;
    }

    public void setZipCode(String zipCode) {
      m_zipCode = zipCode;
    }
  }
}
