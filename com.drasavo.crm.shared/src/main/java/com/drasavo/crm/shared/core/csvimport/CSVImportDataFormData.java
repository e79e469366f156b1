/*
 * Holds one import data row as Scout form data. Plain Java fields hold the row's key, a system
 * code, a person flag, an address flag and its advisor and attribute beans. Three property-data
 * members hold the import key, a line number and a master company key. Each value field holds one
 * column, many as a String field beside a "Smart" sibling typed as a Uid or a key. Four table
 * fields list existing and duplicate persons and companies. Every field or property accessor
 * fetches the instance that the base class keeps for its nested class, so all reads and writes go
 * to that one instance.
 */
package com.drasavo.crm.shared.core.csvimport;

import com.drasavo.crm.shared.core.company.AbstractCompanyNameBoxData;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;
import java.util.List;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;
import org.eclipse.scout.rt.shared.data.form.properties.AbstractPropertyData;

/**
 * Extends AbstractFormData, whose getFieldByClass and getPropertyByClass return the instance held
 * for a given nested class. The accessors below add no logic of their own, so any check on values
 * must happen in the code that fills or reads this object.
 */
public class CSVImportDataFormData extends AbstractFormData {
  /**
   * A fixed serialVersionUID means that adding or removing fields does not by itself make Java
   * deserialization fail; fields missing from the stream come back as null, 0 or false.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Key of the import data row this object describes. As a plain Java field it is serialized with
   * the object, but it is not one of the field or property entries the base class looks up by
   * class.
   */
  private ImportDataKey m_dataKey;
  /**
   * Plain field like m_dataKey. It is null until setSystemUid is called, and nothing here checks
   * its value.
   */
  private Uid m_systemUid;
  /**
   * Boxed Boolean, so it has three states: null until setPerson is called, then true or false. A
   * caller that unboxes isPerson() directly, as in if (data.isPerson()), gets a
   * NullPointerException while it is still null.
   */
  private Boolean m_person;
  /**
   * Primitive, so it reads false until setAddressValid(true) is called; there is no separate
   * "unknown" state as there is for m_person.
   */
  private boolean m_addressValid;
  /**
   * The getter and the setter pass this list reference through without copying it. Changes a
   * caller makes to the list are therefore seen by every holder of this object. The field is null
   * until set, and an empty list is stored as given.
   */
  private List<CSVImportDataAdvisorBean> m_advisorBean;
  /**
   * Follows the same rule as m_advisorBean: the list is stored and returned by reference and is
   * null until set.
   */
  private List<CSVImportDataAttributeBean> m_attributeBean;

  public ImportDataKey getDataKey() {
    return m_dataKey;
  }

  public void setDataKey(ImportDataKey dataKey) {
    m_dataKey = dataKey;
  }

  public Uid getSystemUid() {
    return m_systemUid;
  }

  public void setSystemUid(Uid systemUid) {
    m_systemUid = systemUid;
  }

  /**
   * Returns the boxed value as stored, so null is a possible result, as well as true and false.
   */
  public Boolean isPerson() {
    return m_person;
  }

  public void setPerson(Boolean person) {
    m_person = person;
  }

  public boolean isAddressValid() {
    return m_addressValid;
  }

  public void setAddressValid(boolean addressValid) {
    m_addressValid = addressValid;
  }

  /**
   * Returns the stored reference itself, or null if setAdvisorBean was never called.
   */
  public List<CSVImportDataAdvisorBean> getAdvisorBean() {
    return m_advisorBean;
  }

  public void setAdvisorBean(List<CSVImportDataAdvisorBean> advisorBean) {
    m_advisorBean = advisorBean;
  }

  public List<CSVImportDataAttributeBean> getAttributeBean() {
    return m_attributeBean;
  }

  public void setAttributeBean(List<CSVImportDataAttributeBean> attributeBean) {
    m_attributeBean = attributeBean;
  }

  /**
   * Looks the property up by class on each call instead of caching it in a field. getImportKey and
   * setImportKey both go through it, so the import key is held only in this property entry.
   */
  public ImportKeyProperty getImportKeyProperty() {
    return getPropertyByClass(ImportKeyProperty.class);
  }

  /**
   * Returns the property's current value, which is null while nothing has been set.
   */
  public ImportMetaKey getImportKey() {
    return getImportKeyProperty().getValue();
  }

