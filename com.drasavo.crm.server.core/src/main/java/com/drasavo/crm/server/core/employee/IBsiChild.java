/*
 * Maps the BSI_CHILD table as a Scout persistence entity, one row per child of an employee. The
 * key comes from a database sequence, and the EMPLOYEE_NR column ties each child to both the
 * employee record and the person record. The interface holds only metadata: the JPA and Hibernate
 * annotations describe columns, key generation and inheritance, and MetaEntity and MetaJoins drive
 * the code built around it. Getters carry the column mappings, and each setter pairs with the
 * getter of the same property.
 */
package com.drasavo.crm.server.core.employee;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IBsiPerson;
import com.drasavo.crm.shared.core.employee.ChildKey;
import com.drasavo.crm.shared.core.employee.EmployeeKey;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

/**
 * This type and any subtypes share one table and are told apart by the integer DTYPE column, where
 * rows of this base type carry 0. The index BSI_CHILDX1 on EMPLOYEE_NR serves lookups of all
 * children of one employee. Both declared joins start from that same column, so joinPerson only
 * finds a row when the employee number equals a person number.
 */
@Table(name = "BSI_CHILD")
@DatabaseIndexes(indexes = {@DatabaseIndex(name = "BSI_CHILDX1", columnNames = {"EMPLOYEE_NR"})})
@MetaJoins(manyToOne = { @MetaManyToOne(fromColumn = "EMPLOYEE_NR", toEntity = IBsiPerson.class, toColumn = "PERSON_NR", property = "joinPerson"), @MetaManyToOne(fromColumn = "EMPLOYEE_NR", toEntity = IBsiEmployee.class, toColumn = "EMPLOYEE_NR", property = "joinEmployee")}, oneToMany = {})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(discriminatorType = DiscriminatorType.INTEGER, name = "DTYPE")
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiChild extends IPersistenceEntity<ChildKey> {
	
	// New keys come through DomainKeySequenceGenerator from the sequence BSI_SEQ, which is set to
	// start at 1000000000 and step by 1; the employee history entity uses the same sequence name.
	@Id
	@Column(name = "CHILD_NR", nullable = false)
	@GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator" , 		
		parameters = { 
			@Parameter(name = "sequence_name", value = "BSI_SEQ"), 
			@Parameter(name = "initial_value", value = "1000000000"), 
			@Parameter(name = "increment_size", value = "1")
		})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public ChildKey getKey();
  public void setKey(ChildKey key);

  // VERSION_ID maps to a primitive long on a non-null column, so a new row stores 0 unless it is
  // set.
  public void setVersionId(long versionId);
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId();

  // This is the mandatory link to the owning employee; a child can't be stored without one.
  @Column(name = "EMPLOYEE_NR", nullable = false)
  public EmployeeKey getEmployeeKey();
  public void setEmployeeKey(EmployeeKey key);
  
  @Column(name = "NAME", length = 60)
  public String getName();
  public void setName(String name);
  // TemporalType.DATE keeps only the calendar date, so any time of day in the Date is dropped when
  // the row is stored; the same holds for the two benefit dates below.
  @Column(name = "EVT_BIRTH")
  @Temporal(value = TemporalType.DATE)
  public Date getEvtBirth();
  public void setEvtBirth(Date evtBirth);
  @Column(name = "EVT_BENEFIT_FROM")
  @Temporal(value = TemporalType.DATE)
  public Date getEvtBenefitFrom();
  public void setEvtBenefitFrom(Date evtBenefitFrom);
  @Column(name = "EVT_BENEFIT_TO")
  @Temporal(value = TemporalType.DATE)
  public Date getEvtBenefitTo();
  public void setEvtBenefitTo(Date evtBenefitTo);
}
