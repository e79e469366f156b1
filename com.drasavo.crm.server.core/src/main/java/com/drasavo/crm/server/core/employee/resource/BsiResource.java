/*
 * Maps rows of BSI_RESOURCE. Each row ties an employee and a work date to a project activity and a
 * ticket, together with costs, currency, duration, kilometres, expense, material and type uids,
 * billable and payout flags, and a large text. Every property is kept in the base class's property
 * map through getPropertyImpl and setPropertyImpl, keyed by the property name. Related rows are
 * reached in two ways: private join accessors that exist for the ORM mapping and return null in
 * Java, and transient getBsi methods that load the related entity by key through JPA.get. The
 * currency key is derived from the currency uid and date and is mapped read-only over the same two
 * columns.
 */
package com.drasavo.crm.server.core.employee.resource;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.business.payment.BsiPaymentPosition;
import com.drasavo.crm.server.core.configuration.code.BsiUcCurrency;
import com.drasavo.crm.server.core.employee.BsiEmployee;
import com.drasavo.crm.server.core.employee.activity.BsiProjectActivity;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.server.core.ticket.BsiTicket;
import com.drasavo.crm.shared.core.configuration.code.UcCurrencyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.employee.EmployeeKey;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivityKey;
import com.drasavo.crm.shared.core.employee.resource.ResourceKey;
import com.drasavo.crm.shared.core.ticket.TicketKey;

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
import javax.persistence.JoinColumns;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Single-table inheritance: subclasses share BSI_RESOURCE and are told apart by the integer DTYPE
 * column, in which this class writes 0. The indexes cover lookups by employee together with work
 * date, and by expense, material, ticket and activity.
 */
