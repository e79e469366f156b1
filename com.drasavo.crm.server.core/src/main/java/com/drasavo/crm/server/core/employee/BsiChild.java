/*
 * JPA entity for one BSI_CHILD row, which is a child linked to an employee by EMPLOYEE_NR and
 * holds a name, birth and benefit dates, and a version number. Accessors read and write a generic
 * property map through getPropertyImpl and setPropertyImpl, keyed by the BsiChild_ constants. The
 * related employee and person are fetched by key on demand, and the private join mappings only
 * describe the EMPLOYEE_NR relationship.
 */
package com.drasavo.crm.server.core.employee;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.shared.core.employee.ChildKey;
import com.drasavo.crm.shared.core.employee.EmployeeKey;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.GenericGenerator;

/**
 * Subclasses share this table and are told apart by the integer DTYPE column, where 0 marks a
 * plain BsiChild; BSI_CHILDX1 indexes EMPLOYEE_NR.
 */
@Table(name = "BSI_CHILD")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_CHILDX1", columnNames = {"EMPLOYEE_NR"})})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiChild extends AbstractPersistenceEntityWithSingleKey<ChildKey> implements IBsiChild {
  private static final long serialVersionUID = 1L;

  public BsiChild() {
  }

  // New keys come from BSI_SEQ through DomainKeySequenceGenerator, starting at 1000000000 and
  // rising by one per row.
  @Override
  @Id
  @Column(name = "CHILD_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @org.hibernate.annotations.Parameter(name = "sequence_name", value = "BSI_SEQ"),
      @org.hibernate.annotations.Parameter(name = "initial_value", value = "1000000000"),
      @org.hibernate.annotations.Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public ChildKey getKey() {
    return (ChildKey) getPropertyImpl(BsiChild_.key);
  }

  @Override
  public void setKey(ChildKey key) {
    setPropertyImpl(BsiChild_.key, key);
  }

  // Required column, and the only writer of EMPLOYEE_NR, because both join mappings below are
  // neither insertable nor updatable.
  @Override
  @Column(name = "EMPLOYEE_NR", nullable = false)
  public EmployeeKey getEmployeeKey() {
    return (EmployeeKey) getPropertyImpl(BsiChild_.employeeKey);
  }

  @Override
  public void setEmployeeKey(EmployeeKey employeeKey) {
    setPropertyImpl(BsiChild_.employeeKey, employeeKey);
  }

  // Mapped as a SQL DATE, so any time-of-day part of the Date is not kept.
  @Override
  @Column(name = "EVT_BENEFIT_FROM")
  @Temporal(TemporalType.DATE)
  public Date getEvtBenefitFrom() {
    return (Date) getPropertyImpl(BsiChild_.evtBenefitFrom);
  }

  @Override
  public void setEvtBenefitFrom(Date evtBenefitFrom) {
    setPropertyImpl(BsiChild_.evtBenefitFrom, evtBenefitFrom);
  }

  @Override
  @Column(name = "EVT_BENEFIT_TO")
  @Temporal(TemporalType.DATE)
  public Date getEvtBenefitTo() {
    return (Date) getPropertyImpl(BsiChild_.evtBenefitTo);
  }

  @Override
  public void setEvtBenefitTo(Date evtBenefitTo) {
    setPropertyImpl(BsiChild_.evtBenefitTo, evtBenefitTo);
  }

  @Override
  @Column(name = "EVT_BIRTH")
  @Temporal(TemporalType.DATE)
  public Date getEvtBirth() {
    return (Date) getPropertyImpl(BsiChild_.evtBirth);
  }

  @Override
  public void setEvtBirth(Date evtBirth) {
    setPropertyImpl(BsiChild_.evtBirth, evtBirth);
  }

  @Override
  @Column(name = "NAME", length = 60)
  public String getName() {
    return (String) getPropertyImpl(BsiChild_.name);
  }

  @Override
  public void setName(String name) {
    setPropertyImpl(BsiChild_.name, name);
  }

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    Long versionId = (Long) getPropertyImpl(BsiChild_.versionId);
    // An unset property yields null, which is returned as 0 so unboxing into the primitive long
    // cannot fail.
    return versionId != null ? versionId : 0;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl(BsiChild_.versionId, versionId);
  }

  //<property>
  @Transient
  public BsiEmployee getBsiEmployee() {
    // Transient and not mapped: each call fetches the employee through JPA.get, and null is
    // returned without a lookup when no employee key is set.
    if (getEmployeeKey() == null) {
      return null;
    }
    return JPA.get(BsiEmployee.class, getEmployeeKey());
  }

  // Mapping-only join from EMPLOYEE_NR to the employee table, so the getter returns null and the
  // setter ignores its value.
  @ForeignKey(name = "none")
  @ManyToOne
  @JoinColumn(name = "EMPLOYEE_NR", referencedColumnName = "EMPLOYEE_NR", insertable = false, updatable = false)
  private BsiEmployee getJoinEmployee() {
    return null;
  }

  private void setJoinEmployee(BsiEmployee joinEmployee) {
  }

  //</property>

  //<property>
  @Transient
  public BsiPerson getBsiPerson() {
    if (getEmployeeKey() == null) {
      return null;
    }
    // The key is converted with toPersonKey because, per the join mapping below, EMPLOYEE_NR
    // matches the person's PERSON_NR.
    return JPA.get(BsiPerson.class, getEmployeeKey().toPersonKey());
  }

  // Same mapping-only pattern as the employee join, here pointing EMPLOYEE_NR at PERSON_NR.
  @ForeignKey(name = "none")
  @ManyToOne
  @JoinColumn(name = "EMPLOYEE_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
  private BsiPerson getJoinPerson() {
    return null;
  }

  private void setJoinPerson(BsiPerson joinPerson) {
  }

  //</property>

}
