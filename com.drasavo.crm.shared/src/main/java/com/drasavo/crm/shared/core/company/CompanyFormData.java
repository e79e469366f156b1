/*
 * Holds the data of the company form as a Scout form data bean. Each inner field data class stands
 * for one form field, and its getter looks that field up by class through getFieldByClass. The
 * company key, global key, internal flag and semaphore token are plain bean properties outside
 * that field set. Two figures tables share budget, potential, turnover and year columns, and the
 * advisor table adds an active flag to an inherited advisor row. Boxes for addresses, documents,
 * marketing channels and the timemachine reuse shared data base classes.
 */
package com.drasavo.crm.shared.core.company;

import java.math.BigDecimal;
import com.drasavo.crm.shared.core.common.semaphore.SemaphoreToken;
import com.drasavo.crm.shared.core.document.AbstractDocumentTableBoxData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import com.drasavo.crm.shared.core.advisor.AbstractAdvisorTableData;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.marketing.channel.AbstractMarketingChannelBoxData;
import com.drasavo.crm.shared.core.timemachine.AbstractTimemachineTableBoxData;
import com.drasavo.crm.shared.core.address.AbstractAddressesBoxData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;
import com.drasavo.crm.shared.core.common.form.AbstractConfigurableFormData;

public class CompanyFormData extends AbstractConfigurableFormData {
  private static final long serialVersionUID = 1L;

  /**
   * Rows carry budget, potential and turnover as Long amounts and the year as an Integer; each
   * value stays null until it is set.
   */
  public class FiguresTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    /**
     * The base class builds each added row through createRow, so casting to FiguresTableRowData
     * holds as long as createRow returns that type.
     */
    @Override
    public FiguresTableRowData addRow() {
      return (FiguresTableRowData) super.addRow();
    }

    @Override
    public FiguresTableRowData addRow(int rowState) {
      return (FiguresTableRowData) super.addRow(rowState);
    }

    @Override
    public FiguresTableRowData createRow() {
      return new FiguresTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return FiguresTableRowData.class;
    }

    /**
     * The array cast relies on the base class typing the array by getRowType, which must name the
     * same class that createRow builds.
     */
    @Override
    public FiguresTableRowData[] getRows() {
      return (FiguresTableRowData[]) super.getRows();
    }

    @Override
    public FiguresTableRowData rowAt(int index) {
      return (FiguresTableRowData) super.rowAt(index);
    }

    public class FiguresTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      private Long m_budget;

      public Long getBudget() {
        return m_budget;
      }

      public void setBudget(Long budget) {
        m_budget = budget;
      }

      private Long m_potential;

      public Long getPotential() {
        return m_potential;
      }

      public void setPotential(Long potential) {
        m_potential = potential;
      }

      private Integer m_year;

      public Integer getYear() {
        return m_year;
      }

      public void setYear(Integer year) {
        m_year = year;
      }

      private Long m_turnover;

      public Long getTurnover() {
        return m_turnover;
      }

