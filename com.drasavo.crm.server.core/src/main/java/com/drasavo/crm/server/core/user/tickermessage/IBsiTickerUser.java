/*
 * Maps one delivery of a ticker to one user in table BSI_TICKER_USER, keyed by the pair of ticker
 * number and user number. Each row records when the ticker was sent to that user, and once each,
 * when it was confirmed and when it was read. The service inserts a row per new recipient and
 * deletes all rows of a ticker before deleting the ticker itself.
 */
package com.drasavo.crm.server.core.user.tickermessage;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IBsiPerson;
import com.drasavo.crm.server.core.user.IBsiUser;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.user.tickermessage.TickerKey;
import com.drasavo.crm.shared.core.user.tickermessage.TickerUserKey;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.Columns;

/**
 * The finder find takes tickerKey and userKey; remove calls it with the ticker key and a null user
 * key and deletes every row it returns. Both joins use USER_NR against person numbers and against
 * user numbers.
 */
@Table(name = "BSI_TICKER_USER")
@MetaJoins(manyToOne = {
    @MetaManyToOne(fromColumn = "USER_NR", toEntity = IBsiPerson.class, toColumn = "PERSON_NR", property = "joinPerson", requiresReverseJoin = false),
    @MetaManyToOne(fromColumn = "USER_NR", toEntity = IBsiUser.class, toColumn = "USER_NR", property = "joinUser", requiresReverseJoin = false)}, oneToMany = {})
@MetaFinders(value = {@MetaFinder(name = "find", propertyNames = {"tickerKey", "userKey"})})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiTickerUser extends IPersistenceEntity<TickerUserKey> {

  @Id
  @Columns(columns = {@Column(name = "TICKER_NR", nullable = false), @Column(name = "USER_NR", nullable = false)})
  TickerUserKey getCompositeKey();

  void setCompositeKey(TickerUserKey compositeKey);

  void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // Read-only views of the two key columns: insertable and updatable are false, so these columns
  // are written only through the composite key.
  @Column(name = "TICKER_NR", nullable = false, updatable = false, insertable = false)
  TickerKey getTickerKey();

  @Column(name = "USER_NR", nullable = false, updatable = false, insertable = false)
  UserKey getUserKey();

  @Column(name = "EVT_SEND")
  @Temporal(value = TemporalType.TIMESTAMP)
  Date getEvtSend();

  void setEvtSend(Date evtSend);

  // Set by confirmTicker only while still null, so the first confirmation time is kept; EVT_READ
  // follows the same rule through markTickerAsRead.
  @Column(name = "EVT_CONFIRM")
  Date getEvtConfirm();

  void setEvtConfirm(Date evtConfirm);

  @Column(name = "EVT_READ")
  Date getEvtRead();

  void setEvtRead(Date evtRead);

}
