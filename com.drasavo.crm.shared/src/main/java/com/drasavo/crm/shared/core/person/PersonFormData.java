/*
 * Carries the values of a person form between client and server as Scout form data. Each form
 * field is a nested field-data class, and the typed getters fetch the matching instance with
 * getFieldByClass rather than holding their own references. Beside the fields sit plain bean
 * properties that are read and written directly: person key, global key, intern flag, semaphore
 * token and a set of company keys. The company and advisor tables keep their rows in typed row
 * classes. getCompanyKeys derives the company list from the company table by skipping deleted
 * rows.
 */
package com.drasavo.crm.shared.core.person;

import com.drasavo.crm.shared.core.common.semaphore.SemaphoreToken;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import com.drasavo.crm.shared.core.advisor.AbstractAdvisorTableData;
import com.drasavo.crm.shared.core.marketing.channel.AbstractMarketingChannelBoxData;
import com.drasavo.crm.shared.core.document.AbstractDocumentTableBoxData;
import com.drasavo.crm.shared.core.timemachine.AbstractTimemachineTableBoxData;
import com.drasavo.crm.shared.core.address.AbstractAddressesBoxData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.company.CompanyKey;
import java.util.Set;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;
import com.drasavo.crm.shared.core.common.form.AbstractConfigurableFormData;

public class PersonFormData extends AbstractConfigurableFormData {
  private static final long serialVersionUID = 1L;

  /**
   * Each field-data class below is an inner (non-static) class, so its instances belong to one
   * enclosing PersonFormData. Its type parameter fixes the value type, here a String.
   */
  public class FirstName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Table of company links. Its overrides only narrow the base table methods to
   * CompanyTableRowData so callers need no casts.
   */
  public class CompanyTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    /**
     * The cast relies on the base adding rows made by createRow below, which always returns a
     * CompanyTableRowData.
     */
    @Override
    public CompanyTableRowData addRow() {
      return (CompanyTableRowData) super.addRow();
    }

    /**
     * Same as addRow() but with an initial row state, for example
     * AbstractTableRowData.STATUS_DELETED, which getCompanyKeys later skips.
     */
    @Override
    public CompanyTableRowData addRow(int rowState) {
      return (CompanyTableRowData) super.addRow(rowState);
    }

    /**
     * Factory for new rows. Changing the row class here without also changing getRowType and the
     * casts would make those casts fail at run time.
     */
    @Override
    public CompanyTableRowData createRow() {
      return new CompanyTableRowData();
    }