  public void setImportKey(ImportMetaKey importKey) {
    getImportKeyProperty().setValue(importKey);
  }

  /**
   * Property data, not a value field: it carries a typed value with the form data, but it is kept
   * among the base class's property entries, apart from the field entries that getFieldByClass
   * reaches.
   */
  public static class ImportKeyProperty extends AbstractPropertyData<ImportMetaKey> {
    private static final long serialVersionUID = 1L;
  }

  public LineProperty getLineProperty() {
    return getPropertyByClass(LineProperty.class);
  }

  /**
   * Boxed Long, so an unset line reads as null rather than 0.
   */
  public Long getLine() {
    return getLineProperty().getValue();
  }

  public void setLine(Long line) {
    getLineProperty().setValue(line);
  }

  public static class LineProperty extends AbstractPropertyData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public MasterCompanyDataKeyProperty getMasterCompanyDataKeyProperty() {
    return getPropertyByClass(MasterCompanyDataKeyProperty.class);
  }

  /**
   * Typed as ImportDataKey, the same key type as m_dataKey. It therefore refers to an import data
   * row and not to a CompanyKey such as the one CompanySmart holds.
   */
  public ImportDataKey getMasterCompanyDataKey() {
    return getMasterCompanyDataKeyProperty().getValue();
  }

  public void setMasterCompanyDataKey(ImportDataKey masterCompanyDataKey) {
    getMasterCompanyDataKeyProperty().setValue(masterCompanyDataKey);
  }

  public static class MasterCompanyDataKeyProperty extends AbstractPropertyData<ImportDataKey> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Value fields are reached only through getters like this one. The value itself is read and
   * written with getValue and setValue on the returned field object; for example,
   * getCity().setValue("Bern") followed by getCity().getValue() yields "Bern".
   */
  public Action getAction() {
    return getFieldByClass(Action.class);
  }

  /**
   * Holds the column as text. Its sibling ActionSmart holds a Uid, so the two can carry different
   * values, and nothing in this class fills one from the other. The same applies to every
   * String/Smart pair below.
   */
  public static class Action extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public ActionSmart getActionSmart() {
    return getFieldByClass(ActionSmart.class);
  }

  public static class ActionSmart extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public AdditionalName getAdditionalName() {
    return getFieldByClass(AdditionalName.class);
  }

  public static class AdditionalName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Birthdate getBirthdate() {
    return getFieldByClass(Birthdate.class);
  }

  /**
   * Kept as a String, not a Date, so the text is held unparsed. Any date format has to be applied
   * by the code that reads the value.
   */
  public static class Birthdate extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public City getCity() {
    return getFieldByClass(City.class);
  }

  public static class City extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public CompanyLanguage getCompanyLanguage() {
    return getFieldByClass(CompanyLanguage.class);
  }

  public static class CompanyLanguage extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public CompanyLanguageSmart getCompanyLanguageSmart() {
    return getFieldByClass(CompanyLanguageSmart.class);
  }

  public static class CompanyLanguageSmart extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public CompanyNotes getCompanyNotes() {
    return getFieldByClass(CompanyNotes.class);
  }

  public static class CompanyNotes extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public CompanyNumber getCompanyNumber() {
    return getFieldByClass(CompanyNumber.class);
  }

  public static class CompanyNumber extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public CompanyRating getCompanyRating() {
    return getFieldByClass(CompanyRating.class);
  }

  public static class CompanyRating extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public CompanyRatingSmart getCompanyRatingSmart() {
    return getFieldByClass(CompanyRatingSmart.class);
  }

  public static class CompanyRatingSmart extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public CompanySegmentation getCompanySegmentation() {
    return getFieldByClass(CompanySegmentation.class);
  }

  public static class CompanySegmentation extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public CompanySegmentationSmart getCompanySegmentationSmart() {
    return getFieldByClass(CompanySegmentationSmart.class);
  }

  public static class CompanySegmentationSmart extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public CompanyShortName getCompanyShortName() {
    return getFieldByClass(CompanyShortName.class);
  }

  public static class CompanyShortName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public CompanySmart getCompanySmart() {
    return getFieldByClass(CompanySmart.class);
  }

