/*
 * Maps the BSI_PERSON_CHANGE table to a persistence entity with its own PersonChangeKey, with each
 * row tied to one person through ITEM_NR. It also implements IBsiChange typed on PersonKey, so the
 * change-type, change-user, time, serialized form data and completeness accessors come from that
 * shared contract and only get their columns here. ITEM_NR is also the column that IBsiPerson's
 * joinPersonChanges targets, which links the two mappings.
 */
package com.drasavo.crm.server.core.person;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.timemachine.IBsiChange;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonChangeKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Lob;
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
 * The joins run from ITEM_NR to the person, and from CHANGE_USER_NR both to BSI_PERSON's PERSON_NR
 * and to the user entity's USER_NR; no one-to-many side is declared. The index on ITEM_NR,
 * CHANGE_UID and EVT_CHANGE, in that order, serves queries that filter by person first, then by
 * change type, and then bound or order by time.
 */
@MetaEntity(
    superClass = AbstractPersistenceEntityWithSingleKey.class,
    jpaWrapperClass = JPA.class,
    bindsClass = CoreBinds.class
)
@DiscriminatorValue(value = "0")
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@MetaJoins(manyToOne = {
  @MetaManyToOne(fromColumn = "ITEM_NR", toColumn = "PERSON_NR", property = "joinItem", toEntity = com.drasavo.crm.server.core.person.IBsiPerson.class),
  @MetaManyToOne(fromColumn = "CHANGE_USER_NR", toColumn = "PERSON_NR", property = "joinChangePerson", requiresReverseJoin = false, toEntity = com.drasavo.crm.server.core.person.IBsiPerson.class),
  @MetaManyToOne(fromColumn = "CHANGE_USER_NR", toColumn = "USER_NR", property = "joinChangeUser", requiresReverseJoin = false, toEntity = com.drasavo.crm.server.core.user.IBsiUser.class)},
  oneToMany = {}
)
@DatabaseIndexes(indexes = {
  @DatabaseIndex(name = "BSI_PERSON_CHANGEX1", columnNames = {"ITEM_NR", "CHANGE_UID", "EVT_CHANGE" })}
)
@Table(name = "BSI_PERSON_CHANGE")
public interface IBsiPersonChange extends IPersistenceEntity<PersonChangeKey>, IBsiChange<PersonKey> {
  // Uses the same generator and BSI_SEQ settings as IBsiPerson, so change keys and person keys
  // come from one number series.
  @Id
  @Column(name = "PERSON_CHANGE_NR", nullable = false)
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
    @Parameter(name = "sequence_name", value = "BSI_SEQ"),
    @Parameter(name = "initial_value", value = "1000000000"),
    @Parameter(name = "increment_size", value = "1")}
  )
  PersonChangeKey getKey();

  void setKey(PersonChangeKey key);

  void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // Required, so every change row must carry a person key, which joinItem resolves to an
  // IBsiPerson.
  @Column(name = "ITEM_NR", nullable = false)
  PersonKey getItemKey();

  void setItemKey(PersonKey itemKey);

  @Override
  @Type(type = "Uid_75965")
  @Column(name = "CHANGE_UID", nullable = false)
  Uid getChangeUid();

  @Override
  void setChangeUid(Uid changeUid);

  @Override
  @Column(name = "CHANGE_USER_NR", nullable = false)
  UserKey getChangeUserKey();

  @Override
  void setChangeUserKey(UserKey changeUserKey);

  // Keeps both date and time because of TIMESTAMP, and unlike the other change columns it is
  // nullable.
  @Override
  @Temporal(TemporalType.TIMESTAMP)
  @Column(name = "EVT_CHANGE")
  Date getEvtChange();

  @Override
  void setEvtChange(Date evtChange);

  // Stored as a large object that is fetched lazily and flagged as serialized data, so the
  // database treats the bytes as opaque and they are loaded only when read.
  @Override
  @ColumnContent(contentType = ColumnContentType.SERIALIZED_DATA)
  @Basic(fetch = FetchType.LAZY)
  @Lob
  @Column(name = "FORMDATA_SER", length = 2000000000)
  byte[] getFormdataSer();

  @Override
  void setFormdataSer(byte[] formdataSer);

  // Non-null one-digit flag, stored like the boolean columns on the person table.
  @Override
  @Column(name = "IS_COMPLETE_FORMDATA", nullable = false, precision = 1, scale = 0)
  boolean isCompleteFormdata();

  @Override
  void setCompleteFormdata(boolean completeFormdata);
}