    /**
     * Reports the row class to the base. It must agree with createRow for the array cast in
     * getRows to succeed.
     */
    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return CompanyTableRowData.class;
    }

    /**
     * Narrows the rows array. A ClassCastException here would mean the array's runtime type is not
     * the class named by getRowType.
     */
    @Override
    public CompanyTableRowData[] getRows() {
      return (CompanyTableRowData[]) super.getRows();
    }

    @Override
    public CompanyTableRowData rowAt(int index) {
      return (CompanyTableRowData) super.rowAt(index);
    }

    /**
     * One company link: the company key, an active flag and a role held as a Uid code.
     */
    public class CompanyTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      private CompanyKey m_company;

      public CompanyKey getCompany() {
        return m_company;
      }

      public void setCompany(CompanyKey company) {
        m_company = company;
      }

      /**
       * Boxed Boolean: null is a third state besides true and false, and unboxing it in a
       * condition throws NullPointerException.
       */
      private Boolean m_companyActive;

      public Boolean getCompanyActive() {
        return m_companyActive;
      }

      public void setCompanyActive(Boolean companyActive) {
        m_companyActive = companyActive;
      }

      private Uid m_role;

      public Uid getRole() {
        return m_role;
      }

      public void setRole(Uid role) {
        m_role = role;
      }
    }
  }

  public class Active extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Advisor table whose columns come from AbstractAdvisorTableData. The overrides narrow the row
   * type to AdvisorTableRowData the same way as in CompanyTable.
   */
  public class AdvisorTable extends AbstractAdvisorTableData {
    private static final long serialVersionUID = 1L;

    @Override
    public AdvisorTableRowData addRow() {
      return (AdvisorTableRowData) super.addRow();
    }

    @Override
    public AdvisorTableRowData addRow(int rowState) {
      return (AdvisorTableRowData) super.addRow(rowState);
    }

    @Override
    public AdvisorTableRowData createRow() {
      return new AdvisorTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return AdvisorTableRowData.class;
    }

    @Override
    public AdvisorTableRowData[] getRows() {
      return (AdvisorTableRowData[]) super.getRows();
    }

    @Override
    public AdvisorTableRowData rowAt(int index) {
      return (AdvisorTableRowData) super.rowAt(index);
    }

    /**
     * Extends the shared advisor row with one extra column, a nullable Boolean active flag.
     */
    public class AdvisorTableRowData extends AbstractAdvisorTableData.AbstractAdvisorTableRowData {
      private static final long serialVersionUID = 1L;

      private Boolean m_advisorPersonActive;

      public Boolean getAdvisorPersonActive() {
        return m_advisorPersonActive;
      }

      public void setAdvisorPersonActive(Boolean advisorPersonActive) {
        m_advisorPersonActive = advisorPersonActive;
      }
    }
  }

  /**
   * Returns the instance this form data holds for that field class, not a new one, so setting its
   * value changes this form data.
   */
  public Active getActive() {
    return getFieldByClass(Active.class);
  }

  public AdvisorTable getAdvisorTable() {
    return getFieldByClass(AdvisorTable.class);
  }

  public CompanyTable getCompanyTable() {
    return getFieldByClass(CompanyTable.class);
  }

  /**
   * The company table under the name of its facade's items (PersonCompanyItems).
   */
  public CompanyTable getPersonCompanyTable() {
    return getCompanyTable();
  }

  /**
   * @return the companies of the company table's rows that are not deleted, as the person facade reads them
   */
  public CompanyKey[] getCompanyKeys() {
    // Rows in any state other than deleted count, so inserted, updated and unchanged rows all
    // contribute; for rows [A unchanged, B deleted, C inserted] the result is [A, C].
    List<CompanyKey> keys = new ArrayList<CompanyKey>();
    for (CompanyTable.CompanyTableRowData row : getCompanyTable().getRows()) {
      if (row.getRowState() != AbstractTableRowData.STATUS_DELETED) {
        // A row with no company still adds a null entry, so the array can contain nulls. An empty
        // table yields an empty array.
        keys.add(row.getCompany());
      }
    }
    // Sizing the target array to the list lets toArray fill it directly instead of allocating
    // another.
    return keys.toArray(new CompanyKey[keys.size()]);
  }

  public FirstName getFirstName() {
    return getFieldByClass(FirstName.class);
  }

  public AddressesBox getAddressesBox() {
    return getFieldByClass(AddressesBox.class);
  }

  /**
   * Adds nothing to AbstractAddressesBoxData; its own class gives getFieldByClass a distinct key
   * to find it by, as with DocumentsBox and TimemachineBox.
   */
  public class AddressesBox extends AbstractAddressesBoxData {
    private static final long serialVersionUID = 1L;
  }

  public Anonymous getAnonymous() {
    return getFieldByClass(Anonymous.class);
  }

  public class Anonymous extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public Birthdate getBirthdate() {
    return getFieldByClass(Birthdate.class);
  }

  public class Birthdate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public Department getDepartment() {
    return getFieldByClass(Department.class);
  }

  public class Department extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public DocumentsBox getDocumentsBox() {
    return getFieldByClass(DocumentsBox.class);
  }

  public class DocumentsBox extends AbstractDocumentTableBoxData {
    private static final long serialVersionUID = 1L;
  }

  public Function getFunction() {
    return getFieldByClass(Function.class);
  }

  /**
   * Function, Language, Level and Salutation hold Uid code values rather than text.
   */
  public class Function extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Plain property, not a form field, so getFieldByClass cannot reach it. It stays null until
   * setGlobalKey is called.
   */
  private String m_globalKey;

  public String getGlobalKey() {
    return m_globalKey;
  }

  public void setGlobalKey(String globalKey) {
    m_globalKey = globalKey;
  }

  public IsNoPerson getIsNoPerson() {
    return getFieldByClass(IsNoPerson.class);
  }

  public class IsNoPerson extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public Language getLanguage() {
    return getFieldByClass(Language.class);
  }

  public class Language extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Level getLevel() {
    return getFieldByClass(Level.class);
  }

  public class Level extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public LockedByBox getLockedByBox() {
    return getFieldByClass(LockedByBox.class);
  }

  /**
   * Box with no value of its own that nests one field, InfoLabel, reached through getInfoLabel on
   * the box.
   */
  public class LockedByBox extends AbstractFormFieldData {
    private static final long serialVersionUID = 1L;

    public InfoLabel getInfoLabel() {
      return getFieldByClass(InfoLabel.class);
    }

    public class InfoLabel extends AbstractValueFieldData<String> {
      private static final long serialVersionUID = 1L;
    }
  }

  public MarketingBox getMarketingBox() {
    return getFieldByClass(MarketingBox.class);
  }

  /**
   * Adds a PreferredChannel Uid field to the channel fields inherited from
   * AbstractMarketingChannelBoxData.
   */
  public class MarketingBox extends AbstractMarketingChannelBoxData {
    private static final long serialVersionUID = 1L;

    public PreferredChannel getPreferredChannel() {
      return getFieldByClass(PreferredChannel.class);
    }

    public class PreferredChannel extends AbstractValueFieldData<Uid> {
      private static final long serialVersionUID = 1L;
    }
  }

  public Name getName() {
    return getFieldByClass(Name.class);
  }

  public class Name extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Notes getNotes() {
    return getFieldByClass(Notes.class);
  }

  public class Notes extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Plain property rather than a field; null until set.
   */
  private PersonKey m_personKey;

  public PersonKey getPersonKey() {
    return m_personKey;
  }

  public void setPersonKey(PersonKey personKey) {
    m_personKey = personKey;
  }

  public PositionDescription getPositionDescription() {
    return getFieldByClass(PositionDescription.class);
  }

  public class PositionDescription extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Salutation getSalutation() {
    return getFieldByClass(Salutation.class);
  }

  public class Salutation extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public TimemachineBox getTimemachineBox() {
    return getFieldByClass(TimemachineBox.class);
  }

  public class TimemachineBox extends AbstractTimemachineTableBoxData {
    private static final long serialVersionUID = 1L;
  }

  public Title getTitle() {
    return getFieldByClass(Title.class);
  }

  public class Title extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Primitive boolean, so unlike the boxed Boolean fields it has no unset state and defaults to
   * false.
   */
  private boolean m_intern;

  public boolean isIntern() {
    return m_intern;
  }

  public void setIntern(boolean intern) {
    m_intern = intern;
  }

  /**
   * Token held by reference exactly as given; this class only stores and returns it.
   */
  private SemaphoreToken m_semaphore;

  public SemaphoreToken getSemaphore() {
    return m_semaphore;
  }

  public void setSemaphore(SemaphoreToken semaphore) {
    m_semaphore = semaphore;
  }

  /**
   * Null until set. The getter returns the stored set itself, so a caller that changes it changes
   * this form data's content.
   */
  private Set<CompanyKey> m_nonDisplayNameCompanyKeys;

  public Set<CompanyKey> getNonDisplayNameCompanyKeys() {
    return m_nonDisplayNameCompanyKeys;
  }

  public void setNonDisplayNameCompanyKeys(Set<CompanyKey> nonDisplayNameCompanyKeys) {
    m_nonDisplayNameCompanyKeys = nonDisplayNameCompanyKeys;
  }
}
