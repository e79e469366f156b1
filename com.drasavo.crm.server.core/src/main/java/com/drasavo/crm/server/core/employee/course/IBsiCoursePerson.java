/*
 * Maps the BSI_COURSE_PERSON table, which links a person to a course under a composite key of
 * COURSE_NR and PERSON_NR and records an approving and a confirming employee. Joins lead to the
 * course, to the person, and to both person and employee rows for the approver and the confirmer.
 * The server domain derives this entity's partition from the course through joinCourse and checks
 * access through the course's row-level constraint.
 */
package com.drasavo.crm.server.core.employee.course;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.employee.IBsiEmployee;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IBsiPerson;
import com.drasavo.crm.shared.core.employee.EmployeeKey;
import com.drasavo.crm.shared.core.employee.course.CourseKey;
import com.drasavo.crm.shared.core.employee.course.CoursePersonKey;
import com.drasavo.crm.shared.core.person.PersonKey;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.Columns;

/**
 * Each employee column is joined twice with the same value: to a person row by PERSON_NR and to an
 * employee row by EMPLOYEE_NR. The find finder looks rows up by courseKey and personKey, which
 * together form the key, so it yields at most one row.
 */
@Table(name = "BSI_COURSE_PERSON")
@DatabaseIndexes(indexes = {@DatabaseIndex(name = "BSI_COURSE_PERSONX1", columnNames = {"PERSON_NR"})})
@MetaJoins(manyToOne = {@MetaManyToOne(fromColumn = "COURSE_NR", toEntity = IBsiCourse.class, toColumn = "COURSE_NR", property = "joinCourse"),
  @MetaManyToOne(fromColumn = "APPROVE_EMPLOYEE_NR", toEntity = IBsiPerson.class, toColumn = "PERSON_NR", property = "joinApprovePerson", requiresReverseJoin = false),
  @MetaManyToOne(fromColumn = "APPROVE_EMPLOYEE_NR", toEntity = IBsiEmployee.class, toColumn = "EMPLOYEE_NR", property = "joinApproveEmployee",
      requiresReverseJoin = false),
  @MetaManyToOne(fromColumn = "CONFIRM_EMPLOYEE_NR", toEntity = IBsiPerson.class, toColumn = "PERSON_NR", property = "joinConfirmPerson", requiresReverseJoin = false),
  @MetaManyToOne(fromColumn = "CONFIRM_EMPLOYEE_NR", toEntity = IBsiEmployee.class, toColumn = "EMPLOYEE_NR", property = "joinConfirmEmployee",
      requiresReverseJoin = false),
  @MetaManyToOne(fromColumn = "PERSON_NR", toEntity = IBsiPerson.class, toColumn = "PERSON_NR", property = "joinPerson")}, oneToMany = {})
@MetaFinders({@MetaFinder(name = "find", propertyNames = {"courseKey", "personKey"})})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiCoursePerson extends IPersistenceEntity<CoursePersonKey> {
  // The two key columns are set together through the CoursePersonKey. There are no separate
  // setters for the course or the person.
  @Id
  @Columns(columns = {@Column(name = "COURSE_NR", nullable = false), @Column(name = "PERSON_NR", nullable = false)})
  CoursePersonKey getCompositeKey();

  void setCompositeKey(CoursePersonKey compositeKey);

  void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // These read-only getters map the same columns as the composite key. Insertable and updatable
  // are false, so the columns are written only through the key.
  @Column(name = "COURSE_NR", nullable = false, insertable = false, updatable = false)
  CourseKey getCourseKey();

  @Column(name = "PERSON_NR", nullable = false, insertable = false, updatable = false)
  PersonKey getPersonKey();

  // Both the approving and the confirming employee are required on every row.
  @Column(name = "APPROVE_EMPLOYEE_NR", nullable = false)
  EmployeeKey getApproveEmployeeKey();

  void setApproveEmployeeKey(EmployeeKey approveEmployeeKey);

  // Like the approver, the confirming employee column is joined to both person and employee rows.
  @Column(name = "CONFIRM_EMPLOYEE_NR", nullable = false)
  EmployeeKey getConfirmEmployeeKey();

  void setConfirmEmployeeKey(EmployeeKey confirmEmployeeKey);
}