  /**
   * Holds a CompanyKey, unlike the code-valued Smart fields that hold a Uid. PersonSmart likewise
   * holds a PersonKey.
   */
  public static class CompanySmart extends AbstractValueFieldData<CompanyKey> {
    private static final long serialVersionUID = 1L;
  }

  public CompanyType getCompanyType() {
    return getFieldByClass(CompanyType.class);
  }

  public static class CompanyType extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public CompanyTypeSmart getCompanyTypeSmart() {
    return getFieldByClass(CompanyTypeSmart.class);
  }

  public static class CompanyTypeSmart extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Department getDepartment() {
    return getFieldByClass(Department.class);
  }

  public static class Department extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Email getEmail() {
    return getFieldByClass(Email.class);
  }

  public static class Email extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Fax getFax() {
    return getFieldByClass(Fax.class);
  }

  public static class Fax extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public FirstName getFirstName() {
    return getFieldByClass(FirstName.class);
  }

  public static class FirstName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Function getFunction() {
    return getFieldByClass(Function.class);
  }

  public static class Function extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public FunctionSmart getFunctionSmart() {
    return getFieldByClass(FunctionSmart.class);
  }

  public static class FunctionSmart extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Interest getInterest() {
    return getFieldByClass(Interest.class);
  }

  public static class Interest extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public InterestSmart getInterestSmart() {
    return getFieldByClass(InterestSmart.class);
  }

  public static class InterestSmart extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Language getLanguage() {
    return getFieldByClass(Language.class);
  }

  public static class Language extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public LanguageSmart getLanguageSmart() {
    return getFieldByClass(LanguageSmart.class);
  }

  public static class LanguageSmart extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public LastName getLastName() {
    return getFieldByClass(LastName.class);
  }

  public static class LastName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Level getLevel() {
    return getFieldByClass(Level.class);
  }

  public static class Level extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public LevelSmart getLevelSmart() {
    return getFieldByClass(LevelSmart.class);
  }

  public static class LevelSmart extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Mobile getMobile() {
    return getFieldByClass(Mobile.class);
  }

  public static class Mobile extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Inside this class the simple name Number means this nested class and not java.lang.Number.
   * Code here that needs the JDK type has to write java.lang.Number in full.
   */
  public Number getNumber() {
    return getFieldByClass(Number.class);
  }

  public static class Number extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public PersonNotes getPersonNotes() {
    return getFieldByClass(PersonNotes.class);
  }

  public static class PersonNotes extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public PersonSmart getPersonSmart() {
    return getFieldByClass(PersonSmart.class);
  }

  public static class PersonSmart extends AbstractValueFieldData<PersonKey> {
    private static final long serialVersionUID = 1L;
  }

  public Phone getPhone() {
    return getFieldByClass(Phone.class);
  }

  public static class Phone extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public PoBox getPoBox() {
    return getFieldByClass(PoBox.class);
  }

  public static class PoBox extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public PositionDescription getPositionDescription() {
    return getFieldByClass(PositionDescription.class);
  }

  public static class PositionDescription extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Salutation getSalutation() {
    return getFieldByClass(Salutation.class);
  }

  public static class Salutation extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public SalutationSmart getSalutationSmart() {
    return getFieldByClass(SalutationSmart.class);
  }

  public static class SalutationSmart extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public StateProvince getStateProvince() {
    return getFieldByClass(StateProvince.class);
  }

  public static class StateProvince extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Street getStreet() {
    return getFieldByClass(Street.class);
  }

  public static class Street extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Title getTitle() {
    return getFieldByClass(Title.class);
  }

  public static class Title extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Www getWww() {
    return getFieldByClass(Www.class);
  }

  public static class Www extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public ZipCode getZipCode() {
    return getFieldByClass(ZipCode.class);
  }

  public static class ZipCode extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Country getCountry() {
    return getFieldByClass(Country.class);
  }

  /**
   * The country as imported; the iso code found for it is used to normalize phone numbers.
   */
  public static class Country extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
    /**
     * Extra plain field on the value field, separate from its value. setValue does not change it,
     * and setCountryIsoCode does not change the value, so each has to be set on its own.
     */
    private String m_countryIsoCode;

    public String getCountryIsoCode() {
      return m_countryIsoCode;
    }

