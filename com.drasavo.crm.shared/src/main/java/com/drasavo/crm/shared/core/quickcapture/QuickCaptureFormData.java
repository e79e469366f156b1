/*
 * Carries the quick capture form for entering a person and a company together. It has value fields
 * for salutation, title, names, profession, phone numbers, email, web and address parts, plus a
 * composite company name box and a logo document reference. It also holds a candidate table of
 * person and company matches. Field data are looked up by class through getFieldByClass. The
 * person, company and city keys are plain properties that start null and sit beside the fields.
 * The IQuickCaptureProcessService methods take and return AbstractFormData, the base type of this
 * class.
 */
package com.drasavo.crm.shared.core.quickcapture;

import com.drasavo.crm.shared.core.company.AbstractCompanyNameBoxData;
import com.drasavo.crm.shared.core.document.DocumentKey;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;

import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.address.CityKey;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class QuickCaptureFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * Country is free text here, not a key or code Uid.
   */
  public static class Country extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Country getCountry() {
    return getFieldByClass(Country.class);
  }

  public static class Salutation extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Salutation getSalutation() {
    return getFieldByClass(Salutation.class);
  }

  public static class FirstName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public FirstName getFirstName() {
    return getFieldByClass(FirstName.class);
  }

  /**
   * A table field whose row accessors are narrowed to CandidateTableRowData in the same way as in
   * the inbox page data.
   */
  public static class CandidateTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    /**
     * The cast holds only while the base builds rows through createRow, which creates
     * CandidateTableRowData.
     */
    @Override
    public CandidateTableRowData addRow() {
      return (CandidateTableRowData) super.addRow();
    }

    @Override
    public CandidateTableRowData addRow(int rowState) {
      return (CandidateTableRowData) super.addRow(rowState);
    }

    @Override
    public CandidateTableRowData createRow() {
      return new CandidateTableRowData();
    }

    /**
     * Must name the same class that createRow builds, or the casts in addRow, getRows and rowAt
     * fail.
     */
    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return CandidateTableRowData.class;
    }

    /**
     * The array cast needs the base class to create its array with the runtime type from
     * getRowType.
     */
    @Override
    public CandidateTableRowData[] getRows() {
      return (CandidateTableRowData[]) super.getRows();
    }

    @Override
    public CandidateTableRowData rowAt(int index) {
      return (CandidateTableRowData) super.rowAt(index);
    }

    /**
     * One candidate row: a person key and a company key, each with its display text, plus an
     * active flag.
     */
    public static class CandidateTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      private PersonKey m_personKey;

      public void setPersonKey(PersonKey personKey) {
        m_personKey = personKey;
      }
      private CompanyKey m_companyKey;

      public void setCompanyKey(CompanyKey companyKey) {
        m_companyKey = companyKey;
      }
      private String m_person;

      public void setPerson(String person) {
        m_person = person;
      }
      private String m_company;

      public void setCompany(String company) {
        m_company = company;
      }
      /**
       * A boxed Boolean, so a row can hold true, false or null.
       */
      private Boolean m_active;

      public void setActive(Boolean active) {
        m_active = active;
      }

      public CompanyKey getCompanyKey() {
        return m_companyKey;
      }

      public String getCompany() {
        return m_company;
      }
    }
  }

  public CandidateTable getCandidateTable() {
    return getFieldByClass(CandidateTable.class);
  }
  /**
   * A plain property rather than a field, set only through setPersonKey.
   */
  private PersonKey m_personKey;

  public PersonKey getPersonKey() {
    return m_personKey;
  }
  private CompanyKey m_companyKey;

  public CompanyKey getCompanyKey() {
    return m_companyKey;
  }

  public static class CompanyShortName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public CompanyShortName getCompanyShortName() {
    return getFieldByClass(CompanyShortName.class);
  }

  public CompanyName getCompanyName() {
    return getFieldByClass(CompanyName.class);
  }

  /**
   * Extends a shared company name box data instead of a value field. The company name is therefore
   * the group of fields defined there, not a single String.
   */
  public static class CompanyName extends AbstractCompanyNameBoxData {
    private static final long serialVersionUID = 1L;
  }

  public static class Street extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Street getStreet() {
    return getFieldByClass(Street.class);
  }
  /**
   * The resolved city key is held apart from the City and Zip text fields, so the text and the key
   * can differ.
   */
  private CityKey m_cityKey;

  public CityKey getCityKey() {
    return m_cityKey;
  }

  /**
   * Phone, Fax and MobilePhone are separate free-text Strings. Nothing here checks their format.
   */
  public static class Phone extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Phone getPhone() {
    return getFieldByClass(Phone.class);
  }

  public static class Fax extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Fax getFax() {
    return getFieldByClass(Fax.class);
  }

  public static class Web extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Web getWeb() {
    return getFieldByClass(Web.class);
  }

  public void setCompanyKey(CompanyKey companyKey) {
    m_companyKey = companyKey;
  }

  public static class LastName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public LastName getLastName() {
    return getFieldByClass(LastName.class);
  }

  public static class Title extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Title getTitle() {
    return getFieldByClass(Title.class);
  }

  public static class Profession extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Profession getProfession() {
    return getFieldByClass(Profession.class);
  }

  public static class MobilePhone extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public MobilePhone getMobilePhone() {
    return getFieldByClass(MobilePhone.class);
  }

  public static class Email extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Email getEmail() {
    return getFieldByClass(Email.class);
  }

  public void setPersonKey(PersonKey personKey) {
    m_personKey = personKey;
  }

  public Logo getLogo() {
    return getFieldByClass(Logo.class);
  }

  /**
   * A plain form field data, not a value field. It holds no value of its own and refers to the
   * logo only through a DocumentKey, which is null when no logo is set.
   */
  public static class Logo extends AbstractFormFieldData {
    private static final long serialVersionUID = 1L;

    private DocumentKey m_documentKey;

    public DocumentKey getDocumentKey() {
      return m_documentKey;
    }

    public void setDocumentKey(DocumentKey documentKey) {
      m_documentKey = documentKey;
    }
  }

  /**
   * Kept as a String, so a postcode such as "01234" keeps its leading zero, which a numeric type
   * would drop.
   */
  public static class Zip extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Zip getZip() {
    return getFieldByClass(Zip.class);
  }

  public static class City extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public City getCity() {
    return getFieldByClass(City.class);
  }

  public void setCityKey(CityKey cityKey) {
    m_cityKey = cityKey;
  }

  /**
   * State or province as free text, with no code or key behind it.
   */
  public static class StateProvince extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public StateProvince getStateProvince() {
    return getFieldByClass(StateProvince.class);
  }
}