@Table(name = "BSI_RESOURCE")
@DatabaseIndexes(indexes = {
  @DatabaseIndex(name = "BSI_RESOURCEX1", columnNames = { "EMPLOYEE_NR", "EVT_WORK" }),
  @DatabaseIndex(name = "BSI_RESOURCEX2", columnNames = { "EXPENSE_UID" }),
  @DatabaseIndex(name = "BSI_RESOURCEX3", columnNames = { "MATERIAL_UID" }),
  @DatabaseIndex(name = "BSI_RESOURCEX4", columnNames = { "TICKET_NR" }),
  @DatabaseIndex(name = "BSI_RESOURCEX5", columnNames = { "ACTIVITY_NR" })
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "0")
@Entity
public class BsiResource extends AbstractPersistenceEntityWithSingleKey<ResourceKey> implements IBsiResource {

  private static final long serialVersionUID = 1L;

  // New keys come from the sequence BSI_SEQ through DomainKeySequenceGenerator, starting at
  // 1000000000 and stepping by 1.
  @Override
  @Id
  @Column(name = "RESOURCE_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_SEQ"),
      @Parameter(name = "initial_value", value = "1000000000"),
      @Parameter(name = "increment_size", value = "1")
  })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public ResourceKey getKey() {
    // The string passed to getPropertyImpl is the property's identity in the map. Getter and
    // setter must use the same name, or a set value is never read back.
    return (ResourceKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(ResourceKey key) {
    setPropertyImpl("key", key);
  }

  @Override
  @Column(name = "ACTIVITY_NR", nullable = false)
  public ProjectActivityKey getActivityKey() {
    return (ProjectActivityKey) getPropertyImpl("activityKey");
  }

  @Override
  public void setActivityKey(ProjectActivityKey activityKey) {
    setPropertyImpl("activityKey", activityKey);
  }

  @Override
  @Column(name = "IS_BILLABLE", nullable = false, precision = 1, scale = 0)
  public boolean isBillable() {
    // An unset property reads as false, so an entity whose flag was never set still has a value
    // for the non-null column.
    Boolean b = (Boolean) getPropertyImpl("billable");
    return b != null ? b : false;
  }

  @Override
  public void setBillable(boolean billable) {
    setPropertyImpl("billable", billable);
  }

  @Override
  @Column(name = "COSTS")
  public BigDecimal getCosts() {
    return (BigDecimal) getPropertyImpl("costs");
  }

  @Override
  public void setCosts(BigDecimal costs) {
    setPropertyImpl("costs", costs);
  }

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

  // The Uid columns each name a Hibernate custom type through @Type, which converts between Uid
  // and the stored column value.
  @Override
  @Type(type = "Uid_71100")
  @Column(name = "CURRENCY_UID", nullable = false)
  public Uid getCurrencyUid() {
    return (Uid) getPropertyImpl("currencyUid");
  }

  @Override
  public void setCurrencyUid(Uid currencyUid) {
    setPropertyImpl("currencyUid", currencyUid);
  }

  @Override
  @Column(name = "DURATION")
  public BigDecimal getDuration() {
    return (BigDecimal) getPropertyImpl("duration");
  }

  @Override
  public void setDuration(BigDecimal duration) {
    setPropertyImpl("duration", duration);
  }

  @Override
  @Column(name = "EMPLOYEE_NR", nullable = false)
  public EmployeeKey getEmployeeKey() {
    return (EmployeeKey) getPropertyImpl("employeeKey");
  }

  @Override
  public void setEmployeeKey(EmployeeKey employeeKey) {
    setPropertyImpl("employeeKey", employeeKey);
  }

  @Override
  @Column(name = "EVT_WORK")
  @Temporal(TemporalType.DATE)
  public Date getEvtWork() {
    return (Date) getPropertyImpl("evtWork");
  }

  @Override
  public void setEvtWork(Date evtWork) {
    setPropertyImpl("evtWork", evtWork);
  }

  @Override
  @Type(type = "Uid_71067")
  @Column(name = "EXPENSE_UID", nullable = false)
  public Uid getExpenseUid() {
    return (Uid) getPropertyImpl("expenseUid");
  }

  @Override
  public void setExpenseUid(Uid expenseUid) {
    setPropertyImpl("expenseUid", expenseUid);
  }

  @Override
  @Column(name = "KILOMETER", precision = 19, scale = 0)
  public Long getKilometer() {
    return (Long) getPropertyImpl("kilometer");
  }

  @Override
  public void setKilometer(Long kilometer) {
    setPropertyImpl("kilometer", kilometer);
  }

  @Override
  @Type(type = "Uid_71066")
  @Column(name = "MATERIAL_UID", nullable = false)
  public Uid getMaterialUid() {
    return (Uid) getPropertyImpl("materialUid");
  }

  @Override
  public void setMaterialUid(Uid materialUid) {
    setPropertyImpl("materialUid", materialUid);
  }

  @Override
  @Column(name = "IS_PAYOUT", nullable = false, precision = 1, scale = 0)
  public boolean isPayout() {
    // Same null-to-false rule as isBillable, applied to the payout flag.
    Boolean b = (Boolean) getPropertyImpl("payout");
    return b != null ? b : false;
  }

  @Override
  public void setPayout(boolean payout) {
    setPropertyImpl("payout", payout);
  }

  // The text is a large object with lazy fetching requested, and ColumnContent marks the column
  // for full text search.
  @Override
  @Column(name = "TEXT_LOB", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.FULL_TEXT_SEARCH)
  public String getTextLob() {
    return (String) getPropertyImpl("textLob");
  }

  @Override
  public void setTextLob(String textLob) {
    setPropertyImpl("textLob", textLob);
  }

  @Override
  @Column(name = "TICKET_NR", nullable = false)
  public TicketKey getTicketKey() {
    return (TicketKey) getPropertyImpl("ticketKey");
  }

  @Override
  public void setTicketKey(TicketKey ticketKey) {
    setPropertyImpl("ticketKey", ticketKey);
  }

  @Override
  @Type(type = "Uid_24171")
  @Column(name = "TYPE_UID", nullable = false)
  public Uid getTypeUid() {
    return (Uid) getPropertyImpl("typeUid");
  }

  @Override
  public void setTypeUid(Uid typeUid) {
    setPropertyImpl("typeUid", typeUid);
  }

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    // An unset version reads as 0 instead of failing on unboxing a null Long.
    Long l = (Long) getPropertyImpl("versionId");
    return l != null ? l : 0L;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  /**
   * Key of the currency rate, built from the currency uid and the currency date.
   */
  @Override
  @Columns(columns = {
    @Column(name = "CURRENCY_UID", insertable = false, updatable = false),
    @Column(name = "CURRENCY_DATE", insertable = false, updatable = false)
  })
  public UcCurrencyKey getUcCurrencyKey() {
    // Built on every call from getCurrencyUid and getCurrencyDate, so it always follows those two
    // properties. Its column mapping is neither inserted nor updated, which leaves all writes to
    // the currency uid and date properties.
    return UcCurrencyKey.createEx(getCurrencyUid(), getCurrencyDate());
  }

  @SuppressWarnings("unused")
  private void setUcCurrencyKey(UcCurrencyKey ucCurrencyKey) {
  }

  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "RESOURCE_NR", referencedColumnName = "RESOURCE_NR", insertable = false, updatable = false)
  private List<BsiPaymentPosition> getJoinPaymentPositions() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinPaymentPositions(List<BsiPaymentPosition> joinPaymentPositions) {
  }

  /**
   * return the related BsiProjectActivity
   */
  @Transient
  public BsiProjectActivity getBsiActivity() {
    // Returns null without a lookup when no activity key is set. Otherwise it loads the activity
    // by key through JPA.get, since the join accessor below returns null in Java.
    if (getActivityKey() == null)
      return null;
    return JPA.get(BsiProjectActivity.class, getActivityKey());
  }

  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "ACTIVITY_NR", referencedColumnName = "PROJECT_ACTIVITY_NR", insertable = false, updatable = false)
  private BsiProjectActivity getJoinActivity() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinActivity(BsiProjectActivity joinActivity) {
  }

  /**
   * return the related BsiEmployee
   */
  @Transient
  public BsiEmployee getBsiEmployee() {
    if (getEmployeeKey() == null)
      return null;
    return JPA.get(BsiEmployee.class, getEmployeeKey());
  }

  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "EMPLOYEE_NR", referencedColumnName = "EMPLOYEE_NR", insertable = false, updatable = false)
  private BsiEmployee getJoinEmployee() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinEmployee(BsiEmployee joinEmployee) {
  }

  /**
   * return the related BsiPerson
   */
  @Transient
  public BsiPerson getBsiPerson() {
    if (getEmployeeKey() == null)
      return null;
    // The employee key is converted with toPersonKey. This matches the join below, which maps
    // EMPLOYEE_NR onto PERSON_NR, so a resource's employee number is also looked up as a person
    // number.
    return JPA.get(BsiPerson.class, getEmployeeKey().toPersonKey());
  }

  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "EMPLOYEE_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
  private BsiPerson getJoinPerson() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinPerson(BsiPerson joinPerson) {
  }

  /**
   * return the related BsiTicket
   */
  @Transient
  public BsiTicket getBsiTicket() {
    if (getTicketKey() == null)
      return null;
    // Loads the ticket by key, or returns null when no ticket key is set.
    return JPA.get(BsiTicket.class, getTicketKey());
  }

  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "TICKET_NR", referencedColumnName = "TICKET_NR", insertable = false, updatable = false)
  private BsiTicket getJoinTicket() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinTicket(BsiTicket joinTicket) {
  }

  /**
   * return the related BsiUcCurrency
   */
  @Transient
  public BsiUcCurrency getBsiUcCurrency() {
    // getUcCurrencyKey builds a new key for the check and builds another one for the lookup. A
    // null key means no currency row is fetched.
    if (getUcCurrencyKey() == null)
      return null;
    return JPA.get(BsiUcCurrency.class, getUcCurrencyKey());
  }

  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumns({ @JoinColumn(name = "CURRENCY_UID", referencedColumnName = "CURRENCY_UID", insertable = false, updatable = false), @JoinColumn(name = "CURRENCY_DATE", referencedColumnName = "CURRENCY_DATE", insertable = false, updatable = false) })
  private BsiUcCurrency getJoinUcCurrency() {
    return null;
  }

  // Ignores its argument like the other join setters, so the association cannot be changed through
  // it.
  @SuppressWarnings("unused")
  private void setJoinUcCurrency(BsiUcCurrency joinUcCurrency) {
  }
}
