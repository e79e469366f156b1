/*
 * Holds the data of a business form. It has value fields for codes, dates, users, prices and
 * texts, four table fields with their own row beans, three box data fields and a few plain
 * properties. Each getter reaches its nested field class by calling getFieldByClass with that
 * class. Each table bean overrides the base row methods so that they return its own row type. The
 * action key is stored in a field typed Object and cast back on read.
 */
package com.drasavo.crm.shared.core.business;

import com.drasavo.crm.shared.core.common.semaphore.SemaphoreToken;

import com.drasavo.crm.shared.core.business.role.CompanyRatingBean;

import com.drasavo.crm.shared.core.person.PersonKey;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import java.util.HashMap;
import com.drasavo.crm.shared.core.company.CompanyKey;
import java.math.BigDecimal;

import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;

import com.drasavo.crm.shared.core.timemachine.AbstractTimemachineTableBoxData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import com.drasavo.crm.shared.core.document.AbstractDocumentTableBoxData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import java.util.Date;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.common.form.AbstractConfigurableFormData;

public class BusinessFormData extends AbstractConfigurableFormData {
  private static final long serialVersionUID = 1L;

  /**
   * Table of deliveries. Each override narrows the base method's return type with a cast, so
   * callers get DeliveryTableRowData without casting.
   */
  public static class DeliveryTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    /**
     * The casts rely on the base class creating each row through createRow; a row of another type
     * would throw ClassCastException here.
     */
    @Override
    public DeliveryTableRowData addRow() {
      return (DeliveryTableRowData) super.addRow();
    }

    /**
     * Same cast, with the row state passed through to the base method.
     */
    @Override
    public DeliveryTableRowData addRow(int rowState) {
      return (DeliveryTableRowData) super.addRow(rowState);
    }

    @Override
    public DeliveryTableRowData createRow() {
      return new DeliveryTableRowData();
    }

