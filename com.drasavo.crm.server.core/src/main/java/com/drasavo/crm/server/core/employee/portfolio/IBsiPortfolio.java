/*
 * Declares the persistent portfolio record mapped to table BSI_PORTFOLIO. It holds a
 * sequence-generated key, a version number, a partition, an optional display name, the owning
 * employee number and an active flag. The JPA and Hibernate annotations define the column mapping,
 * and the Meta annotations feed the persistence framework's entity generation. The joins lead from
 * EMPLOYEE_NR to the person and employee rows, and from PORTFOLIO_NR to the business, week and
 * employee-week rows that carry the same number.
 */
package com.drasavo.crm.server.core.employee.portfolio;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.employee.IBsiEmployee;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IBsiPerson;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.employee.EmployeeKey;
import com.drasavo.crm.shared.core.employee.portfolio.PortfolioKey;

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

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.eclipse.scout.rt.persistence.annotation.MetaOneToMany;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * The index covers EMPLOYEE_NR, the column that queries by owning employee filter on and that both
 * many-to-one joins start from.
 */
@DatabaseIndexes(indexes = {@DatabaseIndex(name = "BSI_PORTFOLIOX1", columnNames = {"EMPLOYEE_NR"})})
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
@MetaJoins(manyToOne = {@MetaManyToOne(property = "joinPerson", fromColumn = "EMPLOYEE_NR", toEntity = IBsiPerson.class, toColumn = "PERSON_NR", requiresReverseJoin = false),
    @MetaManyToOne(property = "joinEmployee", fromColumn = "EMPLOYEE_NR", toEntity = IBsiEmployee.class, toColumn = "EMPLOYEE_NR", requiresReverseJoin = false)}, oneToMany = {
    @MetaOneToMany(property = "joinPortfolioBusinesses", fromColumn = "PORTFOLIO_NR", toEntity = IBsiPortfolioBusiness.class, toColumn = "PORTFOLIO_NR"),
    @MetaOneToMany(property = "joinPortfolioEmployeeWeeks", fromColumn = "PORTFOLIO_NR", toEntity = IBsiPortfolioEmployeeWeek.class, toColumn = "PORTFOLIO_NR"),
    @MetaOneToMany(property = "joinPortfolioWeeks", fromColumn = "PORTFOLIO_NR", toEntity = IBsiPortfolioWeek.class, toColumn = "PORTFOLIO_NR")})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "0")
@Table(name = "BSI_PORTFOLIO")
public interface IBsiPortfolio extends IPersistenceEntity<PortfolioKey> {
  
  // Keys come from the BSI_SEQ sequence through the named generator, which starts at 1000000000
  // and steps by 1. The first generated key is therefore 1000000000 and the next is 1000000001.
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {@Parameter(name = "sequence_name", value = "BSI_SEQ"),
      @Parameter(name = "initial_value", value = "1000000000"), @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  @Column(name = "PORTFOLIO_NR", nullable = false)
  @Id
  public abstract PortfolioKey getKey();
  
  public abstract void setKey(PortfolioKey v);
  
  public abstract void setVersionId(long id);
  
  @Column(name = "VERSION_ID", nullable = false)
  public abstract long getVersionId();
  
  // Stored through the Uid_71063 Hibernate type. When no value is given, the default is the master
  // partition code on the Java side and 1 on the SQL side.
  @Type(type = "Uid_71063")
  @MetaDefaultValue(java = "com.drasavo.crm.shared.core.configuration.code.PartitionCodeType.MasterPartitionCode.UID", sql = "1")
  @Column(name = "PARTITION_UID", nullable = false)
  public abstract Uid getPartitionUid();
  
  public abstract void setPartitionUid(Uid uid);
  
  // Nullable and limited to 60 characters by the column length.
  @Column(name = "DISPLAY_NAME", length = 60)
  public abstract String getDisplayName();
  
  public abstract void setDisplayName(String v);
  
  // Required, since it feeds the index and the person and employee joins.
  @Column(name = "EMPLOYEE_NR", nullable = false)
  public abstract EmployeeKey getEmployeeKey();
  
  public abstract void setEmployeeKey(EmployeeKey employeeKey);
  
  // Mapped to a one-digit numeric column with no scale, so the boolean is held as a number.
  @Column(name = "IS_ACTIVE", precision = 1, scale = 0, nullable = false)
  public abstract boolean isActive();
  
  public abstract void setActive(boolean v);
}
