/*
 * Base page data for company tables. The abstract nested row class holds the shared company
 * columns as plain fields with getters and setters, all null until set and stored without copying
 * or checks.
 */
package com.drasavo.crm.shared.core.company;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public abstract class AbstractCompanyTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  /**
   * Static and abstract, so subclasses define their own row type and no enclosing page data
   * instance is needed.
   */
  public abstract static class AbstractCompanyTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private String m_city;

    public String getCity() {
      return m_city;
    }

    public void setCity(String city) {
      m_city = city;
    }
    private CompanyKey m_companyKey;

    public CompanyKey getCompanyKey() {
      return m_companyKey;
    }

    public void setCompanyKey(CompanyKey companyKey) {
      m_companyKey = companyKey;
    }
    /**
     * An array, not a single string; the getter returns the stored array itself, so changes by a
     * caller show up in the row.
     */
    private String[] m_companyName;

    public String[] getCompanyName() {
      return m_companyName;
    }

    public void setCompanyName(String[] companyName) {
      m_companyName = companyName;
    }
    /**
     * Kept as a String, so a number such as "00123" keeps its leading zeros.
     */
    private String m_companyNo;

    public String getCompanyNo() {
      return m_companyNo;
    }

    public void setCompanyNo(String companyNo) {
      m_companyNo = companyNo;
    }
    private String m_companyShortName;

    public String getCompanyShortName() {
      return m_companyShortName;
    }

    public void setCompanyShortName(String companyShortName) {
      m_companyShortName = companyShortName;
    }
    /**
     * A Uid code value rather than text; the rating below is stored the same way.
     */
    private Uid m_country;

    public Uid getCountry() {
      return m_country;
    }

    public void setCountry(Uid country) {
      m_country = country;
    }
    private String m_phone;

    public String getPhone() {
      return m_phone;
    }

    public void setPhone(String phone) {
      m_phone = phone;
    }
    private Uid m_rating;

    public Uid getRating() {
      return m_rating;
    }

    public void setRating(Uid rating) {
      m_rating = rating;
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
