/*
 * Maps one recorded change of a payment to the BSI_PAYMENT_CHANGE table, and serves both as a
 * persistence entity with its own generated key and as an IBsiChange keyed by the payment. Each
 * row links to the payment through ITEM_NR and to whoever made the change through CHANGE_USER_NR.
 * It also stores the change kind, the time of the change and an optional serialized form snapshot.
 * The index on ITEM_NR, CHANGE_UID and EVT_CHANGE matches lookups of one payment's changes by kind
 * and time.
 */
package com.drasavo.crm.server.core.business.payment;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IBsiPerson;
import com.drasavo.crm.server.core.timemachine.IBsiChange;
import com.drasavo.crm.server.core.user.IBsiUser;
import com.drasavo.crm.shared.core.business.payment.PaymentChangeKey;
import com.drasavo.crm.shared.core.business.payment.PaymentKey;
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
 * CHANGE_USER_NR is joined to both the person and the user table on the same value, and neither
 * join asks for a reverse join on the target side.
 */
@MetaJoins(manyToOne = { @MetaManyToOne(fromColumn = "ITEM_NR", toEntity = IBsiPayment.class, toColumn = "PAYMENT_NR", property = "joinItem"),
    @MetaManyToOne(fromColumn = "CHANGE_USER_NR", toEntity = IBsiPerson.class, toColumn = "PERSON_NR", property = "joinChangePerson", requiresReverseJoin = false),
    @MetaManyToOne(fromColumn = "CHANGE_USER_NR", toEntity = IBsiUser.class, toColumn = "USER_NR", property = "joinChangeUser", requiresReverseJoin = false) }, oneToMany = {})
@Table(name = "BSI_PAYMENT_CHANGE")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_PAYMENT_CHANGEX1", columnNames = {
        "ITEM_NR",
        "CHANGE_UID",
        "EVT_CHANGE" }) })
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "0")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiPaymentChange extends IPersistenceEntity<PaymentChangeKey>, IBsiChange<PaymentKey> {
  // The key comes from the DomainKeySequence generator, which draws on the BSI_SEQ sequence with
  // an initial value of 1000000000 and a step of 1, so generated keys start at that value. The
  // payment status entity names the same sequence.
  @Id
  @Column(nullable = false, name = "PAYMENT_CHANGE_NR")
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
    @Parameter(name = "sequence_name", value = "BSI_SEQ"),
    @Parameter(name = "initial_value", value = "1000000000"),
    @Parameter(name = "increment_size", value = "1") })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  PaymentChangeKey getKey();

  void setKey(PaymentChangeKey key);

  void setVersionId(long versionId);

  @Column(nullable = false, name = "VERSION_ID")
  long getVersionId();

  // ITEM_NR is a plain writable column here, so setItemKey alone decides which payment a change
  // belongs to, and the value may not be null.
  @Column(nullable = false, name = "ITEM_NR")
  PaymentKey getItemKey();

  void setItemKey(PaymentKey key);

  // The stored value is read and written through the named custom Hibernate type instead of a
  // default mapping.
  @Override
  @Type(type = "Uid_75965")
  @Column(nullable = false, name = "CHANGE_UID")
  Uid getChangeUid();

  @Override
  void setChangeUid(Uid key);

  @Override
  @Column(nullable = false, name = "CHANGE_USER_NR")
  UserKey getChangeUserKey();

  @Override
  void setChangeUserKey(UserKey key);

  // EVT_CHANGE may be null, and it is stored with both date and time.
  @Override
  @Column(name = "EVT_CHANGE")
  @Temporal(TemporalType.TIMESTAMP)
  Date getEvtChange();

  @Override
  void setEvtChange(Date d);

  // The snapshot is a large binary object marked as serialized data and fetched lazily, so loading
  // a change does not read these bytes until the getter is called. The column may hold null.
  @Override
  @Column(name = "FORMDATA_SER", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.SERIALIZED_DATA)
  byte[] getFormdataSer();

  @Override
  void setFormdataSer(byte[] xml);

  // Stored in a one-digit non-null column, so each row must say whether its snapshot is complete.
  @Override
  @Column(nullable = false, name = "IS_COMPLETE_FORMDATA", precision = 1)
  boolean isCompleteFormdata();

  @Override
  public void setCompleteFormdata(boolean b);
}
