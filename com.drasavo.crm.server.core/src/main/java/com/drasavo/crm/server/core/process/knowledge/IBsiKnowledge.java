/*
 * Declares the persistent shape of a knowledge record in BSI_KNOWLEDGE, with columns, key
 * generation and discriminator carried as annotations on the interface. MetaEntity names
 * AbstractPersistenceEntityWithSingleKey as base class and JPA and CoreBinds as wrapper and binds
 * classes, the same pair BsiKnowledgeProcess.find uses. MetaJoins ties a record through
 * KNOWLEDGE_NR to its language, person and process rows, and through RESPONSIBLE_USER_NR to a
 * person and a user.
 */
package com.drasavo.crm.server.core.process.knowledge;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IBsiPerson;
import com.drasavo.crm.server.core.user.IBsiUser;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.knowledge.KnowledgeKey;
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
import org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.eclipse.scout.rt.persistence.annotation.MetaOneToMany;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * The single RESPONSIBLE_USER_NR column backs two many-to-one joins, one to PERSON_NR of
 * IBsiPerson and one to USER_NR of IBsiUser; only these two set requiresReverseJoin to false. The
 * property names match the join constants in BsiKnowledge_.
 */
@Table(name = "BSI_KNOWLEDGE")
@MetaJoins(oneToMany = { @MetaOneToMany(fromColumn = "KNOWLEDGE_NR", toEntity = IBsiKnowledgeLanguage.class, toColumn = "KNOWLEDGE_NR", property = "joinKnowledgeLanguages"),
    @MetaOneToMany(fromColumn = "KNOWLEDGE_NR", toEntity = IBsiKnowledgePerson.class, toColumn = "KNOWLEDGE_NR", property = "joinKnowledgePersons"),
    @MetaOneToMany(fromColumn = "KNOWLEDGE_NR", toEntity = IBsiKnowledgeProcess.class, toColumn = "KNOWLEDGE_NR", property = "joinKnowledgeProcesses") } , manyToOne = {
        @MetaManyToOne(fromColumn = "RESPONSIBLE_USER_NR", toEntity = IBsiPerson.class, toColumn = "PERSON_NR", property = "joinResponsiblePerson", requiresReverseJoin = false),
    @MetaManyToOne(fromColumn = "RESPONSIBLE_USER_NR", toEntity = IBsiUser.class, toColumn = "USER_NR", property = "joinResponsibleUser", requiresReverseJoin = false) })
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiKnowledge extends IPersistenceEntity<KnowledgeKey> {

  // Keys come from the sequence BSI_SEQ through DomainKeySequenceGenerator, given an initial value
  // of 1000000000 and a step of 1, so new records receive their key when persisted.
  @Id
  @Column(name = "KNOWLEDGE_NR", nullable = false)
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = { @Parameter(name = "sequence_name", value = "BSI_SEQ"), @Parameter(name = "initial_value", value = "1000000000"), @Parameter(name = "increment_size", value = "1") })
  KnowledgeKey getKey();

  void setKey(KnowledgeKey key);

  void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // New records default to MasterPartitionCode.UID on the Java side and to 1 in SQL; the column
  // allows no null.
  @Type(type = "Uid_71063")
  @Column(name = "PARTITION_UID", nullable = false)
  @MetaDefaultValue(java = "com.drasavo.crm.shared.core.configuration.code.PartitionCodeType.MasterPartitionCode.UID", sql = "1")
  Uid getPartitionUid();

  void setPartitionUid(Uid partitionUid);

  @Column(name = "IS_ACTIVE", nullable = false, precision = 1, scale = 0)
  boolean isActive();

  void setActive(boolean active);

  // Both validity bounds may be null, and TIMESTAMP keeps the time of day as well as the date.
  @Column(name = "EVT_VALID_FROM")
  @Temporal(TemporalType.TIMESTAMP)
  Date getEvtValidFrom();

  void setEvtValidFrom(Date evtValidFrom);

  @Column(name = "EVT_VALID_TO")
  @Temporal(TemporalType.TIMESTAMP)
  Date getEvtValidTo();

  void setEvtValidTo(Date evtValidTo);

  @Type(type = "Uid_531000")
  @Column(name = "INVALIDATE_BEHAVIOUR_UID", nullable = false)
  Uid getInvalidateBehaviourUid();

  void setInvalidateBehaviourUid(Uid invalidateBehaviourUid);

  @Column(name = "IDENTIFIER", length = 250)
  String getIdentifier();

  void setIdentifier(String identifier);

  // Unlike versionId, the counter is a Long over a nullable column, so callers must handle a
  // missing count.
  @Column(name = "VISIT_COUNTER", precision = 19, scale = 0)
  Long getVisitCounter();

  void setVisitCounter(Long visitCounter);

  @Column(name = "GLOBAL_KEY", length = 250)
  String getGlobalKey();

  void setGlobalKey(String globalKey);

  // Required for every record, and read by both the responsible-person and responsible-user joins.
  @Column(name = "RESPONSIBLE_USER_NR", nullable = false)
  UserKey getResponsibleUserKey();

  void setResponsibleUserKey(UserKey responsibleUserKey);

}
