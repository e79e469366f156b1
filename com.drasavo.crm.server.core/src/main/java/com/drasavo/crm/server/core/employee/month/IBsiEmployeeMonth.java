/*
 * Declares the employee-month contract and carries the metadata that BsiEmployeeMonth mirrors: the
 * base class, the JPA wrapper, the binds class, two many-to-one joins and the find finder. The
 * table, discriminator and column annotations repeat those on the implementing class, so a change
 * to one must be matched in the other. The employee key and month have getters only, matching
 * their read-only columns, and change through setCompositeKey.
 */
package com.drasavo.crm.server.core.employee.month;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.employee.IBsiEmployee;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IBsiPerson;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.employee.EmployeeKey;
import com.drasavo.crm.shared.core.employee.month.EmployeeMonthKey;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.UniqueConstraint;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

/**
 * Both joins start at EMPLOYEE_NR. The person join targets PERSON_NR and sets requiresReverseJoin
 * to false, while the employee join keeps that attribute's default.
 */
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Table(name = "BSI_EMPLOYEE_MONTH", uniqueConstraints = {
    @UniqueConstraint(columnNames = {"MONTH", "EMPLOYEE_NR"})
})
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_EMPLOYEE_MONTHX1", columnNames = {"MONTH"})
})
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
@MetaJoins(manyToOne = {
    @MetaManyToOne(fromColumn = "EMPLOYEE_NR", toEntity = IBsiPerson.class, toColumn = "PERSON_NR", property = "joinPerson", requiresReverseJoin = false),
    @MetaManyToOne(fromColumn = "EMPLOYEE_NR", toEntity = IBsiEmployee.class, toColumn = "EMPLOYEE_NR", property = "joinEmployee")
}, oneToMany = {})
@MetaFinders(@MetaFinder(name = "find", propertyNames = {BsiEmployeeMonth_.employeeKey, BsiEmployeeMonth_.month}))
public interface IBsiEmployeeMonth extends IPersistenceEntity<EmployeeMonthKey> {

  // The key columns are EMPLOYEE_NR then MONTH, the same order as the @Id mapping in
  // BsiEmployeeMonth.
  @Id
  @Columns(columns = {
      @Column(name = "EMPLOYEE_NR", nullable = false),
      @Column(name = "MONTH", nullable = false)
  })
  EmployeeMonthKey getCompositeKey();

  void setCompositeKey(EmployeeMonthKey key);

  void setVersionId(long versionId);

  // The column is not nullable, and the implementation reports an unset version as 0.
  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // Declared without a setter, because EMPLOYEE_NR is only writable through the composite key.
  @Column(name = "EMPLOYEE_NR", nullable = false, insertable = false, updatable = false)
  EmployeeKey getEmployeeKey();

  @Column(name = "MONTH", nullable = false, insertable = false, updatable = false)
  @Temporal(TemporalType.DATE)
  Date getMonth();

  @Column(name = "PLA_WORK_HOURS")
  BigDecimal getPlaWorkHours();

  void setPlaWorkHours(BigDecimal amount);

  // The column is not nullable, and the implementation returns false when the flag was never set.
  @Column(name = "IS_TIME_SHEET_DELIVERED", nullable = false, precision = 1, scale = 0)
  boolean isTimeSheetDelivered();

  void setTimeSheetDelivered(boolean flag);

  @Column(name = "OVERTIME_PAYOUT_H")
  BigDecimal getOvertimePayoutH();

  void setOvertimePayoutH(BigDecimal amount);

  @Column(name = "PARTTIME", precision = 19, scale = 0)
  Long getParttime();

  void setParttime(Long parttime);

  // SALARY_UID is not nullable and uses the same named Hibernate type as the implementing class.
  @Type(type = "Uid_455834")
  @Column(name = "SALARY_UID", nullable = false)
  Uid getSalaryUid();

  void setSalaryUid(Uid salaryUid);

}
