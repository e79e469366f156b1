/*
 * Describes one recorded change to a bank connection in BSI_BANK_CONNECTION_CHANGE, following the
 * IBsiChange contract. It records which bank connection changed, the change UID, which user made
 * the change and when, and the form data as serialized bytes with a completeness flag. Its meta
 * joins lead from the row to the bank connection and to the changing user, read both as a person
 * and as a user.
 */
package com.drasavo.crm.server.core.bankconnection;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IBsiPerson;
import com.drasavo.crm.server.core.timemachine.IBsiChange;
import com.drasavo.crm.server.core.user.IBsiUser;
import com.drasavo.crm.shared.core.bankconnection.BankConnectionChangeKey;
import com.drasavo.crm.shared.core.bankconnection.BankConnectionKey;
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

@Table(name = "BSI_BANK_CONNECTION_CHANGE")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_BANK_CONNECTION_CHANGEX1", columnNames = { "ITEM_NR", "CHANGE_UID", "EVT_CHANGE" }),
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "0")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
@MetaJoins(manyToOne = {
    @MetaManyToOne(fromColumn = "ITEM_NR", toEntity = IBsiBankConnection.class, toColumn = "BANK_CONNECTION_NR", property = "joinItem"),
    @MetaManyToOne(fromColumn = "CHANGE_USER_NR", toEntity = IBsiPerson.class, toColumn = "PERSON_NR", property = "joinChangePerson", requiresReverseJoin = false),
    @MetaManyToOne(fromColumn = "CHANGE_USER_NR", toEntity = IBsiUser.class, toColumn = "USER_NR", property = "joinChangeUser", requiresReverseJoin = false),
},
oneToMany = {
})
public interface IBsiBankConnectionChange extends IPersistenceEntity<BankConnectionChangeKey>, IBsiChange<BankConnectionKey>{

  // Draws from the same BSI_SEQ sequence, with the same settings, as the bank connection key.
  @Id
  @Column(name = "BANK_CONNECTION_CHANGE_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_SEQ"),
      @Parameter(name = "initial_value", value = "1000000000"),
      @Parameter(name = "increment_size", value = "1") })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  BankConnectionChangeKey getKey();

  void setKey(BankConnectionChangeKey key);

  void setVersionId(long version);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // Holds the BANK_CONNECTION_NR of the changed bank connection, which is the column the joinItem
  // link follows.
  @Column(name = "ITEM_NR",nullable = false)
  BankConnectionKey getItemKey();

  void setItemKey(BankConnectionKey key);

  @Type(type = "Uid_75965")
  @Column(name = "CHANGE_UID", nullable = false)
  @Override
  Uid getChangeUid();

  @Override
  void setChangeUid(Uid changeUid);

  @Column(name = "CHANGE_USER_NR", nullable = false)
  @Override
  UserKey getChangeUserKey();

  @Override
  void setChangeUserKey(UserKey changeUserKey);

  // Unlike the key, item, user and change UID columns, it may be null. It keeps both date and
  // time.
  @Column(name = "EVT_CHANGE")
  @Temporal(TemporalType.TIMESTAMP)
  @Override
  Date getEvtChange();

  @Override
  void setEvtChange(Date evtChange);

  // The serialized form data is loaded lazily and may be null. It is paired with the
  // IS_COMPLETE_FORMDATA flag below.
  @Column(name = "FORMDATA_SER",nullable = true, length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.SERIALIZED_DATA)
  @Override
  byte[] getFormdataSer();

  @Override
  void setFormdataSer(byte[] formdata);

  // Declared with precision 1 and scale 0, so the boolean is held as a single-digit number and
  // must always be set.
  @Column(name = "IS_COMPLETE_FORMDATA",nullable = false,precision = 1,scale = 0)
  @Override
  boolean isCompleteFormdata();

  @Override
  void setCompleteFormdata(boolean completeFormdata);

}
