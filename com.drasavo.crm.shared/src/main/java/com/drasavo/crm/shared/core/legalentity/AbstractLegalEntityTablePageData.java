/*
 * Base table page data for legal entity lists. Subclasses supply the concrete row type, and every
 * row carries the legal entity key plus display and contact values, each a plain field with a
 * getter and setter and null until set.
 */
package com.drasavo.crm.shared.core.legalentity;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

public abstract class AbstractLegalEntityTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  /**
   * Abstract without abstract methods, so only subclasses such as AllLegalEntityTableRowData can
   * be created.
   */
  public abstract static class AbstractLegalEntityTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * Typed as IDomainRootKey rather than ILegalEntityKey, so any root key can be stored here.
     */
    private IDomainRootKey m_legalEntityKey;

    public IDomainRootKey getLegalEntityKey() {
      return m_legalEntityKey;
    }

    public void setLegalEntityKey(IDomainRootKey legalEntityKey) {
      m_legalEntityKey = legalEntityKey;
    }
    private String m_outline;

    public String getOutline() {
      return m_outline;
    }

    public void setOutline(String outline) {
      m_outline = outline;
    }
    private String m_displayText;

    public String getDisplayText() {
      return m_displayText;
    }

    public void setDisplayText(String displayText) {
      m_displayText = displayText;
    }
    private String m_phone;

    public String getPhone() {
      return m_phone;
    }

    public void setPhone(String phone) {
      m_phone = phone;
    }
    private String m_mobile;

    public String getMobile() {
      return m_mobile;
    }

    public void setMobile(String mobile) {
      m_mobile = mobile;
    }
    private String m_email;

    public String getEmail() {
      return m_email;
    }

    public void setEmail(String email) {
      m_email = email;
    }
    private String m_zipCode;

    public String getZipCode() {
      return m_zipCode;
    }

    public void setZipCode(String zipCode) {
      m_zipCode = zipCode;
    }
    private String m_city;

    public String getCity() {
      return m_city;
    }

    public void setCity(String city) {
      m_city = city;
    }
    /**
     * Held as a Uid, not as text like the other contact values.
     */
    private Uid m_country;

    public Uid getCountry() {
      return m_country;
    }

    public void setCountry(Uid country) {
      m_country = country;
    }
  }
}