      public void setTurnover(Long turnover) {
        m_turnover = turnover;
      }
    }
  }

  /**
   * Has the same columns as FiguresTable but its own row class, so rows from the two tables are
   * not interchangeable, even though their values line up one to one.
   */
  public class FiguresYtDTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    /**
     * Casting works here for the same reason as in FiguresTable: createRow decides the concrete
     * row type.
     */
    @Override
    public FiguresYtDTableRowData addRow() {
      return (FiguresYtDTableRowData) super.addRow();
    }

    @Override
    public FiguresYtDTableRowData addRow(int rowState) {
      return (FiguresYtDTableRowData) super.addRow(rowState);
    }

    @Override
    public FiguresYtDTableRowData createRow() {
      return new FiguresYtDTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return FiguresYtDTableRowData.class;
    }

    @Override
    public FiguresYtDTableRowData[] getRows() {
      return (FiguresYtDTableRowData[]) super.getRows();
    }

    @Override
    public FiguresYtDTableRowData rowAt(int index) {
      return (FiguresYtDTableRowData) super.rowAt(index);
    }

    public class FiguresYtDTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      private Long m_budget;

      public Long getBudget() {
        return m_budget;
      }

      public void setBudget(Long budget) {
        m_budget = budget;
      }

      private Long m_potential;

      public Long getPotential() {
        return m_potential;
      }

      public void setPotential(Long potential) {
        m_potential = potential;
      }

      private Long m_turnover;

      public Long getTurnover() {
        return m_turnover;
      }

      public void setTurnover(Long turnover) {
        m_turnover = turnover;
      }

      private Integer m_year;

      public Integer getYear() {
        return m_year;
      }

      public void setYear(Integer year) {
        m_year = year;
      }
    }
  }

  /**
   * Builds on the shared advisor table data and narrows its row methods to AdvisorTableRowData,
   * which extends the shared advisor row with one more column.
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

    public class AdvisorTableRowData extends AbstractAdvisorTableData.AbstractAdvisorTableRowData {
      private static final long serialVersionUID = 1L;

      /**
       * Boolean rather than boolean, so an advisor whose active state is unknown stays null
       * instead of reading false.
       */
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
   * Boolean value field, so besides true and false it can hold null when no value was set.
   */
  public class Active extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class ShortName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class CompanyNo extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Each getter returns the field data instance this form data holds for that inner class, so
   * reads and writes through the getter all reach the same object.
   */
  public Active getActive() {
    return getFieldByClass(Active.class);
  }

  public AdvisorTable getAdvisorTable() {
    return getFieldByClass(AdvisorTable.class);
  }

  public CompanyNo getCompanyNo() {
    return getFieldByClass(CompanyNo.class);
  }

  public FiguresTable getFiguresTable() {
    return getFieldByClass(FiguresTable.class);
  }

  public FiguresYtDTable getFiguresYtDTable() {
    return getFieldByClass(FiguresYtDTable.class);
  }

  public ShortName getShortName() {
    return getFieldByClass(ShortName.class);
  }

  public AddressesBox getAddressesBox() {
    return getFieldByClass(AddressesBox.class);
  }

  public class AddressesBox extends AbstractAddressesBoxData {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Travels as a bean property rather than as form field data, so it is read and set directly
   * without going through getFieldByClass.
   */
  private CompanyKey m_companyKey;

  public CompanyKey getCompanyKey() {
    return m_companyKey;
  }

  public void setCompanyKey(CompanyKey companyKey) {
    m_companyKey = companyKey;
  }

  public CompanyType getCompanyType() {
    return getFieldByClass(CompanyType.class);
  }

  public class CompanyType extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public DocumentsBox getDocumentsBox() {
    return getFieldByClass(DocumentsBox.class);
  }

  public class DocumentsBox extends AbstractDocumentTableBoxData {
    private static final long serialVersionUID = 1L;
  }

  private String m_globalKey;

  public String getGlobalKey() {
    return m_globalKey;
  }

  public void setGlobalKey(String globalKey) {
    m_globalKey = globalKey;
  }

  public InvoicesDue getInvoicesDue() {
    return getFieldByClass(InvoicesDue.class);
  }

  /**
   * InvoicesDue and OpenBills both hold BigDecimal amounts, which keep exact decimal values and
   * scale instead of floating point approximations.
   */
  public class InvoicesDue extends AbstractValueFieldData<BigDecimal> {
    private static final long serialVersionUID = 1L;
  }

  public Language getLanguage() {
    return getFieldByClass(Language.class);
  }

  public class Language extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public LockedByBox getLockedByBox() {
    return getFieldByClass(LockedByBox.class);
  }

  /**
   * A plain box field with no value of its own; its only content here is the InfoLabel text field,
   * which is reached through this box rather than from the form.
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
   * Extends the shared marketing channel box data with a preferred channel, given as a code Uid.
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

  /**
   * The name lines of the name box under the names of the company facade (Name1, Name2, Name3).
   */
  public Name.Name1 getName1() {
    // Each call goes through getName, so all three name lines come from the one Name box; the
    // Name1 to Name3 types are inherited through AbstractCompanyNameBoxData.
    return getName().getName1();
  }

  public Name.Name2 getName2() {
    return getName().getName2();
  }

  public Name.Name3 getName3() {
    return getName().getName3();
  }

  public class Name extends AbstractCompanyNameBoxData {
    private static final long serialVersionUID = 1L;
  }

  public Notes getNotes() {
    return getFieldByClass(Notes.class);
  }

  public class Notes extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public OpenBills getOpenBills() {
    return getFieldByClass(OpenBills.class);
  }

  public class OpenBills extends AbstractValueFieldData<BigDecimal> {
    private static final long serialVersionUID = 1L;
  }

  public Rating getRating() {
    return getFieldByClass(Rating.class);
  }

  public class Rating extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Segmentation getSegmentation() {
    return getFieldByClass(Segmentation.class);
  }

  /**
   * Holds several code Uids at once, unlike single Uid fields such as Rating or Language; the
   * array may be null when no value is set.
   */
  public class Segmentation extends AbstractValueFieldData<Uid[]> {
    private static final long serialVersionUID = 1L;
  }

  public TimemachineBox getTimemachineBox() {
    return getFieldByClass(TimemachineBox.class);
  }

  public class TimemachineBox extends AbstractTimemachineTableBoxData {
    private static final long serialVersionUID = 1L;
  }

  /**
   * A primitive boolean, so it defaults to false and can never be null, unlike the Boolean Active
   * field.
   */
  private boolean m_internal;

  public boolean isInternal() {
    return m_internal;
  }

  public void setInternal(boolean internal) {
    m_internal = internal;
  }

  /**
   * Kept beside the field data as a bean property; this form data only stores the token and does
   * not act on it.
   */
  private SemaphoreToken m_semaphore;

  public SemaphoreToken getSemaphore() {
    return m_semaphore;
  }

  public void setSemaphore(SemaphoreToken semaphore) {
    m_semaphore = semaphore;
  }
}
