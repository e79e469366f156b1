/*
 * Declares the CTI call entity contract together with its full mapping: table, index, single-table
 * inheritance, generated key, each column, and many-to-one joins to company and person. BsiCtiCall
 * implements it and repeats the same column annotations, so a change to a column name, length or
 * nullability must be made in both places. MetaEntity names the base class, the JPA wrapper and
 * the binds class for the entity. MetaJoins declares joinCompany and joinPerson to match the
 * private join getters and the BsiCtiCall_ constants.
 */
package com.drasavo.crm.server.core.cti;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.company.IBsiCompany;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IBsiPerson;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.cti.CtiCallKey;
import com.drasavo.crm.shared.core.person.PersonKey;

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
import org.hibernate.annotations.Type;

@Table(name = "BSI_CTI_CALL")
@DatabaseIndexes(indexes = {@DatabaseIndex(name = "BSI_CTI_CALLX1", columnNames = {"CTI_LINE"})})
@MetaJoins(manyToOne = {@MetaManyToOne(fromColumn = "COMPANY_NR", toEntity = IBsiCompany.class, toColumn = "COMPANY_NR", property = "joinCompany"), @MetaManyToOne(fromColumn = "PERSON_NR", toEntity = IBsiPerson.class, toColumn = "PERSON_NR", property = "joinPerson")}, oneToMany = {})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "0")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiCtiCall extends IPersistenceEntity<CtiCallKey> {

  // The key is filled from the BSI_SEQ sequence by the domain key generator, starting at
  // 1000000000 with a step of 1.
  @Id
  @Column(name = "CTI_CALL_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {@Parameter(name = "sequence_name", value = "BSI_SEQ"), @Parameter(name = "initial_value", value = "1000000000"), @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  CtiCallKey getKey();

  void setKey(CtiCallKey key);

  // VERSION_ID is a non-null primitive long; BsiCtiCall reports 0 when no value has been stored.
  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  void setVersionId(long versionId);

  @Column(name = "EVT_CHANGE")
  @Temporal(TemporalType.TIMESTAMP)
  Date getEvtChange();

  void setEvtChange(Date evtChange);

  @Column(name = "PHONE_NO", length = 60)
  String getPhoneNo();

  void setPhoneNo(String phoneNo);

  // TRY_COUNT is a boxed Long with precision 19 and scale 0, so unlike the version it may be null.
  @Column(name = "TRY_COUNT", precision = 19, scale = 0)
  Long getTryCount();

  void setTryCount(Long tryCount);

  // PHASE_UID goes through the named Hibernate type Uid_147091 to map between Uid and the column,
  // and it may not be null.
  @Type(type = "Uid_147091")
  @Column(name = "PHASE_UID", nullable = false)
  Uid getPhaseUid();

  void setPhaseUid(Uid phaseUid);

  // Company and person keys are required; the full records are reached only through the joins or
  // through BsiCtiCall's lookup methods.
  @Column(name = "COMPANY_NR", nullable = false)
  CompanyKey getCompanyKey();

  void setCompanyKey(CompanyKey companyKey);

  @Column(name = "PERSON_NR", nullable = false)
  PersonKey getPersonKey();

  void setPersonKey(PersonKey personKey);

  @Column(name = "CTI_LINE", length = 60)
  String getCtiLine();

  void setCtiLine(String ctiLine);

  @Column(name = "LAST_CTI_CALL_NO", length = 60)
  String getLastCtiCallNo();

  void setLastCtiCallNo(String lastCtiCallNo);
}
