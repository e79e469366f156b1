/*
 * Maps the BSI_BUSINESS_STATUS table, where each row records a status Uid set on one business, the
 * user key and case key it belongs to, and an optional creation timestamp. The @MetaEntity
 * annotation names AbstractPersistenceEntityWithSingleKey as the superclass, with JPA and
 * CoreBinds as the wrapper and binds classes for the entity built from this interface. A business
 * can hold many status rows, and the index on BUSINESS_NR serves lookups of all rows for one
 * business.
 */
package com.drasavo.crm.server.core.business;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IBsiPerson;
import com.drasavo.crm.server.core.process.pcase.IBsiCase;
import com.drasavo.crm.server.core.user.IBsiUser;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.business.BusinessStatusKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.user.UserKey;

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

/**
 * Single-table inheritance with an integer DTYPE discriminator; this base mapping writes 0, so any
 * subtype stored in the same table needs a different value. USER_NR is joined twice, once to
 * IBsiPerson via PERSON_NR and once to IBsiUser via USER_NR, both without reverse joins, so the
 * same stored number is matched against person numbers and user numbers.
 */
@Table(name = "BSI_BUSINESS_STATUS")
@DatabaseIndexes(indexes = {
  @DatabaseIndex(
      name = "BSI_BUSINESS_STATUSX1",
      columnNames = "BUSINESS_NR")
})
@MetaJoins(manyToOne = {
  @MetaManyToOne(
      fromColumn = "BUSINESS_NR",
      toEntity = IBsiBusiness.class,
      toColumn = "BUSINESS_NR",
      property = "joinBusiness"),
  @MetaManyToOne(
      fromColumn = "CASE_NR",
      toEntity = IBsiCase.class,
      toColumn = "CASE_NR",
      property = "joinCase"),
  @MetaManyToOne(
      fromColumn = "USER_NR",
      toEntity = IBsiPerson.class,
      toColumn = "PERSON_NR",
      property = "joinPerson",
      requiresReverseJoin = false),
  @MetaManyToOne(
      fromColumn = "USER_NR",
      toEntity = IBsiUser.class,
      toColumn = "USER_NR",
      property = "joinUser",
      requiresReverseJoin = false)
}, oneToMany = {})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(
    name = "DTYPE",
    discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(
    superClass = AbstractPersistenceEntityWithSingleKey.class,
    jpaWrapperClass = JPA.class,
    bindsClass = CoreBinds.class)
public interface IBsiBusinessStatus extends IPersistenceEntity<BusinessStatusKey> {

  // New keys come from the BSI_SEQ sequence through DomainKeySequenceGenerator with an initial
  // value of 1000000000 and an increment of 1, so the first generated key is 1000000000 and the
  // next is 1000000001.
  @Id
  @Column(name = "BUSINESS_STATUS_NR", nullable = false)
  @GenericGenerator(
      name = "DomainKeySequence",
      strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = { @Parameter(name = "sequence_name", value = "BSI_SEQ"), @Parameter(name = "initial_value", value = "1000000000"), @Parameter(name = "increment_size", value = "1") })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  BusinessStatusKey getKey();

  void setKey(BusinessStatusKey key);

  void setVersionId(long versionId);

  // Non-null, and as a primitive long it reads 0 on a fresh instance until a value is set.
  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // Non-null link to the owning business, resolved through the joinBusiness property and covered
  // by the BSI_BUSINESS_STATUSX1 index.
  @Column(name = "BUSINESS_NR", nullable = false)
  BusinessKey getBusinessKey();

  void setBusinessKey(BusinessKey businessKey);

  // Converted through the Hibernate type registered as "Uid_71095", the same type that maps the
  // key of IBsiUcBusinessStatus, so values here are read and written the same way as that table's
  // keys.
  @Type(type = "Uid_71095")
  @Column(name = "STATUS_UID", nullable = false)
  Uid getStatusUid();

  void setStatusUid(Uid statusUid);

  @Column(name = "USER_NR", nullable = false)
  UserKey getUserKey();

  void setUserKey(UserKey userKey);

  // The only nullable column in this mapping; the TIMESTAMP setting keeps both the date and the
  // time of day.
  @Temporal(TemporalType.TIMESTAMP)
  @Column(name = "EVT_CREATE", nullable = true)
  Date getEvtCreate();

  void setEvtCreate(Date evtCreate);

  // Non-null, so every status row must carry a case key, which joinCase resolves against IBsiCase.
  @Column(name = "CASE_NR", nullable = false)
  CaseKey getCaseKey();

  void setCaseKey(CaseKey caseKey);
}
