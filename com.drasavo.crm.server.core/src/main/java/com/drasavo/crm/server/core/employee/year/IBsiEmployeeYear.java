/*
 * Declares the persistent employee-year entity: which table and column each property maps to, how
 * the entity joins employee and person records, and which finder exists. BsiEmployeeYear
 * implements this interface and repeats its table, key, column, discriminator and finder
 * annotations. The getters for employeeKey and year have no setters here, because both values come
 * from the composite key set through setCompositeKey.
 */
package com.drasavo.crm.server.core.employee.year;

import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.Columns;

/**
 * Both many-to-one joins start from EMPLOYEE_NR, one to the person's PERSON_NR and one to the
 * employee's EMPLOYEE_NR. They name the joinPerson and joinEmployee properties used in queries,
 * and only the person join sets requiresReverseJoin to false. MetaEntity names the base class, the
 * JPA wrapper and the binds class, which are the same ones the implementing class extends and uses
 * in find.
 */
@Table(name = "BSI_EMPLOYEE_YEAR")
@MetaJoins(manyToOne = {@MetaManyToOne(fromColumn = "EMPLOYEE_NR", toEntity = com.drasavo.crm.server.core.person.IBsiPerson.class, toColumn = "PERSON_NR", property = "joinPerson", requiresReverseJoin = false), @MetaManyToOne(fromColumn = "EMPLOYEE_NR", toEntity = com.drasavo.crm.server.core.employee.IBsiEmployee.class, toColumn = "EMPLOYEE_NR", property = "joinEmployee")}, oneToMany = {})
@MetaFinders(value = {@MetaFinder(name = "find", propertyNames = {"employeeKey", "year"})})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "0")
@MetaEntity(superClass = org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = com.drasavo.crm.server.core.persistence.JPA.class, bindsClass = com.drasavo.crm.server.core.persistence.CoreBinds.class)
public interface IBsiEmployeeYear extends org.eclipse.scout.rt.persistence.IPersistenceEntity<com.drasavo.crm.shared.core.employee.year.EmployeeYearKey> {
  // The key spans both EMPLOYEE_NR and YEAR, so each employee has one row per year, and these
  // columns are written only through this key.
  @Id()
  @Columns(columns = {@javax.persistence.Column(name = "EMPLOYEE_NR", nullable = false),
      @javax.persistence.Column(name = "YEAR", nullable = false, precision = 19, scale = 0)})
  com.drasavo.crm.shared.core.employee.year.EmployeeYearKey getCompositeKey();

  void setCompositeKey(com.drasavo.crm.shared.core.employee.year.EmployeeYearKey key);

  void setVersionId(long versionId);

  // Declared not null and read as a primitive long; the implementation returns 0 while no version
  // is set.
  @javax.persistence.Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // This column mapping is read-only because the value is taken from the composite key, so an
  // entity without a key reports null here and from getYear.
  @javax.persistence.Column(name = "EMPLOYEE_NR", nullable = false, insertable = false, updatable = false)
  com.drasavo.crm.shared.core.employee.EmployeeKey getEmployeeKey();

  @javax.persistence.Column(name = "YEAR", nullable = false, precision = 19, scale = 0, insertable = false, updatable = false)
  java.lang.Long getYear();

  @javax.persistence.Column(name = "HOLIDAYS", nullable = true)
  java.math.BigDecimal getHolidays();

  void setHolidays(java.math.BigDecimal holidays);

  @javax.persistence.Column(name = "OVERTIME", nullable = true)
  java.math.BigDecimal getOvertime();

  void setOvertime(java.math.BigDecimal overtime);

  // Mapped as a DATE column, so any time of day held in the Date is not kept.
  @javax.persistence.Column(name = "EVT_PERFORMANCE_REVIEW", nullable = true)
  @javax.persistence.Temporal(TemporalType.DATE)
  java.util.Date getEvtPerformanceReview();

  void setEvtPerformanceReview(java.util.Date date);

  @javax.persistence.Column(name = "HOLIDAYS_REGULAR", nullable = true)
  java.math.BigDecimal getHolidaysRegular();

  void setHolidaysRegular(java.math.BigDecimal holidaysRegular);

  @javax.persistence.Column(name = "HOLIDAYS_CARRYOVER", nullable = true)
  java.math.BigDecimal getHolidaysCarryover();

  void setHolidaysCarryover(java.math.BigDecimal holidayCarryover);

  @javax.persistence.Column(name = "HOLIDAYS_CORRECTION", nullable = true)
  java.math.BigDecimal getHolidaysCorrection();

  void setHolidaysCorrection(java.math.BigDecimal holidayCorrection);

  @javax.persistence.Column(name = "COURSE_DAYS", nullable = true)
  java.math.BigDecimal getCourseDays();

  void setCourseDays(java.math.BigDecimal courseDays);

  @javax.persistence.Column(name = "COURSE_BUDGET", nullable = true)
  java.math.BigDecimal getCourseBudget();

  void setCourseBudget(java.math.BigDecimal courseBudget);

  // A large-object column that is fetched lazily and marked for full-text search.
  @javax.persistence.Column(name = "TEXT_LOB", nullable = true, length = 2000000000)
  @javax.persistence.Lob()
  @javax.persistence.Basic(fetch = FetchType.LAZY)
  @com.drasavo.crm.db.annotation.ColumnContent(contentType = com.drasavo.crm.db.annotation.ColumnContentType.FULL_TEXT_SEARCH)
  java.lang.String getTextLob();

  void setTextLob(java.lang.String stringLob);
}