    /**
     * Row class reported to the base table; it must match createRow and the casts in this class.
     */
    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return DeliveryTableRowData.class;
    }

    /**
     * The array cast needs an array whose runtime component type is DeliveryTableRowData. An
     * AbstractTableRowData[] fails the cast even if every element is a delivery row.
     */
    @Override
    public DeliveryTableRowData[] getRows() {
      return (DeliveryTableRowData[]) super.getRows();
    }

    /**
     * Only the result is cast; the index range is whatever the base rowAt allows.
     */
    @Override
    public DeliveryTableRowData rowAt(int index) {
      return (DeliveryTableRowData) super.rowAt(index);
    }

    public static class DeliveryTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      /**
       * A whole form data object per row, so the delivery's own fields travel inside this row;
       * null until set.
       */
      private AbstractFormData m_deliveryFormData;

      public void setDeliveryFormData(AbstractFormData deliveryFormData) {
        m_deliveryFormData = deliveryFormData;
      }

      public AbstractFormData getDeliveryFormData() {
        return m_deliveryFormData;
      }
    }
  }

  /**
   * Returns this form's DeliveryTable instance; its rows are read and added through it.
   */
  public DeliveryTable getDeliveryTable() {
    return getFieldByClass(DeliveryTable.class);
  }

  /**
   * Same pattern as DeliveryTable, with each row carrying the form data of one business product.
   */
  public static class ProductTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public ProductTableRowData addRow() {
      return (ProductTableRowData) super.addRow();
    }

    @Override
    public ProductTableRowData addRow(int rowState) {
      return (ProductTableRowData) super.addRow(rowState);
    }

    @Override
    public ProductTableRowData createRow() {
      return new ProductTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return ProductTableRowData.class;
    }

    @Override
    public ProductTableRowData[] getRows() {
      return (ProductTableRowData[]) super.getRows();
    }

    @Override
    public ProductTableRowData rowAt(int index) {
      return (ProductTableRowData) super.rowAt(index);
    }

    public static class ProductTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      /**
       * Typed as AbstractFormData, so any form data subclass can be stored here and the reader
       * must cast it.
       */
      private AbstractFormData m_businessProductFormData;

      public void setBusinessProductFormData(AbstractFormData businessProductFormData) {
        m_businessProductFormData = businessProductFormData;
      }

      public AbstractFormData getBusinessProductFormData() {
        return m_businessProductFormData;
      }
    }
  }

  public ProductTable getProductTable() {
    return getFieldByClass(ProductTable.class);
  }

  /**
   * Rows pair a role with a customer. Besides the rows, the table holds three maps that belong to
   * the table as a whole rather than to a single row.
   */
  public static class RoleTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public RoleTableRowData addRow() {
      return (RoleTableRowData) super.addRow();
    }

    @Override
    public RoleTableRowData addRow(int rowState) {
      return (RoleTableRowData) super.addRow(rowState);
    }

    @Override
    public RoleTableRowData createRow() {
      return new RoleTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return RoleTableRowData.class;
    }

    @Override
    public RoleTableRowData[] getRows() {
      return (RoleTableRowData[]) super.getRows();
    }

    @Override
    public RoleTableRowData rowAt(int index) {
      return (RoleTableRowData) super.rowAt(index);
    }

    /**
     * Holds the current role and customer plus their previous values, so one row can carry both
     * the old and the new assignment.
     */
    public static class RoleTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      private Uid m_role;

      public Uid getRole() {
        return m_role;
      }
      private ILegalEntityKey m_customer;

      public void setCustomer(ILegalEntityKey customer) {
        m_customer = customer;
      }

      public void setRole(Uid role) {
        m_role = role;
      }

      public ILegalEntityKey getCustomer() {
        return m_customer;
      }
      /**
       * Set independently of m_customer; nothing here copies the current value into the old one.
       */
      private ILegalEntityKey m_oldCustomer;

      public ILegalEntityKey getOldCustomer() {
        return m_oldCustomer;
      }
      private Uid m_oldRole;

      public Uid getOldRole() {
        return m_oldRole;
      }

      public void setOldCustomer(ILegalEntityKey oldCustomer) {
        m_oldCustomer = oldCustomer;
      }

      public void setOldRole(Uid oldRole) {
        m_oldRole = oldRole;
      }
    }

    /**
     * Person ratings by person key. The setter keeps the map passed in, not a copy, so later
     * changes to that map show here.
     */
    private HashMap<PersonKey, Uid> m_personRating;

    public void setPersonRating(HashMap<PersonKey, Uid> personRating) {
      m_personRating = personRating;
    }
    private HashMap<PersonKey, Uid> m_personInfluence;

    public void setPersonInfluence(HashMap<PersonKey, Uid> personInfluence) {
      m_personInfluence = personInfluence;
    }
    /**
     * Each company maps to an array of rating beans, so one company can have several ratings.
     */
    private HashMap<CompanyKey, CompanyRatingBean[]> m_companyRating;

    public void setCompanyRating(HashMap<CompanyKey, CompanyRatingBean[]> companyRating) {
      m_companyRating = companyRating;
    }

    /**
     * Returns the stored map itself, or null if it was never set.
     */
    public HashMap<PersonKey, Uid> getPersonRating() {
      return m_personRating;
    }

    public HashMap<PersonKey, Uid> getPersonInfluence() {
      return m_personInfluence;
    }

    public HashMap<CompanyKey, CompanyRatingBean[]> getCompanyRating() {
      return m_companyRating;
    }
  }

  /**
   * Returns this form's RoleTable instance, including its three maps.
   */
  public RoleTable getRoleTable() {
    return getFieldByClass(RoleTable.class);
  }

  /**
   * Rows list competitors, each with a flag that marks the winner.
   */
  public static class WinnerTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public WinnerTableRowData addRow() {
      return (WinnerTableRowData) super.addRow();
    }

    @Override
    public WinnerTableRowData addRow(int rowState) {
      return (WinnerTableRowData) super.addRow(rowState);
    }

    @Override
    public WinnerTableRowData createRow() {
      return new WinnerTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return WinnerTableRowData.class;
    }

    @Override
    public WinnerTableRowData[] getRows() {
      return (WinnerTableRowData[]) super.getRows();
    }

    @Override
    public WinnerTableRowData rowAt(int index) {
      return (WinnerTableRowData) super.rowAt(index);
    }

    public static class WinnerTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      private CompanyKey m_competitor;

      public void setCompetitor(CompanyKey competitor) {
        m_competitor = competitor;
      }
      /**
       * A primitive, so false until set; it is read through getWinner.
       */
      private boolean m_winner;

      public void setWinner(boolean winner) {
        m_winner = winner;
      }

      public boolean getWinner() {
        return m_winner;
      }

      public CompanyKey getCompetitor() {
        return m_competitor;
      }
    }
  }

  public WinnerTable getWinnerTable() {
    return getFieldByClass(WinnerTable.class);
  }

  /**
   * Code-valued fields such as this one hold the Uid of a code.
   */
  public static class BusinessType extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Each getter returns this form's instance of the nested field class. The value is held inside
   * that instance, not in a member of BusinessFormData.
   */
  public BusinessType getBusinessType() {
    return getFieldByClass(BusinessType.class);
  }

  public static class Status extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Status getStatus() {
    return getFieldByClass(Status.class);
  }

  public static class FollowUpDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public FollowUpDate getFollowUpDate() {
    return getFieldByClass(FollowUpDate.class);
  }

  public static class SalesManager extends AbstractValueFieldData<UserKey> {
    private static final long serialVersionUID = 1L;
  }

  public SalesManager getSalesManager() {
    return getFieldByClass(SalesManager.class);
  }

  public static class Currency extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Currency getCurrency() {
    return getFieldByClass(Currency.class);
  }

  /**
   * Refers to another business by its BusinessKey.
   */
  public static class MainBusiness extends AbstractValueFieldData<BusinessKey> {
    private static final long serialVersionUID = 1L;
  }

  public MainBusiness getMainBusiness() {
    return getFieldByClass(MainBusiness.class);
  }

  /**
   * Typed by ILegalEntityKey, so the customer can be any kind of legal entity key.
   */
  public static class Customer extends AbstractValueFieldData<ILegalEntityKey> {
    private static final long serialVersionUID = 1L;
  }

  public Customer getCustomer() {
    return getFieldByClass(Customer.class);
  }

  public static class PriceType extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public PriceType getPriceType() {
    return getFieldByClass(PriceType.class);
  }

  /**
   * Tax, net price and gross price are separate fields; nothing in this class derives one from
   * another.
   */
  public static class Tax extends AbstractValueFieldData<BigDecimal> {
    private static final long serialVersionUID = 1L;
  }

  public Tax getTax() {
    return getFieldByClass(Tax.class);
  }

  public static class ExchangeDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public ExchangeDate getExchangeDate() {
    return getFieldByClass(ExchangeDate.class);
  }

  public static class Subject extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Subject getSubject() {
    return getFieldByClass(Subject.class);
  }

  public static class ProbabilityOwn extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public ProbabilityOwn getProbabilityOwn() {
    return getFieldByClass(ProbabilityOwn.class);
  }

  public static class ProbabilityRealisation extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public ProbabilityRealisation getProbabilityRealisation() {
    return getFieldByClass(ProbabilityRealisation.class);
  }

  public static class NetPrice extends AbstractValueFieldData<BigDecimal> {
    private static final long serialVersionUID = 1L;
  }

  public NetPrice getNetPrice() {
    return getFieldByClass(NetPrice.class);
  }

  public static class GrossPrice extends AbstractValueFieldData<BigDecimal> {
    private static final long serialVersionUID = 1L;
  }

  public GrossPrice getGrossPrice() {
    return getFieldByClass(GrossPrice.class);
  }

  public static class Notes extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Notes getNotes() {
    return getFieldByClass(Notes.class);
  }

  public static class BusinessNo extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public BusinessNo getBusinessNo() {
    return getFieldByClass(BusinessNo.class);
  }
  /**
   * A plain property rather than a field data class, so it is not reached through getFieldByClass;
   * null until set.
   */
  private BusinessKey m_businessKey;

  public void setBusinessKey(BusinessKey businessKey) {
    m_businessKey = businessKey;
  }

  public BusinessKey getBusinessKey() {
    return m_businessKey;
  }

  /**
   * PeriodOfSaleFrom and PeriodOfSaleTo are independent Date fields; nothing here checks that from
   * comes before to.
   */
  public static class PeriodOfSaleTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public PeriodOfSaleTo getPeriodOfSaleTo() {
    return getFieldByClass(PeriodOfSaleTo.class);
  }

  public static class ReasonLost extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public ReasonLost getReasonLost() {
    return getFieldByClass(ReasonLost.class);
  }

  public static class PeriodOfSaleFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public PeriodOfSaleFrom getPeriodOfSaleFrom() {
    return getFieldByClass(PeriodOfSaleFrom.class);
  }

  public static class ProjectManager extends AbstractValueFieldData<UserKey> {
    private static final long serialVersionUID = 1L;
  }

  public ProjectManager getProjectManager() {
    return getFieldByClass(ProjectManager.class);
  }
  private Date m_exchangeDate;

  /**
   * Stores the key in ActionKeyProperty rather than in a member, so it travels with the other
   * field data.
   */
  public void setActionKey(ActionKey actionKey) {
    getActionKeyProperty().setValue(actionKey);
  }

  public static class NotesLost extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public NotesLost getNotesLost() {
    return getFieldByClass(NotesLost.class);
  }

  /**
   * Typed Object; getActionKey casts the value back.
   */
  public static class ActionKeyProperty extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public ActionKeyProperty getActionKeyProperty() {
    return getFieldByClass(ActionKeyProperty.class);
  }

  /**
   * Returns null when no value is set. A value of any other type, set through the property
   * directly, throws ClassCastException here.
   */
  public ActionKey getActionKey() {
    return (ActionKey) getActionKeyProperty().getValue();
  }
  private SemaphoreToken m_semaphore;

  public void setSemaphore(SemaphoreToken semaphore) {
    m_semaphore = semaphore;
  }

  /**
   * The status history is held as a single String value.
   */
  public static class StatusHistory extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public StatusHistory getStatusHistory() {
    return getFieldByClass(StatusHistory.class);
  }

  public DocumentsBox getDocumentsBox() {
    return getFieldByClass(DocumentsBox.class);
  }

  /**
   * Box data whose table behaviour comes from AbstractDocumentTableBoxData; nothing is added here.
   */
  public static class DocumentsBox extends AbstractDocumentTableBoxData {
    private static final long serialVersionUID = 1L;
  }

  public LockedByBox getLockedByBox() {
    return getFieldByClass(LockedByBox.class);
  }

  /**
   * Extends AbstractFormFieldData directly, so it carries no typed value of its own.
   */
  public static class LockedByBox extends AbstractFormFieldData {
    private static final long serialVersionUID = 1L;
  }

  public TimemachineBox getTimemachineBox() {
    return getFieldByClass(TimemachineBox.class);
  }

  /**
   * Time machine box data taken over from its base class unchanged.
   */
  public static class TimemachineBox extends AbstractTimemachineTableBoxData {
    private static final long serialVersionUID = 1L;
  }
}
