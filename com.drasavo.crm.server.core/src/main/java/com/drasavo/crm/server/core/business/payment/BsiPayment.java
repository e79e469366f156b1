/*
 * Maps one row of the BSI_PAYMENT table to a JPA entity with property access: each annotated
 * getter defines a column, and each getter/setter pair reads or writes a value kept under the
 * property name in the persistence base class. Amounts, invoice and payment numbers, currency,
 * payment type and a series of event dates are plain columns. The key is drawn from a database
 * sequence on insert. Related business, change, list, position and status rows are declared as
 * read-only join mappings with empty accessors, so they only serve as query paths, while
 * getBsiBusiness resolves the business by key on demand.
 */
package com.drasavo.crm.server.core.business.payment;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.business.BsiBusiness;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.business.payment.PaymentKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Single-table inheritance keeps this class and any subclass in BSI_PAYMENT, told apart by the
 * integer DTYPE column, and rows written through this class get discriminator 0. The index
 * annotations ask for indexes on the payment type, the business number and the invoice date.
 */
@Table(name="BSI_PAYMENT")
@DatabaseIndexes(indexes={@DatabaseIndex(name="BSI_PAYMENTX1", columnNames={"PAYMENT_TYPE_UID"}),@DatabaseIndex(name="BSI_PAYMENTX2", columnNames={"BUSINESS_NR"}),@DatabaseIndex(name="BSI_PAYMENTX3", columnNames={"EVT_INVOICE"}) })@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name="DTYPE",discriminatorType=DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiPayment extends AbstractPersistenceEntityWithSingleKey<PaymentKey>  implements IBsiPayment {
 private static final long serialVersionUID = 1L;

 public BsiPayment() {
 }

  // Putting @Id on the getter makes JPA use property access for the whole entity, which is why
  // every mapping annotation sits on a getter. New keys come from the BSI_SEQ sequence at the
  // configured initial value, advancing by one per key, and BsiPaymentChange is configured with
  // the same sequence name.
  @Override
  @Id
  @Column(name = "PAYMENT_NR", nullable = false)
  @GenericGenerator(
    name="DomainKeySequence",
    strategy="com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
    parameters={@Parameter(name="sequence_name", value="BSI_SEQ"),@Parameter(name="initial_value", value="1000000000"),@Parameter(name="increment_size", value="1")}
  )
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")

  public PaymentKey getKey() {
    // The cast relies on the value under "key" being a PaymentKey, which setKey ensures through
    // its parameter type.
    return (PaymentKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(PaymentKey key) {
   setPropertyImpl("key", key);
 }

 
  // Required column that also drives getBsiBusiness and the read-only business join, so changing
  // it changes which business both resolve to.
  @Override
  @Column(name = "BUSINESS_NR" , nullable = false)
  public BusinessKey getBusinessKey() {
    return (BusinessKey) getPropertyImpl("businessKey");
  }

  @Override
  public void setBusinessKey(BusinessKey businessKey) {
   setPropertyImpl("businessKey", businessKey);
 }

  // TemporalType.DATE stores only the calendar date, so the time of day on the Date is lost once
  // the row is written and reloaded.
  @Override
  @Column(name = "CURRENCY_DATE")
  @Temporal(TemporalType.DATE)
  public Date getCurrencyDate() {
    return (Date) getPropertyImpl("currencyDate");
  }

  @Override
  public void setCurrencyDate(Date currencyDate) {
   setPropertyImpl("currencyDate", currencyDate);
 }

 
  // The custom Hibernate type named in @Type converts between Uid and the column value, and the
  // currency must be set before insert because the column is not nullable.
  @Override
  @Type(type = "Uid_71100")
  @Column(name = "CURRENCY_UID" , nullable = false)
  public Uid getCurrencyUid() {
    return (Uid) getPropertyImpl("currencyUid");
  }

  @Override
  public void setCurrencyUid(Uid currencyUid) {
   setPropertyImpl("currencyUid", currencyUid);
 }

 
  // The dunning dates, like the reminder, invoice, payment, resource and send dates below, are
  // separate nullable DATE columns.
  @Override
  @Column(name = "EVT_DUNNING1")
  @Temporal(TemporalType.DATE)
  public Date getEvtDunning1() {
    return (Date) getPropertyImpl("evtDunning1");
  }

  @Override
  public void setEvtDunning1(Date evtDunning1) {
   setPropertyImpl("evtDunning1", evtDunning1);
 }

 
  @Override
  @Column(name = "EVT_DUNNING2")
  @Temporal(TemporalType.DATE)
  public Date getEvtDunning2() {
    return (Date) getPropertyImpl("evtDunning2");
  }

  @Override
  public void setEvtDunning2(Date evtDunning2) {
   setPropertyImpl("evtDunning2", evtDunning2);
 }

 
  @Override
  @Column(name = "EVT_DUNNING3")
  @Temporal(TemporalType.DATE)
  public Date getEvtDunning3() {
    return (Date) getPropertyImpl("evtDunning3");
  }

  @Override
  public void setEvtDunning3(Date evtDunning3) {
   setPropertyImpl("evtDunning3", evtDunning3);
 }

 
  @Override
  @Column(name = "EVT_INVOICE")
  @Temporal(TemporalType.DATE)
  public Date getEvtInvoice() {
    return (Date) getPropertyImpl("evtInvoice");
  }

  @Override
  public void setEvtInvoice(Date evtInvoice) {
   setPropertyImpl("evtInvoice", evtInvoice);
 }

 
  @Override
  @Column(name = "EVT_PAYMENT")
  @Temporal(TemporalType.DATE)
  public Date getEvtPayment() {
    return (Date) getPropertyImpl("evtPayment");
  }

  @Override
  public void setEvtPayment(Date evtPayment) {
   setPropertyImpl("evtPayment", evtPayment);
 }

 
  @Override
  @Column(name = "EVT_REMINDER1")
  @Temporal(TemporalType.DATE)
  public Date getEvtReminder1() {
    return (Date) getPropertyImpl("evtReminder1");
  }

  @Override
  public void setEvtReminder1(Date evtReminder1) {
   setPropertyImpl("evtReminder1", evtReminder1);
 }

 
  @Override
  @Column(name = "EVT_REMINDER2")
  @Temporal(TemporalType.DATE)
  public Date getEvtReminder2() {
    return (Date) getPropertyImpl("evtReminder2");
  }

  @Override
  public void setEvtReminder2(Date evtReminder2) {
   setPropertyImpl("evtReminder2", evtReminder2);
 }

 
  @Override
  @Column(name = "EVT_REMINDER3")
  @Temporal(TemporalType.DATE)
  public Date getEvtReminder3() {
    return (Date) getPropertyImpl("evtReminder3");
  }

  @Override
  public void setEvtReminder3(Date evtReminder3) {
   setPropertyImpl("evtReminder3", evtReminder3);
 }

 
  @Override
  @Column(name = "EVT_RESOURCE_FROM")
  @Temporal(TemporalType.DATE)
  public Date getEvtResourceFrom() {
    return (Date) getPropertyImpl("evtResourceFrom");
  }

  @Override
  public void setEvtResourceFrom(Date evtResourceFrom) {
   setPropertyImpl("evtResourceFrom", evtResourceFrom);
 }

 
  @Override
  @Column(name = "EVT_RESOURCE_TO")
  @Temporal(TemporalType.DATE)
  public Date getEvtResourceTo() {
    return (Date) getPropertyImpl("evtResourceTo");
  }

  @Override
  public void setEvtResourceTo(Date evtResourceTo) {
   setPropertyImpl("evtResourceTo", evtResourceTo);
 }

 
  @Override
  @Column(name = "EVT_SEND")
  @Temporal(TemporalType.DATE)
  public Date getEvtSend() {
    return (Date) getPropertyImpl("evtSend");
  }

  @Override
  public void setEvtSend(Date evtSend) {
   setPropertyImpl("evtSend", evtSend);
 }

 
  // Invoice amount, payment amount and tax are nullable BigDecimal columns with no precision or
  // scale declared in the mapping.
  @Override
  @Column(name = "INVOICE_AMOUNT")
  public BigDecimal getInvoiceAmount() {
    return (BigDecimal) getPropertyImpl("invoiceAmount");
  }

  @Override
  public void setInvoiceAmount(BigDecimal invoiceAmount) {
   setPropertyImpl("invoiceAmount", invoiceAmount);
 }

 
  // The mapping limits the column to 60 characters, and the setter does not check the length.
  @Override
  @Column(name = "INVOICE_NO" , length = 60)
  public String getInvoiceNo() {
    return (String) getPropertyImpl("invoiceNo");
  }

  @Override
  public void setInvoiceNo(String invoiceNo) {
   setPropertyImpl("invoiceNo", invoiceNo);
 }

 
  @Override
  @Column(name = "PAYMENT_AMOUNT")
  public BigDecimal getPaymentAmount() {
    return (BigDecimal) getPropertyImpl("paymentAmount");
  }

  @Override
  public void setPaymentAmount(BigDecimal paymentAmount) {
   setPropertyImpl("paymentAmount", paymentAmount);
 }

 
  @Override
  @Column(name = "PAYMENT_NO" , length = 60)
  public String getPaymentNo() {
    return (String) getPropertyImpl("paymentNo");
  }

  @Override
  public void setPaymentNo(String paymentNo) {
   setPropertyImpl("paymentNo", paymentNo);
 }

 
  // Required and indexed, converted by its own custom Hibernate type like the currency.
  @Override
  @Type(type = "Uid_71096")
  @Column(name = "PAYMENT_TYPE_UID" , nullable = false)
  public Uid getPaymentTypeUid() {
    return (Uid) getPropertyImpl("paymentTypeUid");
  }

  @Override
  public void setPaymentTypeUid(Uid paymentTypeUid) {
   setPropertyImpl("paymentTypeUid", paymentTypeUid);
 }

 
  @Override
  @Column(name = "TAX")
  public BigDecimal getTax() {
    return (BigDecimal) getPropertyImpl("tax");
  }

  @Override
  public void setTax(BigDecimal tax) {
   setPropertyImpl("tax", tax);
 }

 
  // The free text is mapped as a large object with lazy fetching requested, so it need not be read
  // with the rest of the row, and it is marked for full-text search.
  @Override
  @Column(name = "TEXT_LOB" , length = 2000000000)
  @Lob
  @Basic(fetch=FetchType.LAZY)
  @ColumnContent(contentType=ColumnContentType.FULL_TEXT_SEARCH)
  public String getTextLob() {
    return (String) getPropertyImpl("textLob");
  }

  @Override
  public void setTextLob(String textLob) {
   setPropertyImpl("textLob", textLob);
 }

 
  // On a freshly built entity with no stored version the property is null, and the getter returns
  // 0 instead of failing on unboxing. setVersionId boxes the primitive back into a Long.
  @Override
  @Column(name = "VERSION_ID" , nullable = false)
  public long getVersionId() {
    Long value = (Long) getPropertyImpl("versionId");
    return value != null ? value.longValue() : 0;
  }

  @Override
  public void setVersionId(long versionId) {
   setPropertyImpl("versionId", versionId);
 }

 

  // The join getters always return null and their setters drop the argument, so these associations
  // hold no data on the object. With insertable and updatable false they only let queries navigate
  // from PAYMENT_NR to related rows, here change rows whose ITEM_NR holds this payment's number.
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name="none")
  @JoinColumn(name = "ITEM_NR",referencedColumnName = "PAYMENT_NR", insertable=false, updatable=false)
  private List<BsiPaymentChange> getJoinPaymentChanges() {
    return null;
  }

  private void setJoinPaymentChanges(List<BsiPaymentChange> joinPaymentChanges) {
  }

  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name="none")
  @JoinColumn(name = "ITEM_NR",referencedColumnName = "PAYMENT_NR", insertable=false, updatable=false)
  private List<BsiPaymentList> getJoinPaymentLists() {
    return null;
  }

  private void setJoinPaymentLists(List<BsiPaymentList> joinPaymentLists) {
  }

  // Positions, and the statuses below, link through their own PAYMENT_NR column rather than
  // ITEM_NR.
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name="none")
  @JoinColumn(name = "PAYMENT_NR",referencedColumnName = "PAYMENT_NR", insertable=false, updatable=false)
  private List<BsiPaymentPosition> getJoinPaymentPositions() {
    return null;
  }

  private void setJoinPaymentPositions(List<BsiPaymentPosition> joinPaymentPositions) {
  }

  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name="none")
  @JoinColumn(name = "PAYMENT_NR",referencedColumnName = "PAYMENT_NR", insertable=false, updatable=false)
  private List<BsiPaymentStatus> getJoinPaymentStatuses() {
    return null;
  }

  private void setJoinPaymentStatuses(List<BsiPaymentStatus> joinPaymentStatuses) {
  }

  // Not mapped. It returns null without a lookup when no business key is set, otherwise it fetches
  // the business through JPA.get on each call, since nothing is held on this entity.
  @Transient
  public BsiBusiness getBsiBusiness() {
    if (getBusinessKey() == null) {
      return null;
    }
    return JPA.get(BsiBusiness.class, getBusinessKey());
  }
 // Many-to-one query path over BUSINESS_NR; like the collection joins it returns null and is never
 // written.
 @ManyToOne
 @ForeignKey(name="none")
 @JoinColumn(name = "BUSINESS_NR", referencedColumnName = "BUSINESS_NR", insertable = false, updatable = false)
 private BsiBusiness getJoinBusiness() {
    return null;
  }

  private void setJoinBusiness(BsiBusiness joinBusiness) {
  }

  
  
 
}
