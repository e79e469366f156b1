/*
 * Declares the persistent resource record stored in BSI_RESOURCE: one row per employee, project
 * activity and ticket, with a work date, duration, costs, kilometers, currency, type, material and
 * expense codes, billable and payout flags, and free text. Type-level annotations supply the
 * table, indexes, single-table inheritance and the implicit joins that BsiResource_ names.
 * @MetaEntity names the base class, JPA wrapper and binds class used for this entity. Each getter
 * carries its column mapping, and the setters have none.
 */
package com.drasavo.crm.server.core.employee.resource;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.business.payment.IBsiPaymentPosition;
import com.drasavo.crm.server.core.configuration.code.IBsiUcCurrency;
import com.drasavo.crm.server.core.employee.IBsiEmployee;
import com.drasavo.crm.server.core.employee.activity.IBsiProjectActivity;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IBsiPerson;
import com.drasavo.crm.server.core.ticket.IBsiTicket;
import com.drasavo.crm.shared.core.configuration.code.UcCurrencyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.employee.EmployeeKey;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivityKey;
import com.drasavo.crm.shared.core.employee.resource.ResourceKey;
import com.drasavo.crm.shared.core.ticket.TicketKey;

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
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Index X1 pairs employee and work date, and X2 to X5 each cover one foreign-key column.
 * EMPLOYEE_NR feeds two joins, to the person's PERSON_NR and to the employee's EMPLOYEE_NR.
 * Currency is joined on the CURRENCY_UID and CURRENCY_DATE pair. Payment positions point back
 * through RESOURCE_NR. This type is the root of a single table with discriminator DTYPE, and its
 * own rows carry 0.
 */
@Table(name = "BSI_RESOURCE")
@DatabaseIndexes(indexes = {
  @DatabaseIndex(name = "BSI_RESOURCEX1", columnNames = {"EMPLOYEE_NR", "EVT_WORK"}),
  @DatabaseIndex(name = "BSI_RESOURCEX2", columnNames = "EXPENSE_UID"),
  @DatabaseIndex(name = "BSI_RESOURCEX3", columnNames = "MATERIAL_UID"),
  @DatabaseIndex(name = "BSI_RESOURCEX4", columnNames = "TICKET_NR"),
  @DatabaseIndex(name = "BSI_RESOURCEX5", columnNames = "ACTIVITY_NR")})
