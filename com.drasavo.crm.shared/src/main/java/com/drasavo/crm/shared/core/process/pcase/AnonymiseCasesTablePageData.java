/*
 * Table page data listing cases for anonymisation, built directly on AbstractTablePageData with
 * its own row class. Rows combine case identity, the linked person's contact and address details,
 * the registration date, the status and anonymisation scheduling values; createRow, getRowType and
 * the narrowed accessors all use AnonymiseCasesTableRowData.
 */
package com.drasavo.crm.shared.core.process.pcase;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import com.drasavo.crm.shared.core.address.CityKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;
import java.util.Date;

public class AnonymiseCasesTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AnonymiseCasesTableRowData addRow() {
    return (AnonymiseCasesTableRowData) super.addRow();
  }

  @Override
  public AnonymiseCasesTableRowData addRow(int rowState) {
    return (AnonymiseCasesTableRowData) super.addRow(rowState);
  }

  @Override
  public AnonymiseCasesTableRowData createRow() {
    return new AnonymiseCasesTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return AnonymiseCasesTableRowData.class;
  }

  @Override
  public AnonymiseCasesTableRowData[] getRows() {
    return (AnonymiseCasesTableRowData[]) super.getRows();
  }

  @Override
  public AnonymiseCasesTableRowData rowAt(int index) {
    return (AnonymiseCasesTableRowData) super.rowAt(index);
  }

  /**
   * Every field is a plain reference set without checks, so a row holds whatever was written to
   * it, including null.
   */
  public static class AnonymiseCasesTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * anonymisationDate is stored on its own; nothing here computes it from registeredOn,
     * anonymiseTime or anonymiseTimeUnit.
     */
    private Date m_anonymisationDate;

    public Date getAnonymisationDate() {
      return m_anonymisationDate;
    }

    public void setAnonymisationDate(Date anonymisationDate) {
      m_anonymisationDate = anonymisationDate;
    }
    /**
     * anonymiseTime is a boxed Long and may be null, so unboxing it needs a null check;
     * anonymiseTimeUnit is a separate Uid field.
     */
    private Long m_anonymiseTime;

    public Long getAnonymiseTime() {
      return m_anonymiseTime;
    }

    public void setAnonymiseTime(Long anonymiseTime) {
      m_anonymiseTime = anonymiseTime;
    }
    private Uid m_anonymiseTimeUnit;

    public Uid getAnonymiseTimeUnit() {
      return m_anonymiseTimeUnit;
    }

    public void setAnonymiseTimeUnit(Uid anonymiseTimeUnit) {
      m_anonymiseTimeUnit = anonymiseTimeUnit;
    }
    private CaseKey m_caseKey;

    public CaseKey getCaseKey() {
      return m_caseKey;
    }

    public void setCaseKey(CaseKey caseKey) {
      m_caseKey = caseKey;
    }
    private String m_caseNo;

    public String getCaseNo() {
      return m_caseNo;
    }

    public void setCaseNo(String caseNo) {
      m_caseNo = caseNo;
    }
    /**
     * Category is kept here as a Uid, whereas AnonymiseCasesSearchFormData filters category by
     * CategoryKey.
     */
    private Uid m_category;

    public Uid getCategory() {
      return m_category;
    }

    public void setCategory(Uid category) {
      m_category = category;
    }
    /**
     * City uses the same CityKey type as the search form's City criterion.
     */
    private CityKey m_city;

    public CityKey getCity() {
      return m_city;
    }

    public void setCity(CityKey city) {
      m_city = city;
    }
    /**
     * Country is a code Uid, while city is a domain key.
     */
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
    /**
     * personKey identifies the person; personName, email, phone and street are separate values
     * that are not looked up from it here.
     */
    private PersonKey m_personKey;

    public PersonKey getPersonKey() {
      return m_personKey;
    }

    public void setPersonKey(PersonKey personKey) {
      m_personKey = personKey;
    }
    private String m_personName;

    public String getPersonName() {
      return m_personName;
    }

    public void setPersonName(String personName) {
      m_personName = personName;
    }
    private String m_phone;

    public String getPhone() {
      return m_phone;
    }

    public void setPhone(String phone) {
      m_phone = phone;
    }
    /**
     * registeredOn is a mutable java.util.Date stored by reference.
     */
    private Date m_registeredOn;

    public Date getRegisteredOn() {
      return m_registeredOn;
    }

    public void setRegisteredOn(Date registeredOn) {
      m_registeredOn = registeredOn;
    }
    /**
     * status is a code Uid, the same type the search form's Status criterion holds.
     */
    private Uid m_status;

    public Uid getStatus() {
      return m_status;
    }

    public void setStatus(Uid status) {
      m_status = status;
    }
    private String m_street;

    public String getStreet() {
      return m_street;
    }

    public void setStreet(String street) {
      m_street = street;
    }
  }
}
