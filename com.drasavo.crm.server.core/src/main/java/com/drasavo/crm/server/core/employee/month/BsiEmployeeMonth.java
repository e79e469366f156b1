/*
 * Maps one row of BSI_EMPLOYEE_MONTH, one per employee number and month, to a persistence entity
 * whose values sit in the base class's property store and are read and written by name through
 * getPropertyImpl and setPropertyImpl. The composite key carries both the employee number and the
 * month. The separate employee-key and month getters derive from that key and are mapped
 * read-only, so those columns are written only through setCompositeKey. The join getters exist
 * only for their mapping annotations, while getBsiEmployee and getBsiPerson load the related row
 * by key on each call. The static find builds a QL query from the BsiEmployeeMonth_ name constants
 * and binds its filter values through CoreBinds.
 */
package com.drasavo.crm.server.core.employee.month;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.employee.BsiEmployee;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.employee.EmployeeKey;
import com.drasavo.crm.shared.core.employee.month.EmployeeMonthKey;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.persistence.UniqueConstraint;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.Type;

/**
 * The finder's property names match the parameters of find, and the unique constraint on MONTH and
 * EMPLOYEE_NR allows at most one row per employee and month; rows of this class carry
 * discriminator value 0 in DTYPE.
 */
@MetaFinders(@MetaFinder(name = "find", propertyNames = {BsiEmployeeMonth_.employeeKey, BsiEmployeeMonth_.month}))
@Entity
@Table(name = "BSI_EMPLOYEE_MONTH", uniqueConstraints = {
    @UniqueConstraint(columnNames = {"MONTH", "EMPLOYEE_NR"})
})
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_EMPLOYEE_MONTHX1", columnNames = {"MONTH"})
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
public class BsiEmployeeMonth extends AbstractPersistenceEntityWithCompositeKey<EmployeeMonthKey> implements IBsiEmployeeMonth {

  private static final long serialVersionUID = 1L;

  public BsiEmployeeMonth() {
    super();
  }