@MetaJoins(manyToOne = {
  @MetaManyToOne(fromColumn = "ACTIVITY_NR", toEntity = IBsiProjectActivity.class, toColumn = "PROJECT_ACTIVITY_NR", property = "joinActivity"),
  @MetaManyToOne(fromColumn = "EMPLOYEE_NR", toEntity = IBsiPerson.class, toColumn = "PERSON_NR", property = "joinPerson", requiresReverseJoin = false),
  @MetaManyToOne(fromColumn = "EMPLOYEE_NR", toEntity = IBsiEmployee.class, toColumn = "EMPLOYEE_NR", property = "joinEmployee"),
  @MetaManyToOne(fromColumn = "TICKET_NR", toEntity = IBsiTicket.class, toColumn = "TICKET_NR", property = "joinTicket"),
  @MetaManyToOne(fromColumn = {"CURRENCY_UID", "CURRENCY_DATE"}, toEntity = IBsiUcCurrency.class, toColumn = {"CURRENCY_UID", "CURRENCY_DATE"}, property = "joinUcCurrency", requiresReverseJoin = false)
}, oneToMany = {
  @MetaOneToMany(fromColumn = "RESOURCE_NR", toEntity = IBsiPaymentPosition.class, toColumn = "RESOURCE_NR", property = "joinPaymentPositions")
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiResource extends IPersistenceEntity<ResourceKey> {

  // Keys come from the BSI_SEQ sequence through DomainKeySequenceGenerator, with initial_value
  // 1000000000 and increment_size 1.
  @Id
  @Column(name = "RESOURCE_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_SEQ"),
      @Parameter(name = "initial_value", value = "1000000000"),
      @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  ResourceKey getKey();

  // Redeclared from IPersistenceEntity with the key type fixed to ResourceKey.
  @Override
  void setKey(ResourceKey key);

  // VERSION_ID is a non-null column mapped to primitive long, so it can never read back as null.
  void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  @Column(name = "EMPLOYEE_NR", nullable = false)
  EmployeeKey getEmployeeKey();

  void setEmployeeKey(EmployeeKey employeeKey);

  // Composite read-only view over the two currency columns. Both are insertable=false and
  // updatable=false, and there is no setter, so writes go through setCurrencyUid and
  // setCurrencyDate.
  @Columns(columns = {
      @Column(name = "CURRENCY_UID", insertable = false, updatable = false),
      @Column(name = "CURRENCY_DATE", insertable = false, updatable = false)})
  UcCurrencyKey getUcCurrencyKey();

  // Each Uid column is mapped through its own named Hibernate type.
  @Type(type = "Uid_71100")
  @Column(name = "CURRENCY_UID", nullable = false)
  Uid getCurrencyUid();

  void setCurrencyUid(Uid currencyUid);

  @Column(name = "ACTIVITY_NR", nullable = false)
  ProjectActivityKey getActivityKey();

  void setActivityKey(ProjectActivityKey activityKey);

  // Unlike CURRENCY_UID, this column is nullable. TemporalType.DATE stores no time of day.
  @Column(name = "CURRENCY_DATE")
  @Temporal(TemporalType.DATE)
  Date getCurrencyDate();

  void setCurrencyDate(Date currencyDate);

  // Flags are stored as a one-digit number, and IS_PAYOUT uses the same mapping.
  @Column(name = "IS_BILLABLE", nullable = false, precision = 1, scale = 0)
  boolean isBillable();

  void setBillable(boolean billable);

  // The work date may be null. Together with EMPLOYEE_NR it forms index X1, and
  // RemoveResourceSemaphoreRunnable truncates it to the month to find the employee month.
  @Column(name = "EVT_WORK")
  @Temporal(TemporalType.DATE)
  Date getEvtWork();

  void setEvtWork(Date evtWork);

  // Text is a lazily fetched LOB marked for full-text search, with a length bound of 2000000000.
  @Column(name = "TEXT_LOB", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.FULL_TEXT_SEARCH)
  String getTextLob();

  void setTextLob(String textLob);

  @Type(type = "Uid_24171")
  @Column(name = "TYPE_UID", nullable = false)
  Uid getTypeUid();

  void setTypeUid(Uid typeUid);

  @Column(name = "IS_PAYOUT", nullable = false, precision = 1, scale = 0)
  boolean isPayout();

  void setPayout(boolean payout);

  // Duration and costs are nullable BigDecimals with no precision or scale set.
  @Column(name = "DURATION")
  BigDecimal getDuration();

  void setDuration(BigDecimal duration);

  @Column(name = "COSTS")
  BigDecimal getCosts();

  void setCosts(BigDecimal costs);

  // Scale 0 holds whole kilometers, and the boxed Long allows null.
  @Column(name = "KILOMETER", precision = 19, scale = 0)
  Long getKilometer();

  void setKilometer(Long kilometer);

  // Material and expense codes are both non-null and have their own indexes, X3 and X2.
  @Type(type = "Uid_71066")
  @Column(name = "MATERIAL_UID", nullable = false)
  Uid getMaterialUid();

  void setMaterialUid(Uid materialUid);

  @Type(type = "Uid_71067")
  @Column(name = "EXPENSE_UID", nullable = false)
  Uid getExpenseUid();

  void setExpenseUid(Uid expenseUid);

  // Non-null, indexed by X4, and the source column of joinTicket.
  @Column(name = "TICKET_NR", nullable = false)
  TicketKey getTicketKey();

  void setTicketKey(TicketKey ticketKey);
}
