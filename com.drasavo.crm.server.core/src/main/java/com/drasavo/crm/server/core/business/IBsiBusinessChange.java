/*
 * Maps one row of BSI_BUSINESS_CHANGE as a JPA entity interface. Each row is a recorded change to
 * a business item: which business it belongs to (ITEM_NR), the kind of change (CHANGE_UID), who
 * made it (CHANGE_USER_NR), when it happened (EVT_CHANGE), and a serialized form-data snapshot.
 * The key comes from a database sequence. CHANGE_USER_NR is joined by the same number to both a
 * person and a user. The table uses single-table inheritance with an integer DTYPE discriminator,
 * and rows of this base type carry 0.
 */
package com.drasavo.crm.server.core.business;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IBsiPerson;
import com.drasavo.crm.server.core.timemachine.IBsiChange;
import com.drasavo.crm.server.core.user.IBsiUser;
import com.drasavo.crm.shared.core.business.BusinessChangeKey;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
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
 * The index has ITEM_NR as its leading column, then CHANGE_UID, then EVT_CHANGE. Queries that
 * filter on a business's changes, optionally narrowed by kind and then by time, can use it.
 */
@Table(name = "BSI_BUSINESS_CHANGE")
@DatabaseIndexes(indexes = {@DatabaseIndex(name = "BSI_BUSINESS_CHANGEX1", columnNames = {"ITEM_NR", "CHANGE_UID", "EVT_CHANGE"})})
@MetaJoins(manyToOne = {@MetaManyToOne(fromColumn = "ITEM_NR", toEntity = IBsiBusiness.class, toColumn = "BUSINESS_NR", property = "joinItem"), @MetaManyToOne(fromColumn = "CHANGE_USER_NR", toEntity = IBsiPerson.class, toColumn = "PERSON_NR", property = "joinChangePerson", requiresReverseJoin = false), @MetaManyToOne(fromColumn = "CHANGE_USER_NR", toEntity = IBsiUser.class, toColumn = "USER_NR", property = "joinChangeUser", requiresReverseJoin = false)}, oneToMany = {})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiBusinessChange extends IPersistenceEntity<BusinessChangeKey> , IBsiChange<BusinessKey> {

  // Keys are drawn from BSI_SEQ through the named generator class. The sequence starts at
  // 1000000000 and steps by 1, so the first change gets 1000000000 and the next gets 1000000001.
  @Id
  @Column(name = "BUSINESS_CHANGE_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy="com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_SEQ"),
      @Parameter(name = "initial_value", value = "1000000000"),
      @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  BusinessChangeKey getKey();
  void setKey(BusinessChangeKey key);

  // Mapping annotations sit on the getters, so the setters carry none. VERSION_ID is not null, and
  // because it is a primitive long, a fresh entity holds 0 until it is set.
  void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  @Column(name = "ITEM_NR", nullable = false)
  BusinessKey getItemKey();
  void setItemKey(BusinessKey itemKey);

  // CHANGE_UID is read and written through the named Hibernate type, and it is required for every
  // row.
  @Column(name = "CHANGE_UID", nullable = false)
  @Type(type = "Uid_75965")
  Uid getChangeUid();
  void setChangeUid(Uid changeUid);

  // CHANGE_USER_NR feeds two many-to-one joins, one to the person and one to the user, and both
  // use the same number. Neither join asks for a reverse join.
  @Column(name = "CHANGE_USER_NR", nullable = false)
  UserKey getChangeUserKey();
  void setChangeUserKey(UserKey changeUserKey);

  // EVT_CHANGE is the only column besides FORMDATA_SER that may be null. It is stored as a
  // timestamp, so the time of day is kept along with the date.
  @Column(name = "EVT_CHANGE")
  @Temporal(TemporalType.TIMESTAMP)
  Date getEvtChange();
  void setEvtChange(Date evtChange);

  // The snapshot is a LOB of up to 2000000000 bytes, marked as serialized data. It is requested as
  // lazily fetched, so the load of a change row need not pull the blob until this getter is used.
  @Column(name = "FORMDATA_SER", length = 2000000000)
  @Lob
  @ColumnContent(contentType = ColumnContentType.SERIALIZED_DATA)
  @Basic(fetch = FetchType.LAZY)
  byte[] getFormdataSer();

  void setFormdataSer(byte[] formdataSer);

  // The boolean is kept in a not-null numeric column of one digit with no decimals, so every row
  // must state a value.
  @Column(name = "IS_COMPLETE_FORMDATA", nullable = false, precision = 1, scale = 0)
  boolean isCompleteFormdata();
  void setCompleteFormdata(boolean completeFormData);
}