    public void setCountryIsoCode(String countryIsoCode) {
      m_countryIsoCode = countryIsoCode;
    }
  }

  public CompanyName getCompanyName() {
    return getFieldByClass(CompanyName.class);
  }

  /**
   * Extends AbstractCompanyNameBoxData instead of a value field, so its content is whatever that
   * box data defines, not one typed value.
   */
  public static class CompanyName extends AbstractCompanyNameBoxData {
    private static final long serialVersionUID = 1L;
  }

  public PersonExistingTable getPersonExistingTable() {
    return getFieldByClass(PersonExistingTable.class);
  }

  /**
   * Typed table field: each override narrows a base-class method to PersonExistingTableRowData, so
   * callers need no casts of their own.
   */
  public static class PersonExistingTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    /**
     * The cast holds because the base class builds each new row through createRow, which returns
     * this row type.
     */
    @Override
    public PersonExistingTableRowData addRow() {
      return (PersonExistingTableRowData) super.addRow();
    }

    /**
     * rowState is one of the row status constants of AbstractTableRowData, such as inserted or
     * unchanged, and it is recorded on the new row.
     */
    @Override
    public PersonExistingTableRowData addRow(int rowState) {
      return (PersonExistingTableRowData) super.addRow(rowState);
    }

    /**
     * Must produce the same class that getRowType returns. If it produced any other type, the
     * casts in addRow, getRows and rowAt would fail at run time with a ClassCastException.
     */
    @Override
    public PersonExistingTableRowData createRow() {
      return new PersonExistingTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return PersonExistingTableRowData.class;
    }

    /**
     * The base class builds the returned array with getRowType as its element type, which is what
     * makes this array cast valid.
     */
    @Override
    public PersonExistingTableRowData[] getRows() {
      return (PersonExistingTableRowData[]) super.getRows();
    }

    /**
     * Index checks are left to the base class; the only thing added here is the cast.
     */
    @Override
    public PersonExistingTableRowData rowAt(int index) {
      return (PersonExistingTableRowData) super.rowAt(index);
    }

    /**
     * One table row: a person key, a company key, a check flag and a name, each null until set.
     */
    public static class PersonExistingTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      private PersonKey m_personKey;

      public PersonKey getPersonKey() {
        return m_personKey;
      }

      public void setPersonKey(PersonKey personKey) {
        m_personKey = personKey;
      }

      /**
       * Sits on the same row as m_personKey. Nothing here sets the two keys together, so either
       * one can be null on its own.
       */
      private CompanyKey m_companyKey;

      public CompanyKey getCompanyKey() {
        return m_companyKey;
      }

      public void setCompanyKey(CompanyKey companyKey) {
        m_companyKey = companyKey;
      }

      /**
       * Boxed Boolean, so a row that was never marked reads as null rather than false, and a
       * caller testing it has to treat null explicitly.
       */
      private Boolean m_checked;

      public Boolean getChecked() {
        return m_checked;
      }

      public void setChecked(Boolean checked) {
        m_checked = checked;
      }

      private String m_name;

      public String getName() {
        return m_name;
      }

      public void setName(String name) {
        m_name = name;
      }
    }
  }

  public CompanyExistingTable getCompanyExistingTable() {
    return getFieldByClass(CompanyExistingTable.class);
  }

  /**
   * Follows the same pattern as PersonExistingTable, typed to CompanyExistingTableRowData. Its
   * rows hold a company key but no person key.
   */
  public static class CompanyExistingTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public CompanyExistingTableRowData addRow() {
      return (CompanyExistingTableRowData) super.addRow();
    }

    @Override
    public CompanyExistingTableRowData addRow(int rowState) {
      return (CompanyExistingTableRowData) super.addRow(rowState);
    }

    /**
     * As in the person table, the type created here must match getRowType, or the narrowing casts
     * fail.
     */
    @Override
    public CompanyExistingTableRowData createRow() {
      return new CompanyExistingTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return CompanyExistingTableRowData.class;
    }

    @Override
    public CompanyExistingTableRowData[] getRows() {
      return (CompanyExistingTableRowData[]) super.getRows();
    }

    @Override
    public CompanyExistingTableRowData rowAt(int index) {
      return (CompanyExistingTableRowData) super.rowAt(index);
    }

    public static class CompanyExistingTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      private CompanyKey m_companyKey;

      public CompanyKey getCompanyKey() {
        return m_companyKey;
      }

      public void setCompanyKey(CompanyKey companyKey) {
        m_companyKey = companyKey;
      }

      /**
       * Like the person table's flag, this is null until set and is not defaulted to false.
       */
      private Boolean m_checked;

      public Boolean getChecked() {
        return m_checked;
      }

      public void setChecked(Boolean checked) {
        m_checked = checked;
      }

      private String m_name;

      public String getName() {
        return m_name;
      }

      public void setName(String name) {
        m_name = name;
      }
    }
  }

  public CompanyDuplicateTable getCompanyDuplicateTable() {
    return getFieldByClass(CompanyDuplicateTable.class);
  }

  /**
   * Unlike the two existing-record tables, its rows carry an ImportDataKey, so each entry refers
   * to an import data row and not to a CompanyKey.
   */
  public static class CompanyDuplicateTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public CompanyDuplicateTableRowData addRow() {
      return (CompanyDuplicateTableRowData) super.addRow();
    }

    @Override
    public CompanyDuplicateTableRowData addRow(int rowState) {
      return (CompanyDuplicateTableRowData) super.addRow(rowState);
    }

    @Override
    public CompanyDuplicateTableRowData createRow() {
      return new CompanyDuplicateTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return CompanyDuplicateTableRowData.class;
    }

    @Override
    public CompanyDuplicateTableRowData[] getRows() {
      return (CompanyDuplicateTableRowData[]) super.getRows();
    }

    @Override
    public CompanyDuplicateTableRowData rowAt(int index) {
      return (CompanyDuplicateTableRowData) super.rowAt(index);
    }

    public static class CompanyDuplicateTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      /**
       * Uses the same key type as the form's m_dataKey. Nothing here stops it from pointing at the
       * very row this form describes.
       */
      private ImportDataKey m_importDataKey;

      public ImportDataKey getImportDataKey() {
        return m_importDataKey;
      }

      public void setImportDataKey(ImportDataKey importDataKey) {
        m_importDataKey = importDataKey;
      }

      private Boolean m_checked;

      public Boolean getChecked() {
        return m_checked;
      }

      public void setChecked(Boolean checked) {
        m_checked = checked;
      }

      private String m_name;

      public String getName() {
        return m_name;
      }

      public void setName(String name) {
        m_name = name;
      }
    }
  }

  public PersonDuplicateTable getPersonDuplicateTable() {
    return getFieldByClass(PersonDuplicateTable.class);
  }

  /**
   * Mirror of CompanyDuplicateTable for persons, with the same three row fields and the same typed
   * overrides.
   */
  public static class PersonDuplicateTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public PersonDuplicateTableRowData addRow() {
      return (PersonDuplicateTableRowData) super.addRow();
    }

    @Override
    public PersonDuplicateTableRowData addRow(int rowState) {
      return (PersonDuplicateTableRowData) super.addRow(rowState);
    }

    /**
     * Must stay in step with getRowType, as in the other three tables.
     */
    @Override
    public PersonDuplicateTableRowData createRow() {
      return new PersonDuplicateTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return PersonDuplicateTableRowData.class;
    }

    @Override
    public PersonDuplicateTableRowData[] getRows() {
      return (PersonDuplicateTableRowData[]) super.getRows();
    }

    @Override
    public PersonDuplicateTableRowData rowAt(int index) {
      return (PersonDuplicateTableRowData) super.rowAt(index);
    }

    public static class PersonDuplicateTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      private ImportDataKey m_importDataKey;

      public ImportDataKey getImportDataKey() {
        return m_importDataKey;
      }

      public void setImportDataKey(ImportDataKey importDataKey) {
        m_importDataKey = importDataKey;
      }

      /**
       * Boxed Boolean: null, true or false, with null meaning it was never set.
       */
      private Boolean m_checked;

      public Boolean getChecked() {
        return m_checked;
      }

      public void setChecked(Boolean checked) {
        m_checked = checked;
      }

      private String m_name;

      public String getName() {
        return m_name;
      }

      /**
       * Stores the name as given, with no trimming and no null check.
       */
      public void setName(String name) {
        m_name = name;
      }
    }
  }
}
