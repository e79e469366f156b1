/*
 * Carries the data of a customer identification overview step. Besides the case bean properties
 * described on the class, it exposes field holders fetched through getFieldByClass: customer and
 * caller info boxes built on their own box data bases, a String filter, a product overview and a
 * nine-column Information table. The product overview's single value is a whole array of
 * ProductOverviewElement. The table binds one column index to each typed accessor, and getValueAt
 * and setValueAt dispatch to those accessors by index.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.crm.shared.ProductOverviewElement;
import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

import java.util.Date;

/**
 * Extends AbstractZalvovioFormData, not AbstractFormData. Person, role, account, company and card
 * numbers are held as annotated case bean properties.
 */
public class CustomerIdentificationOverviewStepFormData extends AbstractZalvovioFormData {
  private static final long serialVersionUID = 1L;

  private Long m_personNr;

  /**
   * Named role here, unlike roleUid in CustomPersonFormData; both hold Long values.
   */
  private Long m_role;

  private Long m_accountNr;

  private Long m_companyNr;

  private Long m_cardNr;

  @BsiCaseBeanProperty
  public Long getPersonNr() {
    return m_personNr;
  }

  @BsiCaseBeanProperty
  public void setPersonNr(Long personNr) {
    this.m_personNr = personNr;
  }

  @BsiCaseBeanProperty
  public Long getRole() {
    return m_role;
  }

  @BsiCaseBeanProperty
  public void setRole(Long role) {
    this.m_role = role;
  }

  @BsiCaseBeanProperty
  public Long getAccountNr() {
    return m_accountNr;
  }

  @BsiCaseBeanProperty
  public void setAccountNr(Long accountNr) {
    this.m_accountNr = accountNr;
  }

  @BsiCaseBeanProperty
  public Long getCompanyNr() {
    return m_companyNr;
  }

  @BsiCaseBeanProperty
  public void setCompanyNr(Long companyNr) {
    this.m_companyNr = companyNr;
  }

  @BsiCaseBeanProperty
  public Long getCardNr() {
    return m_cardNr;
  }

  @BsiCaseBeanProperty
  public void setCardNr(Long cardNr) {
    this.m_cardNr = cardNr;
  }

  public CustomerInfo getCustomerInfo() {
    return getFieldByClass(CustomerInfo.class);
  }

  /**
   * Inherits all its content from AbstractCustomerInfoBoxData. This subclass only gives the holder
   * a distinct class for getFieldByClass to find.
   */
  public class CustomerInfo extends AbstractCustomerInfoBoxData {
    private static final long serialVersionUID = 1L;
  }

  public Filter getFilter() {
    return getFieldByClass(Filter.class);
  }

  public class Filter extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public ProductOverview getProductOverview() {
    return getFieldByClass(ProductOverview.class);
  }

  /**
   * The whole array is one field value, so replacing or clearing the product list means setting a
   * new array or null.
   */
  public class ProductOverview extends AbstractValueFieldData<ProductOverviewElement[]> {
    private static final long serialVersionUID = 1L;
  }

  public Information getInformation() {
    return getFieldByClass(Information.class);
  }

  /**
   * Cells are stored through getValueInternal and setValueInternal by row and column index. The
   * order is informationNr, dateFrom, dateUntil, typeUid, source, responsible, text, priority,
   * active, and getColumnCount reports 9 to match.
   */
  public class Information extends AbstractTableFieldData {
    private static final long serialVersionUID = 1L;

    @Override
    public int getColumnCount() {
      return 9;
    }

    public Long getInformationNr(int row) {
      return (Long) getValueInternal(row, 0);
    }

    public void setInformationNr(int row, Long informationNr) {
      setValueInternal(row, 0, informationNr);
    }

    public Date getDateFrom(int row) {
      return (Date) getValueInternal(row, 1);
    }

    public void setDateFrom(int row, Date dateFrom) {
      setValueInternal(row, 1, dateFrom);
    }

    public Date getDateUntil(int row) {
      return (Date) getValueInternal(row, 2);
    }

    public void setDateUntil(int row, Date dateUntil) {
      setValueInternal(row, 2, dateUntil);
    }

    public Long getTypeUid(int row) {
      return (Long) getValueInternal(row, 3);
    }

    public void setTypeUid(int row, Long typeUid) {
      setValueInternal(row, 3, typeUid);
    }

    public String getSource(int row) {
      return (String) getValueInternal(row, 4);
    }

    public void setSource(int row, String source) {
      setValueInternal(row, 4, source);
    }

    /**
     * Responsible is a Long here, while the notes table of CustomerComplaintStepFormData stores
     * responsible as a String.
     */
    public Long getResponsible(int row) {
      return (Long) getValueInternal(row, 5);
    }

    public void setResponsible(int row, Long responsible) {
      setValueInternal(row, 5, responsible);
    }

    public String getText(int row) {
      return (String) getValueInternal(row, 6);
    }

    public void setText(int row, String text) {
      setValueInternal(row, 6, text);
    }

    public Long getPriority(int row) {
      return (Long) getValueInternal(row, 7);
    }

    public void setPriority(int row, Long priority) {
      setValueInternal(row, 7, priority);
    }

    /**
     * Boolean, so a cell may be null as well as true or false, and callers unboxing it must allow
     * for null.
     */
    public Boolean getActive(int row) {
      return (Boolean) getValueInternal(row, 8);
    }

    public void setActive(int row, Boolean active) {
      setValueInternal(row, 8, active);
    }

    /**
     * Maps each index to its typed getter. For example, getValueAt(0, 8) calls getActive(0) and
     * returns cell (0, 8) as a Boolean. Indices outside 0 to 8 return null.
     */
    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0:
          return getInformationNr(row);
        case 1:
          return getDateFrom(row);
        case 2:
          return getDateUntil(row);
        case 3:
          return getTypeUid(row);
        case 4:
          return getSource(row);
        case 5:
          return getResponsible(row);
        case 6:
          return getText(row);
        case 7:
          return getPriority(row);
        case 8:
          return getActive(row);
        default:
          return null;
      }
    }

    /**
     * Casts before storing, so passing a Date for column 3 (typeUid, a Long) throws
     * ClassCastException. A column outside 0 to 8 matches no case, and the value is dropped
     * without error.
     */
    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
        case 0:
          setInformationNr(row, (Long) value);
          break;
        case 1:
          setDateFrom(row, (Date) value);
          break;
        case 2:
          setDateUntil(row, (Date) value);
          break;
        case 3:
          setTypeUid(row, (Long) value);
          break;
        case 4:
          setSource(row, (String) value);
          break;
        case 5:
          setResponsible(row, (Long) value);
          break;
        case 6:
          setText(row, (String) value);
          break;
        case 7:
          setPriority(row, (Long) value);
          break;
        case 8:
          setActive(row, (Boolean) value);
          break;
      }

    }

  }

  public CallerInfo getCallerInfo() {
    return getFieldByClass(CallerInfo.class);
  }

  /**
   * Like CustomerInfo, adds nothing to AbstractCallerInfoBoxData beyond a class of its own for
   * lookup.
   */
  public class CallerInfo extends AbstractCallerInfoBoxData {
    private static final long serialVersionUID = 1L;
  }

}
