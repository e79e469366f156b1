/*
 * Carries quick-search data between client and server as a Scout form data bean. It holds
 * single-value fields such as Company, ContactPerson and Rating, nine table fields for business,
 * contact persons, tickets, payments, communication, tasks, interests, actions and cases, a
 * documents box, and a set of show flags. Each nested table class narrows the base table bean to
 * its own row class: createRow and getRowType name that class, and addRow, getRows and rowAt cast
 * the base results to it. Each public getter fetches its field instance through getFieldByClass,
 * keyed by the nested class.
 */
package com.drasavo.crm.shared.core.quicksearch;

import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.task.TaskKey;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.marketing.campaign.CampaignKey;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.ActionRecipientKey;
import com.drasavo.crm.shared.core.marketing.action.ActionOutputType;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.address.AbstractAddressBean;
import com.drasavo.crm.shared.core.business.payment.PaymentKey;
import com.drasavo.crm.shared.core.ticket.TicketKey;
import java.math.BigDecimal;
import com.drasavo.crm.shared.core.business.BusinessKey;
import java.util.Date;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.document.AbstractDocumentTableBoxData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.advisor.PersonAdvisorKey;
import com.drasavo.crm.shared.core.advisor.CompanyAdvisorKey;
import com.drasavo.crm.shared.core.address.AddressKey;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

/**
 * Field lookups depend on the nested classes below, because getFieldByClass resolves each field by
 * its exact class object.
 */
public class QuickSearchFormData extends AbstractFormData {
  /**
   * An explicit serialVersionUID keeps the serialized class version fixed when fields change. A
   * stream missing a newer field still deserializes, and that field keeps its Java default.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Table field data for business rows. The base class stores the rows, and this subclass only
   * fixes the row type.
   */
  public static class BusinessTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public BusinessTableRowData addRow() {
      // The cast works only because the base builds new rows through createRow below. If createRow
      // returned another row class, this would throw ClassCastException.
      return (BusinessTableRowData) super.addRow();
    }

    @Override
    public BusinessTableRowData addRow(int rowState) {
      // rowState is passed unchanged to the base, which records it on the new row. Its values are
      // the row status codes defined by the base class.
      return (BusinessTableRowData) super.addRow(rowState);
    }

    @Override
    public BusinessTableRowData createRow() {
      // Each call returns a fresh, empty row. The base uses this factory when adding rows, which
      // the casts in addRow rely on.
      return new BusinessTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      // This must name the same class as createRow. The getRows array cast succeeds only if the
      // base allocates its array with this component type.
      return BusinessTableRowData.class;
    }

    @Override
    public BusinessTableRowData[] getRows() {
      // An array cast checks the runtime component type. An AbstractTableRowData[] holding
      // BusinessTableRowData objects would still fail here, so the base must build the array from
      // getRowType.
      return (BusinessTableRowData[]) super.getRows();
    }

    @Override
    public BusinessTableRowData rowAt(int index) {
      // index is passed straight to the base, which does its own bounds checking, and the result
      // is cast the same way as in addRow.
      return (BusinessTableRowData) super.rowAt(index);
    }

    /**
     * One business row. Every column has a setter, but only HasDocuments and BusinessKey can be
     * read back through getters here.
     */
    public static class BusinessTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      /**
       * A BigDecimal keeps the price exact, with no binary rounding; null means no value was set.
       */
      private BigDecimal m_netPrice;

      public void setNetPrice(BigDecimal netPrice) {
        m_netPrice = netPrice;
      }
      private BusinessKey m_businessKey;

      public void setBusinessKey(BusinessKey businessKey) {
        m_businessKey = businessKey;
      }
      private Uid m_status;

      public void setStatus(Uid status) {
        m_status = status;
      }
      /**
       * The setter stores the caller's Date reference without copying it, so later changes to that
       * Date object show up in this row.
       */
      private Date m_followUpDate;

      public void setFollowUpDate(Date followUpDate) {
        m_followUpDate = followUpDate;
      }
      private Uid m_probabilityRealisation;

