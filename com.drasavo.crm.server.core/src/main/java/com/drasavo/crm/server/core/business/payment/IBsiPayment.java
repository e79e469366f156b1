/*
 * JPA mapping of payment rows in BSI_PAYMENT, declared as annotated getters on an interface. Its
 * property names match the BsiPayment_ constants. @MetaEntity links it to
 * AbstractPersistenceEntityWithSingleKey, the JPA wrapper and CoreBinds. Single-table inheritance
 * puts subtypes in the same table, told apart by the integer column DTYPE, where this type is 0.
 */
package com.drasavo.crm.server.core.business.payment;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.business.IBsiBusiness;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.business.payment.PaymentKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Lob;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.eclipse.scout.rt.persistence.annotation.MetaOneToMany;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Secondary indexes cover payment type, business and invoice date. joinBusiness is many-to-one on
 * BUSINESS_NR. Changes and lists join their ITEM_NR, and positions and statuses join their
 * PAYMENT_NR, each to this PAYMENT_NR.
 */
@Table(name = "BSI_PAYMENT")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_PAYMENTX1", columnNames = {"PAYMENT_TYPE_UID"}),
    @DatabaseIndex(name = "BSI_PAYMENTX2", columnNames = {"BUSINESS_NR"}),
    @DatabaseIndex(name = "BSI_PAYMENTX3", columnNames = {"EVT_INVOICE"})
})
@MetaJoins(
    manyToOne = {
        @MetaManyToOne(fromColumn = "BUSINESS_NR", toEntity = IBsiBusiness.class, toColumn = "BUSINESS_NR", property = "joinBusiness")
    },
    oneToMany = {
        @MetaOneToMany(fromColumn = "PAYMENT_NR", toEntity = IBsiPaymentChange.class, toColumn = "ITEM_NR", property = "joinPaymentChanges"),
        @MetaOneToMany(fromColumn = "PAYMENT_NR", toEntity = IBsiPaymentList.class, toColumn = "ITEM_NR", property = "joinPaymentLists"),
        @MetaOneToMany(fromColumn = "PAYMENT_NR", toEntity = IBsiPaymentPosition.class, toColumn = "PAYMENT_NR", property = "joinPaymentPositions"),
        @MetaOneToMany(fromColumn = "PAYMENT_NR", toEntity = IBsiPaymentStatus.class, toColumn = "PAYMENT_NR", property = "joinPaymentStatuses")
    })
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiPayment extends IPersistenceEntity<PaymentKey> {

  // New keys come from sequence BSI_SEQ through DomainKeySequenceGenerator, starting at 1000000000
  // and advancing by 1 per generated key.
  @Id
  @Column(name = "PAYMENT_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {
          @Parameter(name = "sequence_name", value = "BSI_SEQ"),
          @Parameter(name = "initial_value", value = "1000000000"),
          @Parameter(name = "increment_size", value = "1")
      })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  PaymentKey getKey();

  // Setters carry no annotations; the whole mapping is read from the getters.
  void setKey(PaymentKey key);

  // A primitive long backed by a non-null column, so it can never be null.
  void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // Required, and stored through the custom Hibernate type named in @Type.
  @Type(type = "Uid_71100")
  @Column(name = "CURRENCY_UID", nullable = false)
  Uid getCurrencyUid();

  void setCurrencyUid(Uid currencyUid);

  // Required. It is also the join column for joinBusiness and is indexed by BSI_PAYMENTX2.
  @Column(name = "BUSINESS_NR", nullable = false)
  BusinessKey getBusinessKey();

  void setBusinessKey(BusinessKey businessKey);

  // TemporalType.DATE keeps only the calendar date; any time of day is not stored. The same holds
  // for every evt date below.
  @Column(name = "CURRENCY_DATE", nullable = true)
  @Temporal(TemporalType.DATE)
  Date getCurrencyDate();

  void setCurrencyDate(Date currencyDate);

  // Free text of up to 60 characters, although CancelInvoiceBaseService.load requires it to parse
  // as a Long.
  @Column(name = "INVOICE_NO", nullable = true, length = 60)
  String getInvoiceNo();

  void setInvoiceNo(String invoiceNo);

  @Column(name = "INVOICE_AMOUNT", nullable = true)
  BigDecimal getInvoiceAmount();

  void setInvoiceAmount(BigDecimal invoiceAmount);

  @Column(name = "EVT_INVOICE", nullable = true)
  @Temporal(TemporalType.DATE)
  Date getEvtInvoice();

  void setEvtInvoice(Date evtInvoice);

  @Column(name = "PAYMENT_NO", nullable = true, length = 60)
  String getPaymentNo();

  void setPaymentNo(String paymentNo);

  // CancelInvoiceBaseService sets this to null on cancellation, together with paymentNo and
  // evtPayment.
  @Column(name = "PAYMENT_AMOUNT", nullable = true)
  BigDecimal getPaymentAmount();

  void setPaymentAmount(BigDecimal paymentAmount);

  // Required and indexed by BSI_PAYMENTX1. A cancelled invoice gets
  // PaymentTypeCodeType.CanceledCode.UID here.
  @Type(type = "Uid_71096")
  @Column(name = "PAYMENT_TYPE_UID", nullable = false)
  Uid getPaymentTypeUid();

  void setPaymentTypeUid(Uid paymentTypeUid);

  @Column(name = "EVT_PAYMENT", nullable = true)
  @Temporal(TemporalType.DATE)
  Date getEvtPayment();

  void setEvtPayment(Date evtPayment);

  @Column(name = "EVT_REMINDER1", nullable = true)
  @Temporal(TemporalType.DATE)
  Date getEvtReminder1();

  void setEvtReminder1(Date evtReminder1);

  @Column(name = "EVT_REMINDER2", nullable = true)
  @Temporal(TemporalType.DATE)
  Date getEvtReminder2();

  void setEvtReminder2(Date evtReminder2);

  @Column(name = "EVT_REMINDER3", nullable = true)
  @Temporal(TemporalType.DATE)
  Date getEvtReminder3();

  void setEvtReminder3(Date evtReminder3);

  // Holds the cancel-invoice remark. It is marked for lazy fetch and flagged for full-text search.
  @Column(name = "TEXT_LOB", nullable = true, length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.FULL_TEXT_SEARCH)
  String getTextLob();

  void setTextLob(String textLob);

  // All three dunning dates, like the three reminder dates, are cleared when an invoice is
  // cancelled.
  @Column(name = "EVT_DUNNING1", nullable = true)
  @Temporal(TemporalType.DATE)
  Date getEvtDunning1();

  void setEvtDunning1(Date evtDunning1);

  @Column(name = "EVT_DUNNING2", nullable = true)
  @Temporal(TemporalType.DATE)
  Date getEvtDunning2();

  void setEvtDunning2(Date evtDunning2);

  @Column(name = "EVT_DUNNING3", nullable = true)
  @Temporal(TemporalType.DATE)
  Date getEvtDunning3();

  void setEvtDunning3(Date evtDunning3);

  // Not touched by cancellation, so it keeps its value.
  @Column(name = "EVT_SEND", nullable = true)
  @Temporal(TemporalType.DATE)
  Date getEvtSend();

  void setEvtSend(Date evtSend);

  @Column(name = "TAX", nullable = true)
  BigDecimal getTax();

  void setTax(BigDecimal tax);

  // This date and evtResourceTo are both nullable and are not touched by cancellation.
  @Column(name = "EVT_RESOURCE_FROM", nullable = true)
  @Temporal(TemporalType.DATE)
  Date getEvtResourceFrom();

  void setEvtResourceFrom(Date evtResourceFrom);

  @Column(name = "EVT_RESOURCE_TO", nullable = true)
  @Temporal(TemporalType.DATE)
  Date getEvtResourceTo();

  void setEvtResourceTo(Date evtResourceTo);

}
