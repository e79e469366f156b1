/*
 * Maps status entries of a payment to BSI_PAYMENT_STATUS, with each row getting its own key from a
 * sequence. A row records the payment, a status kind as a Uid, the user responsible and when the
 * row was created. The user column is joined to both the person and the user tables, so a query
 * can reach either one. The index on PAYMENT_NR supports listing all status rows of one payment.
 */
package com.drasavo.crm.server.core.business.payment;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IBsiPerson;
import com.drasavo.crm.server.core.user.IBsiUser;
import com.drasavo.crm.shared.core.business.payment.PaymentKey;
import com.drasavo.crm.shared.core.business.payment.PaymentStatusKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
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
 * USER_NR serves both the joinPerson and joinUser properties, and neither needs a reverse join.
 */
@MetaJoins(manyToOne = {
    @MetaManyToOne(fromColumn = "PAYMENT_NR", toEntity = IBsiPayment.class, toColumn = "PAYMENT_NR", property = "joinPayment"),
    @MetaManyToOne(fromColumn = "USER_NR", toEntity = IBsiPerson.class, toColumn = "PERSON_NR", property = "joinPerson", requiresReverseJoin = false),
    @MetaManyToOne(fromColumn = "USER_NR", toEntity = IBsiUser.class, toColumn = "USER_NR", property = "joinUser", requiresReverseJoin = false) }, oneToMany = {})
@Table(name = "BSI_PAYMENT_STATUS")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_PAYMENT_STATUSX1", columnNames = { "PAYMENT_NR" }) })
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "0")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)

public interface IBsiPaymentStatus extends IPersistenceEntity<PaymentStatusKey> {
  // Generated from BSI_SEQ with an initial value of 1000000000 and a step of 1, which is the same
  // setup as the payment change key.
  @Id
  @Column(nullable = false, name = "PAYMENT_STATUS_NR")
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = { @Parameter(
      name = "sequence_name",
      value = "BSI_SEQ"), @Parameter(
          name = "initial_value",
          value = "1000000000"), @Parameter(
              name = "increment_size",
              value = "1") })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  PaymentStatusKey getKey();

  void setKey(PaymentStatusKey key);

  void setVersionId(long versionId);

  @Column(nullable = false, name = "VERSION_ID")
  long getVersionId();

  // Unlike the composite-key entities, PAYMENT_NR is writable here, so setPaymentKey can move a
  // status row to another payment. The column may not be null.
  @Column(nullable = false, name = "PAYMENT_NR")
  PaymentKey getPaymentKey();

  void setPaymentKey(PaymentKey paymentKey);

  // The column is required, and its value is converted through the named custom Hibernate type.
  @Type(type = "Uid_71096")
  @Column(nullable = false, name = "PAYMENT_TYPE_UID")
  Uid getPaymentTypeUid();

  void setPaymentTypeUid(Uid paymentTypeUid);

  // Must be set before insert because USER_NR is non-null.
  @Column(nullable = false, name = "USER_NR")
  UserKey getUserKey();

  void setUserKey(UserKey userKey);

  // EVT_CREATE may be null, and it is stored as a full date and time.
  @Column(name = "EVT_CREATE")
  @Temporal(TemporalType.TIMESTAMP)
  Date getEvtCreate();

  void setEvtCreate(Date d);
}
