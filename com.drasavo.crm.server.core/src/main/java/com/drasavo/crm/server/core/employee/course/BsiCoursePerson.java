/*
 * Maps one row of BSI_COURSE_PERSON, which links a course to a person and records the approving
 * and confirming employees. The row is identified by a composite key, and its course and person
 * parts are also exposed as separate read-only columns derived from that key. The transient
 * getters load the referenced employees, persons and course by key through JPA.get, while the
 * private join methods only declare associations for queries. The static find method builds a
 * query from whichever of its filters are given.
 */
package com.drasavo.crm.server.core.employee.course;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.employee.BsiEmployee;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.shared.core.employee.EmployeeKey;
import com.drasavo.crm.shared.core.employee.course.CourseKey;
import com.drasavo.crm.shared.core.employee.course.CoursePersonKey;
import com.drasavo.crm.shared.core.person.PersonKey;

import java.util.Collections;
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
import javax.persistence.Transient;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.ForeignKey;

/**
 * The MetaFinder named find lists courseKey and personKey, the same two filters the static find
 * method takes.
 */
@Table(name = "BSI_COURSE_PERSON")
@DatabaseIndexes(indexes = { @DatabaseIndex(columnNames = "PERSON_NR", name = "BSI_COURSE_PERSONX1") })
@MetaFinders({ @MetaFinder(name = "find", propertyNames = { "courseKey", "personKey" }) })
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiCoursePerson extends AbstractPersistenceEntityWithCompositeKey<CoursePersonKey> implements IBsiCoursePerson {

  private static final long serialVersionUID = 1L;

  // COURSE_NR and PERSON_NR together form the identifier, so a person can appear at most once per
  // course.
  @Override
  @Id
  @Columns(columns = {
    @Column(name = "COURSE_NR", nullable = false),
    @Column(name = "PERSON_NR", nullable = false)
  })
  public CoursePersonKey getCompositeKey() {
    return (CoursePersonKey)getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(CoursePersonKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  // Derived from the composite key and mapped with insertable and updatable false, so COURSE_NR is
  // written only once, through the key; returns null when no composite key is set.
  @Override
  @Column(name = "COURSE_NR", nullable = false, insertable = false, updatable = false)
  public CourseKey getCourseKey() {
    return getCompositeKey() != null ? getCompositeKey().getCourseKey() : null;
  }

  // Empty, so a value the provider writes here is dropped and getCourseKey keeps reading from the
  // composite key.
  @SuppressWarnings("unused")
  private void setCourseKey(CourseKey courseKey) {
  }

  // Same derivation as getCourseKey, for the person part of the key.
  @Override
  @Column(name = "PERSON_NR", nullable = false, insertable = false, updatable = false)
  public PersonKey getPersonKey() {
    return getCompositeKey() != null ? getCompositeKey().getPersonKey() : null;
  }

  @SuppressWarnings("unused")
  private void setPersonKey(PersonKey personKey) {
  }

  // Both employee columns are declared non-null, so the approve and confirm keys must be set
  // before the row is saved.
  @Override
  @Column(name = "APPROVE_EMPLOYEE_NR", nullable = false)
  public EmployeeKey getApproveEmployeeKey() {
    return (EmployeeKey)getPropertyImpl("approveEmployeeKey");
  }

  @Override
  public void setApproveEmployeeKey(EmployeeKey approveEmployeeKey) {
    setPropertyImpl("approveEmployeeKey", approveEmployeeKey);
  }

  @Override
  @Column(name = "CONFIRM_EMPLOYEE_NR", nullable = false)
  public EmployeeKey getConfirmEmployeeKey() {
    return (EmployeeKey)getPropertyImpl("confirmEmployeeKey");
  }

  @Override
  public void setConfirmEmployeeKey(EmployeeKey confirmEmployeeKey) {
    setPropertyImpl("confirmEmployeeKey", confirmEmployeeKey);
  }

  // An unset version reads as 0 instead of failing to unbox.
  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    Long value = (Long)getPropertyImpl("versionId");
    return value != null ? value : 0;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  @Transient
  public BsiEmployee getBsiApproveEmployee() {
    if (getApproveEmployeeKey() == null) {
      return null;
    }
    return JPA.get(BsiEmployee.class, getApproveEmployeeKey());
  }

  // Query-only join of APPROVE_EMPLOYEE_NR onto the employee table; the getter returns null, so
  // getBsiApproveEmployee is the way to get the object.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "APPROVE_EMPLOYEE_NR", referencedColumnName = "EMPLOYEE_NR", insertable = false, updatable = false)
  private BsiEmployee getJoinApproveEmployee() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinApproveEmployee(BsiEmployee joinApproveEmployee) {
  }

  // toPersonKey turns the employee key into a person key, matching the join below that links
  // APPROVE_EMPLOYEE_NR to PERSON_NR, so the same number identifies both the employee and the
  // person.
  @Transient
  public BsiPerson getBsiApprovePerson() {
    if (getApproveEmployeeKey() == null) {
      return null;
    }
    return JPA.get(BsiPerson.class, getApproveEmployeeKey().toPersonKey());
  }

  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "APPROVE_EMPLOYEE_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
  private BsiPerson getJoinApprovePerson() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinApprovePerson(BsiPerson joinApprovePerson) {
  }

  // Same two lookups as the approve pair, here for the confirming employee and its person.
  @Transient
  public BsiEmployee getBsiConfirmEmployee() {
    if (getConfirmEmployeeKey() == null) {
      return null;
    }
    return JPA.get(BsiEmployee.class, getConfirmEmployeeKey());
  }

  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "CONFIRM_EMPLOYEE_NR", referencedColumnName = "EMPLOYEE_NR", insertable = false, updatable = false)
  private BsiEmployee getJoinConfirmEmployee() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinConfirmEmployee(BsiEmployee joinConfirmEmployee) {
  }

  @Transient
  public BsiPerson getBsiConfirmPerson() {
    if (getConfirmEmployeeKey() == null) {
      return null;
    }
    return JPA.get(BsiPerson.class, getConfirmEmployeeKey().toPersonKey());
  }

  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "CONFIRM_EMPLOYEE_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
  private BsiPerson getJoinConfirmPerson() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinConfirmPerson(BsiPerson joinConfirmPerson) {
  }

  // A null course key skips the lookup and returns null.
  @Transient
  public BsiCourse getBsiCourse() {
    if (getCourseKey() == null) {
      return null;
    }
    return JPA.get(BsiCourse.class, getCourseKey());
  }

  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "COURSE_NR", referencedColumnName = "COURSE_NR", insertable = false, updatable = false)
  private BsiCourse getJoinCourse() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinCourse(BsiCourse joinCourse) {
  }

  @Transient
  public BsiPerson getBsiPerson() {
    if (getPersonKey() == null) {
      return null;
    }
    return JPA.get(BsiPerson.class, getPersonKey());
  }

  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "PERSON_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
  private BsiPerson getJoinPerson() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinPerson(BsiPerson joinPerson) {
  }

  // Each filter value goes into binds and the query text refers to the bound parameter, not to the
  // literal key. With only a course key it returns all participants of that course; with both keys
  // it returns at most the one row of that pair.
  @SuppressWarnings("unchecked")
  public static List<BsiCoursePerson> find(CourseKey courseKeyFilter, PersonKey personKeyFilter) {
    CoreBinds binds = new CoreBinds();

    IContribution contrib = QL.select(new CharSequence[] { QL.col("*") }).from("BsiCoursePerson").toContribution();

    if (courseKeyFilter != null) {
      contrib.where(QL.eq("courseKey", binds.setCourseKey(courseKeyFilter)));
    }
    if (personKeyFilter != null) {
      contrib.where(QL.eq("personKey", binds.setPersonKey(personKeyFilter)));
    }

    // With no filter it returns an empty list instead of every row of the table, so find(null,
    // null) runs no query.
    if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }

    // The bound values are applied to the SQL92 query built from the contribution text before
    // listing, and the result holds BsiCoursePerson entities.
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiCoursePerson.class, contrib.toString())).list();
  }

}