      public void setProbabilityRealisation(Uid probabilityRealisation) {
        m_probabilityRealisation = probabilityRealisation;
      }
      private Uid m_probabilityOwn;

      public void setProbabilityOwn(Uid probabilityOwn) {
        m_probabilityOwn = probabilityOwn;
      }
      private Uid m_businessType;

      public void setBusinessType(Uid businessType) {
        m_businessType = businessType;
      }
      /**
       * A Boolean wrapper rather than boolean, so null (not set) is kept apart from false.
       */
      private Boolean m_hasDocuments;

      public void setHasDocuments(Boolean hasDocuments) {
        m_hasDocuments = hasDocuments;
      }

      public Boolean getHasDocuments() {
        return m_hasDocuments;
      }

      public BusinessKey getBusinessKey() {
        return m_businessKey;
      }
      private String m_business;

      public void setBusiness(String business) {
        m_business = business;
      }
    }
  }

  public BusinessTable getBusinessTable() {
    // getFieldByClass returns the field data instance held by this form for that exact class, so
    // the cast-free return type comes from the generic lookup.
    return getFieldByClass(BusinessTable.class);
  }

  public Company getCompany() {
    // Company is declared further down as a value field typed to CompanyKey. Its value is read
    // through the returned field object, not through this form directly.
    return getFieldByClass(Company.class);
  }

  /**
   * Contact person table, built on the same row-type narrowing pattern as BusinessTable.
   */
  public static class ContactPersonTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public ContactPersonTableRowData addRow() {
      return (ContactPersonTableRowData) super.addRow();
    }

    @Override
    public ContactPersonTableRowData addRow(int rowState) {
      return (ContactPersonTableRowData) super.addRow(rowState);
    }

    @Override
    public ContactPersonTableRowData createRow() {
      return new ContactPersonTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return ContactPersonTableRowData.class;
    }

    @Override
    public ContactPersonTableRowData[] getRows() {
      return (ContactPersonTableRowData[]) super.getRows();
    }

    @Override
    public ContactPersonTableRowData rowAt(int index) {
      return (ContactPersonTableRowData) super.rowAt(index);
    }

    /**
     * Readable here only through getHasDocuments and getPerson. The phone, mobile and email
     * columns are write-only strings.
     */
    public static class ContactPersonTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      /**
       * Holds a PersonKey rather than a name, so a reader of this row gets a reference to the
       * person, not text to show.
       */
      private PersonKey m_person;

      public void setPerson(PersonKey person) {
        m_person = person;
      }
      private Uid m_language;

      public void setLanguage(Uid language) {
        m_language = language;
      }
      private Uid m_function;

      public void setFunction(Uid function) {
        m_function = function;
      }
      private Uid m_level;

      public void setLevel(Uid level) {
        m_level = level;
      }
      private String m_phone;

      public void setPhone(String phone) {
        m_phone = phone;
      }
      private String m_mobile;

      public void setMobile(String mobile) {
        m_mobile = mobile;
      }
      private String m_email;

      public void setEmail(String email) {
        m_email = email;
      }
      private String m_positionDescription;

      public void setPositionDescription(String positionDescription) {
        m_positionDescription = positionDescription;
      }
      private Boolean m_hasDocuments;

      public void setHasDocuments(Boolean hasDocuments) {
        m_hasDocuments = hasDocuments;
      }

      public Boolean getHasDocuments() {
        return m_hasDocuments;
      }

      public PersonKey getPerson() {
        return m_person;
      }
    }
  }

  public ContactPersonTable getContactPersonTable() {
    return getFieldByClass(ContactPersonTable.class);
  }

  /**
   * Pending tickets table, narrowing its rows to PendingTicketsTableRowData.
   */
  public static class PendingTicketsTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public PendingTicketsTableRowData addRow() {
      return (PendingTicketsTableRowData) super.addRow();
    }

    @Override
    public PendingTicketsTableRowData addRow(int rowState) {
      return (PendingTicketsTableRowData) super.addRow(rowState);
    }

    @Override
    public PendingTicketsTableRowData createRow() {
      return new PendingTicketsTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return PendingTicketsTableRowData.class;
    }

    @Override
    public PendingTicketsTableRowData[] getRows() {
      return (PendingTicketsTableRowData[]) super.getRows();
    }

    @Override
    public PendingTicketsTableRowData rowAt(int index) {
      return (PendingTicketsTableRowData) super.rowAt(index);
    }

    /**
     * Only the ticket key and the document flag have getters. The other columns are set and
     * carried but not read in this class.
     */
    public static class PendingTicketsTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      private TicketKey m_ticketKey;

      public void setTicketKey(TicketKey ticketKey) {
        m_ticketKey = ticketKey;
      }
      private String m_ticketNo;

      public void setTicketNo(String ticketNo) {
        m_ticketNo = ticketNo;
      }
      private String m_reference;

      public void setReference(String reference) {
        m_reference = reference;
      }
      private String m_codeName;

      public void setCodeName(String codeName) {
        m_codeName = codeName;
      }
      /**
       * Typed BusinessKey, although the business table's own row stores the business text under a
       * String field of the same name.
       */
      private BusinessKey m_business;

      public void setBusiness(BusinessKey business) {
        m_business = business;
      }
      private Uid m_classification;

      public void setClassification(Uid classification) {
        m_classification = classification;
      }
      /**
       * A Long wrapper, so a ticket with no priority stays null instead of 0.
       */
      private Long m_priority;

      public void setPriority(Long priority) {
        m_priority = priority;
      }
      private Uid m_phase;

      public void setPhase(Uid phase) {
        m_phase = phase;
      }
      private PersonKey m_inChargeOf;

      public void setInChargeOf(PersonKey inChargeOf) {
        m_inChargeOf = inChargeOf;
      }
      private Boolean m_hasDocuments;

      public void setHasDocuments(Boolean hasDocuments) {
        m_hasDocuments = hasDocuments;
      }

      public Boolean getHasDocuments() {
        return m_hasDocuments;
      }

      public TicketKey getTicketKey() {
        return m_ticketKey;
      }
    }
  }

  public PendingTicketsTable getPendingTicketsTable() {
    return getFieldByClass(PendingTicketsTable.class);
  }

  /**
   * Payments table, narrowing its rows to PaymentsTableRowData.
   */
  public static class PaymentsTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public PaymentsTableRowData addRow() {
      return (PaymentsTableRowData) super.addRow();
    }

    @Override
    public PaymentsTableRowData addRow(int rowState) {
      return (PaymentsTableRowData) super.addRow(rowState);
    }

    @Override
    public PaymentsTableRowData createRow() {
      return new PaymentsTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return PaymentsTableRowData.class;
    }

    @Override
    public PaymentsTableRowData[] getRows() {
      return (PaymentsTableRowData[]) super.getRows();
    }

    @Override
    public PaymentsTableRowData rowAt(int index) {
      return (PaymentsTableRowData) super.rowAt(index);
    }

    /**
     * This row exposes more getters than the other rows: billing type, both amounts, document flag
     * and key.
     */
    public static class PaymentsTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      private PaymentKey m_paymentKey;

      public void setPaymentKey(PaymentKey paymentKey) {
        m_paymentKey = paymentKey;
      }
      /**
       * A Long wrapper, so a missing sort value stays null rather than 0.
       */
      private Long m_sort;

      public void setSort(Long sort) {
        m_sort = sort;
      }
      private BusinessKey m_business;

      public void setBusiness(BusinessKey business) {
        m_business = business;
      }
      private String m_invoiceNo;

      public void setInvoiceNo(String invoiceNo) {
        m_invoiceNo = invoiceNo;
      }
      private Date m_invoiceDate;

      public void setInvoiceDate(Date invoiceDate) {
        m_invoiceDate = invoiceDate;
      }
      private Date m_paymentDate;

      public void setPaymentDate(Date paymentDate) {
        m_paymentDate = paymentDate;
      }
      /**
       * The invoice and payment amounts are separate BigDecimals with no currency of their own.
       * The currency is carried once per row in m_currency and applies to both.
       */
      private BigDecimal m_invoiceAmount;

      public void setInvoiceAmount(BigDecimal invoiceAmount) {
        m_invoiceAmount = invoiceAmount;
      }
      private BigDecimal m_paymentAmount;

      public void setPaymentAmount(BigDecimal paymentAmount) {
        m_paymentAmount = paymentAmount;
      }
      private Uid m_currency;

      public void setCurrency(Uid currency) {
        m_currency = currency;
      }
      /**
       * The three reminder dates are separate nullable fields rather than a list, so each reminder
       * level has a fixed slot.
       */
      private Date m_firstReminderDate;

      public void setFirstReminderDate(Date firstReminderDate) {
        m_firstReminderDate = firstReminderDate;
      }
      private Date m_secondReminderDate;

      public void setSecondReminderDate(Date secondReminderDate) {
        m_secondReminderDate = secondReminderDate;
      }
      private Date m_thirdReminderDate;

      public void setThirdReminderDate(Date thirdReminderDate) {
        m_thirdReminderDate = thirdReminderDate;
      }
      private String m_paymentNo;

      public void setPaymentNo(String paymentNo) {
        m_paymentNo = paymentNo;
      }
      private Uid m_billingType;

      public void setBillingType(Uid billingType) {
        m_billingType = billingType;
      }
      private Boolean m_hasDocuments;

      public void setHasDocuments(Boolean hasDocuments) {
        m_hasDocuments = hasDocuments;
      }

      public Uid getBillingType() {
        return m_billingType;
      }

      public BigDecimal getInvoiceAmount() {
        return m_invoiceAmount;
      }

      public BigDecimal getPaymentAmount() {
        return m_paymentAmount;
      }

      public Boolean getHasDocuments() {
        return m_hasDocuments;
      }

      public PaymentKey getPaymentKey() {
        return m_paymentKey;
      }
    }
  }

  public PaymentsTable getPaymentsTable() {
    return getFieldByClass(PaymentsTable.class);
  }

  /**
   * Communication table, narrowing its rows to CommunicationTableRowData.
   */
  public static class CommunicationTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public CommunicationTableRowData addRow() {
      return (CommunicationTableRowData) super.addRow();
    }

    @Override
    public CommunicationTableRowData addRow(int rowState) {
      return (CommunicationTableRowData) super.addRow(rowState);
    }

    @Override
    public CommunicationTableRowData createRow() {
      return new CommunicationTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return CommunicationTableRowData.class;
    }

    @Override
    public CommunicationTableRowData[] getRows() {
      return (CommunicationTableRowData[]) super.getRows();
    }

    @Override
    public CommunicationTableRowData rowAt(int index) {
      return (CommunicationTableRowData) super.rowAt(index);
    }

    /**
     * Links a communication to a contact person and a business by key. Only the communication key
     * and document flag can be read here.
     */
    public static class CommunicationTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      private CommunicationKey m_communicationKey;

      public void setCommunicationKey(CommunicationKey communicationKey) {
        m_communicationKey = communicationKey;
      }
      private String m_subject;

      public void setSubject(String subject) {
        m_subject = subject;
      }
      private Uid m_channel;

      public void setChannel(Uid channel) {
        m_channel = channel;
      }
      private Date m_startDate;

      public void setStartDate(Date startDate) {
        m_startDate = startDate;
      }
      private Uid m_status;

      public void setStatus(Uid status) {
        m_status = status;
      }
      private Uid m_origin;

      public void setOrigin(Uid origin) {
        m_origin = origin;
      }
      private PersonKey m_contactPerson;

      public void setContactPerson(PersonKey contactPerson) {
        m_contactPerson = contactPerson;
      }
      private BusinessKey m_business;

      public void setBusiness(BusinessKey business) {
        m_business = business;
      }
      private Boolean m_hasDocuments;

      public void setHasDocuments(Boolean hasDocuments) {
        m_hasDocuments = hasDocuments;
      }

      public Boolean getHasDocuments() {
        return m_hasDocuments;
      }

      public CommunicationKey getCommunicationKey() {
        return m_communicationKey;
      }
    }
  }

  public CommunicationTable getCommunicationTable() {
    return getFieldByClass(CommunicationTable.class);
  }

  /**
   * Tasks table, narrowing its rows to TasksTableRowData.
   */
  public static class TasksTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public TasksTableRowData addRow() {
      return (TasksTableRowData) super.addRow();
    }

    @Override
    public TasksTableRowData addRow(int rowState) {
      return (TasksTableRowData) super.addRow(rowState);
    }

    @Override
    public TasksTableRowData createRow() {
      return new TasksTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return TasksTableRowData.class;
    }

    @Override
    public TasksTableRowData[] getRows() {
      return (TasksTableRowData[]) super.getRows();
    }

    @Override
    public TasksTableRowData rowAt(int index) {
      return (TasksTableRowData) super.rowAt(index);
    }

    /**
     * A task row refers to a user through UserKey for the responsible party and to a person
     * through PersonKey for the contact, so the two are different key types.
     */
    public static class TasksTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      private TaskKey m_taskKey;

      public void setTaskKey(TaskKey taskKey) {
        m_taskKey = taskKey;
      }
      private Long m_priority;

      public void setPriority(Long priority) {
        m_priority = priority;
      }
      private String m_subject;

      public void setSubject(String subject) {
        m_subject = subject;
      }
      private Date m_dueDate;

      public void setDueDate(Date dueDate) {
        m_dueDate = dueDate;
      }
      /**
       * The completed column holds a Date, not a Boolean, so it can be null.
       */
      private Date m_completed;

      public void setCompleted(Date completed) {
        m_completed = completed;
      }
      private UserKey m_responsible;

      public void setResponsible(UserKey responsible) {
        m_responsible = responsible;
      }
      private PersonKey m_contactPerson;

      public void setContactPerson(PersonKey contactPerson) {
        m_contactPerson = contactPerson;
      }
      private BusinessKey m_business;

      public void setBusiness(BusinessKey business) {
        m_business = business;
      }
      private Boolean m_hasDocuments;

      public void setHasDocuments(Boolean hasDocuments) {
        m_hasDocuments = hasDocuments;
      }

      public Boolean getHasDocuments() {
        return m_hasDocuments;
      }

      public TaskKey getTaskKey() {
        return m_taskKey;
      }
    }
  }

  public TasksTable getTasksTable() {
    return getFieldByClass(TasksTable.class);
  }
  private PersonKey m_contactPerson;

  /**
   * Returns the ContactPerson value field found by class. It does not read the m_contactPerson
   * field declared just above.
   */
  public ContactPerson getContactPerson() {
    return getFieldByClass(ContactPerson.class);
  }

  /**
   * Interests table, narrowing its rows to InterestsTableRowData.
   */
  public static class InterestsTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public InterestsTableRowData addRow() {
      return (InterestsTableRowData) super.addRow();
    }

    @Override
    public InterestsTableRowData addRow(int rowState) {
      return (InterestsTableRowData) super.addRow(rowState);
    }

    @Override
    public InterestsTableRowData createRow() {
      return new InterestsTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return InterestsTableRowData.class;
    }

    @Override
    public InterestsTableRowData[] getRows() {
      return (InterestsTableRowData[]) super.getRows();
    }

    @Override
    public InterestsTableRowData rowAt(int index) {
      return (InterestsTableRowData) super.rowAt(index);
    }

    /**
     * No getters are declared on this row, so its values are only written through the setters
     * here.
     */
    public static class InterestsTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      private Uid m_interestGroup;

      public void setInterestGroup(Uid interestGroup) {
        m_interestGroup = interestGroup;
      }
      private Uid m_interest;

      public void setInterest(Uid interest) {
        m_interest = interest;
      }
      private Integer m_quantity;

      public void setQuantity(Integer quantity) {
        m_quantity = quantity;
      }
      /**
       * Typed to the abstract address bean, so any concrete subclass can be stored.
       */
      private AbstractAddressBean m_address;

      public void setAddress(AbstractAddressBean address) {
        m_address = address;
      }
    }
  }

  public InterestsTable getInterestsTable() {
    return getFieldByClass(InterestsTable.class);
  }

  /**
   * Actions table, narrowing its rows to ActionsTableRowData.
   */
  public static class ActionsTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public ActionsTableRowData addRow() {
      return (ActionsTableRowData) super.addRow();
    }

    @Override
    public ActionsTableRowData addRow(int rowState) {
      return (ActionsTableRowData) super.addRow(rowState);
    }

    @Override
    public ActionsTableRowData createRow() {
      return new ActionsTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return ActionsTableRowData.class;
    }

    @Override
    public ActionsTableRowData[] getRows() {
      return (ActionsTableRowData[]) super.getRows();
    }

    @Override
    public ActionsTableRowData rowAt(int index) {
      return (ActionsTableRowData) super.rowAt(index);
    }

    public static class ActionsTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      private ActionRecipientKey m_actionRecipient;

      public void setActionRecipient(ActionRecipientKey actionRecipient) {
        m_actionRecipient = actionRecipient;
      }
      /**
       * Declared as the IDomainKey interface, so this field accepts any key type that implements
       * it.
       */
      private IDomainKey m_itemKey;

      public void setItemKey(IDomainKey itemKey) {
        m_itemKey = itemKey;
      }
      private CampaignKey m_campaign;

      public void setCampaign(CampaignKey campaign) {
        m_campaign = campaign;
      }
      private ActionKey m_action;

      public void setAction(ActionKey action) {
        m_action = action;
      }
      private ActionOutputType m_outputType;

      public void setOutputType(ActionOutputType outputType) {
        m_outputType = outputType;
      }
      private Uid m_status;

      public void setStatus(Uid status) {
        m_status = status;
      }
      private Date m_lastChangedOn;

      public void setLastChangedOn(Date lastChangedOn) {
        m_lastChangedOn = lastChangedOn;
      }
      /**
       * A Boolean wrapper, so a null value for reactions is kept apart from false.
       */
      private Boolean m_reactions;

      public void setReactions(Boolean reactions) {
        m_reactions = reactions;
      }
    }
  }

  public ActionsTable getActionsTable() {
    return getFieldByClass(ActionsTable.class);
  }

  /**
   * A value field whose generic type fixes its value to CompanyKey. The base class holds the value
   * itself.
   */
  public static class Company extends AbstractValueFieldData<CompanyKey> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * A value field holding a Uid code value.
   */
  public static class Rating extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Rating getRating() {
    return getFieldByClass(Rating.class);
  }

  /**
   * Holds the advisor as a String value rather than a key.
   */
  public static class CompanyAdvisor extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public CompanyAdvisor getCompanyAdvisor() {
    return getFieldByClass(CompanyAdvisor.class);
  }

  /**
   * The address here is a single String value, unlike the structured address bean used in interest
   * rows.
   */
  public static class Address extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Address getAddress() {
    return getFieldByClass(Address.class);
  }
  /**
   * Together with the other show flags below, this is a plain boolean that starts false on a new
   * instance. This class only reads it, through its is-getter.
   */
  private boolean m_showBusiness;

  public boolean isShowBusiness() {
    return m_showBusiness;
  }
  private boolean m_showContactPersons;

  public boolean isShowContactPersons() {
    return m_showContactPersons;
  }
  private boolean m_showTickets;

  public boolean isShowTickets() {
    return m_showTickets;
  }
  private boolean m_showPayments;

  public boolean isShowPayments() {
    return m_showPayments;
  }
  private boolean m_showCommunication;

  public boolean isShowCommunication() {
    return m_showCommunication;
  }
  private boolean m_showTasks;

  public boolean isShowTasks() {
    return m_showTasks;
  }
  private boolean m_showCases;

  public boolean isShowCases() {
    return m_showCases;
  }
  private boolean m_showDocuments;

  public boolean isShowDocuments() {
    return m_showDocuments;
  }

  /**
   * A value field typed to PersonKey. It is looked up by getContactPerson above.
   */
  public static class ContactPerson extends AbstractValueFieldData<PersonKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class Department extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Department getDepartment() {
    return getFieldByClass(Department.class);
  }

  public static class Function extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Function getFunction() {
    return getFieldByClass(Function.class);
  }

  public static class Level extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Level getLevel() {
    return getFieldByClass(Level.class);
  }

  public static class PositionDescription extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public PositionDescription getPositionDescription() {
    return getFieldByClass(PositionDescription.class);
  }

  public static class PersonAdvisor extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public PersonAdvisor getPersonAdvisor() {
    return getFieldByClass(PersonAdvisor.class);
  }
  /**
   * Like the earlier show flags, this starts false and is only read here.
   */
  private boolean m_showInterests;

  public boolean isShowInterests() {
    return m_showInterests;
  }
  private boolean m_showActions;

  public boolean isShowActions() {
    return m_showActions;
  }

  /**
   * Cases table, narrowing its rows to CasesTableRowData.
   */
  public static class CasesTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public CasesTableRowData addRow() {
      return (CasesTableRowData) super.addRow();
    }

    @Override
    public CasesTableRowData addRow(int rowState) {
      return (CasesTableRowData) super.addRow(rowState);
    }

    @Override
    public CasesTableRowData createRow() {
      return new CasesTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return CasesTableRowData.class;
    }

    @Override
    public CasesTableRowData[] getRows() {
      return (CasesTableRowData[]) super.getRows();
    }

    @Override
    public CasesTableRowData rowAt(int index) {
      return (CasesTableRowData) super.rowAt(index);
    }

    /**
     * Neither column in this row has a getter, so its values are only written through the setters
     * here.
     */
    public static class CasesTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      /**
       * m_person and m_personKey are separate PersonKey fields with independent setters, and
       * setting one leaves the other unchanged.
       */
      private PersonKey m_person;

      public void setPerson(PersonKey person) {
        m_person = person;
      }
      private Uid m_process;

      public void setProcess(Uid process) {
        m_process = process;
      }
      private Uid m_status;

      public void setStatus(Uid status) {
        m_status = status;
      }
      /**
       * m_responsible and m_responsibleName are independent String columns; neither is derived
       * from the other.
       */
      private String m_responsible;

      public void setResponsible(String responsible) {
        m_responsible = responsible;
      }
      private CaseKey m_caseKey;

      public void setCaseKey(CaseKey caseKey) {
        m_caseKey = caseKey;
      }
      private PersonKey m_personKey;

      public void setPersonKey(PersonKey personKey) {
        m_personKey = personKey;
      }
      private ActionKey m_actionKey;

      public void setActionKey(ActionKey actionKey) {
        m_actionKey = actionKey;
      }
      private Uid m_channel;

      public void setChannel(Uid channel) {
        m_channel = channel;
      }
      private Date m_escalationDate;

      public void setEscalationDate(Date escalationDate) {
        m_escalationDate = escalationDate;
      }
      private String m_responsibleName;

      public void setResponsibleName(String responsibleName) {
        m_responsibleName = responsibleName;
      }
      private String m_step;

      public void setStep(String step) {
        m_step = step;
      }
    }
  }

  public CasesTable getCasesTable() {
    return getFieldByClass(CasesTable.class);
  }

  /**
   * Looks up the documents box by class, like the other field getters.
   */
  public DocumentsBox getDocumentsBox() {
    return getFieldByClass(DocumentsBox.class);
  }

  /**
   * Adds no members of its own. All of its table behaviour comes from the document table box base,
   * and this class serves as the lookup key for getFieldByClass.
   */
  public static class DocumentsBox extends AbstractDocumentTableBoxData {
    private static final long serialVersionUID = 1L;
  }
}