  @Override
  @Id
  @Columns(columns = {
      @Column(name = "EMPLOYEE_NR", nullable = false),
      @Column(name = "MONTH", nullable = false)
  })
  public EmployeeMonthKey getCompositeKey() {
    // The cast expects the value stored under "compositeKey" to be an EmployeeMonthKey; before any
    // key is set, this returns null.
    return (EmployeeMonthKey) getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(EmployeeMonthKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  /**
   * Read-only part of the composite key.
   */
  @Column(name = "EMPLOYEE_NR", nullable = false, insertable = false, updatable = false)
  @Override
  public EmployeeKey getEmployeeKey() {
    // Returns null while no composite key is set, so a new entity answers null here instead of
    // throwing.
    return getCompositeKey() != null ? getCompositeKey().getEmployeeKey() : null;
  }

  // Property access pairs the mapped getter with a setter, but this one ignores its argument; the
  // employee number changes only through setCompositeKey.
  private void setEmployeeKey(EmployeeKey key) {
  }

  /**
   * Read-only part of the composite key.
   */
  @Column(name = "MONTH", nullable = false, insertable = false, updatable = false)
  @Temporal(TemporalType.DATE)
  @Override
  public Date getMonth() {
    return getCompositeKey() != null ? getCompositeKey().getMonth() : null;
  }

  // Ignores its argument for the same reason: the month column is insertable=false and
  // updatable=false and takes its value from the composite key.
  private void setMonth(Date key) {
  }

  @Column(name = "OVERTIME_PAYOUT_H")
  @Override
  public BigDecimal getOvertimePayoutH() {
    return (BigDecimal) getPropertyImpl("overtimePayoutH");
  }

  @Override
  public void setOvertimePayoutH(BigDecimal amount) {
    setPropertyImpl("overtimePayoutH", amount);
  }

  @Column(name = "PARTTIME", precision = 19, scale = 0)
  @Override
  public Long getParttime() {
    return (Long) getPropertyImpl("parttime");
  }

  @Override
  public void setParttime(Long parttime) {
    setPropertyImpl("parttime", parttime);
  }

  @Column(name = "PLA_WORK_HOURS")
  @Override
  public BigDecimal getPlaWorkHours() {
    return (BigDecimal) getPropertyImpl("plaWorkHours");
  }

  @Override
  public void setPlaWorkHours(BigDecimal amount) {
    setPropertyImpl("plaWorkHours", amount);
  }

  // SALARY_UID is not nullable, so a Uid must be set before the row is stored; the column is
  // converted through the named Hibernate type.
  @Type(type = "Uid_455834")
  @Column(name = "SALARY_UID", nullable = false)
  @Override
  public Uid getSalaryUid() {
    return (Uid) getPropertyImpl("salaryUid");
  }

  @Override
  public void setSalaryUid(Uid salaryUid) {
    setPropertyImpl("salaryUid", salaryUid);
  }

  @Column(name = "IS_TIME_SHEET_DELIVERED", nullable = false, precision = 1, scale = 0)
  @Override
  public boolean isTimeSheetDelivered() {
    Boolean returnValue = (Boolean) getPropertyImpl("timeSheetDelivered");
    // An unset flag reads as false instead of failing on unboxing null; for example, a new entity
    // reports false until setTimeSheetDelivered is called.
    return returnValue != null ? returnValue : false;
  }

  @Override
  public void setTimeSheetDelivered(boolean flag) {
    // The primitive is autoboxed to Boolean in the property store, which is why the getter casts
    // to Boolean.
    setPropertyImpl("timeSheetDelivered", flag);
  }

  @Column(name = "VERSION_ID", nullable = false)
  @Override
  public long getVersionId() {
    Long returnValue = (Long) getPropertyImpl("versionId");
    // An unset version reads as 0 instead of failing on unboxing null.
    return returnValue != null ? returnValue : 0;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  @Transient
  public BsiEmployee getBsiEmployee() {
    // Transient, so it is not mapped as a column; without an employee key there is nothing to look
    // up, and null is returned.
    if (getEmployeeKey() == null) {
      return null;
    }
    // Each call runs a fresh JPA lookup by the employee key; the result is not cached on the
    // entity.
    return JPA.get(BsiEmployee.class, getEmployeeKey());
  }

  // Maps EMPLOYEE_NR to the employee's EMPLOYEE_NR for query joins under the joinEmployee name. At
  // runtime the getter returns null and the setter discards its argument, so use getBsiEmployee
  // for the actual row.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "EMPLOYEE_NR", referencedColumnName = "EMPLOYEE_NR", insertable = false, updatable = false)
  private BsiEmployee getJoinEmployee() {
    return null;
  }

  private void setJoinEmployee(BsiEmployee bsiEmployee) {
  }

  @Transient
  public BsiPerson getBsiPerson() {
    if (getEmployeeKey() == null) {
      return null;
    }
    // Converts the employee key to a person key, so this relies on the same number identifying the
    // employee and the person, as in the joinPerson mapping from EMPLOYEE_NR to PERSON_NR.
    return JPA.get(BsiPerson.class, getEmployeeKey().toPersonKey());
  }

  // Joins EMPLOYEE_NR to the person's PERSON_NR. Like the employee join, it returns null at
  // runtime and only serves query mapping.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "EMPLOYEE_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
  private BsiPerson getJoinPerson() {
    return null;
  }

  private void setJoinPerson(BsiPerson bsiPerson) {
  }

  /**
   * Returns an empty list if no filter is given.
   */
  public static List<BsiEmployeeMonth> find(EmployeeKey employeeKeyFilter, Date monthFilter) {
    // A new binds object is created per call, and each filter value is registered in it, so the
    // query text and its parameters stay paired.
    final CoreBinds binds = new CoreBinds();
    IContribution contrib = QL.select(QL.col("*"))
        .from(BsiEmployeeMonth_.TABLE)
        .toContribution();
    if (employeeKeyFilter != null) {
      // Each non-null filter adds one equality where part. With both filters given, both parts are
      // added.
      contrib.where(QL.eq(BsiEmployeeMonth_.employeeKey, binds.setEmployeeKey(employeeKeyFilter)));
    }
    if (monthFilter != null) {
      contrib.where(QL.eq(BsiEmployeeMonth_.month, binds.setDate(monthFilter)));
    }
    // Without any filter no query runs; for example, find(null, null) returns an empty immutable
    // list instead of loading the whole table.
    if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }
    // The QL contribution is rendered to SQL92 text, run as a query mapped to BsiEmployeeMonth,
    // and the values bound in binds are applied before listing.
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiEmployeeMonth.class, contrib.toString())).list();
  }

}
