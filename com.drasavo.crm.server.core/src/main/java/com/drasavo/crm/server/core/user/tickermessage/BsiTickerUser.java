/*
 * JPA entity linking one ticker to one user in BSI_TICKER_USER, with send, read and confirm
 * timestamps and a version. Its identity is a TickerUserKey over TICKER_NR and USER_NR. tickerKey
 * and userKey are read-only views taken from that composite key and their setters do nothing, so
 * assigning a ticker or user means setting a new composite key. The static find method queries by
 * either key or both, and returns nothing when neither filter is given.
 */
package com.drasavo.crm.server.core.user.tickermessage;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.user.tickermessage.TickerKey;
import com.drasavo.crm.shared.core.user.tickermessage.TickerUserKey;

import java.util.Collections;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;

@javax.persistence.Table(name = "BSI_TICKER_USER")
@org.eclipse.scout.rt.persistence.annotation.MetaFinders(
    @org.eclipse.scout.rt.persistence.annotation.MetaFinder(name = "find", propertyNames = {BsiTickerUser_.tickerKey, BsiTickerUser_.userKey})
    )
@javax.persistence.Inheritance(strategy = javax.persistence.InheritanceType.SINGLE_TABLE)
@javax.persistence.DiscriminatorColumn(name = "DTYPE", discriminatorType = javax.persistence.DiscriminatorType.INTEGER)
@javax.persistence.DiscriminatorValue("0")
@javax.persistence.Entity
public class BsiTickerUser extends org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey<TickerUserKey> implements IBsiTickerUser {

  private static final long serialVersionUID = 1L;

  @javax.persistence.Id
  @org.hibernate.annotations.Columns(
      columns = {
          @javax.persistence.Column(name = "TICKER_NR", nullable = false),
          @javax.persistence.Column(name = "USER_NR", nullable = false)
      }
      )
  @Override
  public TickerUserKey getCompositeKey() {
    // The getter uses the literal "compositeKey" and the setter uses the constant; both resolve to
    // the same string.
    return (TickerUserKey) getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(TickerUserKey compositeKey) {
    setPropertyImpl(BsiTickerUser_.compositeKey, compositeKey);
  }

  @javax.persistence.Column(name = "TICKER_NR", nullable = false, insertable = false, updatable = false)
  @Override
  public TickerKey getTickerKey() {
    // Returns null when no composite key is set yet, instead of failing.
    return getCompositeKey() != null ? getCompositeKey().getTickerKey() : null;
  }

  // Does nothing: the column is neither insertable nor updatable, and the value lives in the
  // composite key.
  private void setTickerKey(TickerKey tickerKey) {
  }

  @javax.persistence.Column(name = "USER_NR", nullable = false, insertable = false, updatable = false)
  @Override
  public UserKey getUserKey() {
    return getCompositeKey() != null ? getCompositeKey().getUserKey() : null;
  }

  private void setUserKey(UserKey userKey) {
  }

  @javax.persistence.Column(name = "EVT_CONFIRM")
  @Override
  public java.util.Date getEvtConfirm() {
    return (java.util.Date) getPropertyImpl(BsiTickerUser_.evtConfirm);
  }

  @Override
  public void setEvtConfirm(java.util.Date evtConfirm) {
    setPropertyImpl(BsiTickerUser_.evtConfirm, evtConfirm);
  }

  @javax.persistence.Column(name = "EVT_READ")
  @Override
  public java.util.Date getEvtRead() {
    return (java.util.Date) getPropertyImpl(BsiTickerUser_.evtRead);
  }

  @Override
  public void setEvtRead(java.util.Date evtRead) {
    setPropertyImpl(BsiTickerUser_.evtRead, evtRead);
  }

  @javax.persistence.Column(name = "EVT_SEND")
  @javax.persistence.Temporal(javax.persistence.TemporalType.TIMESTAMP)
  @Override
  public java.util.Date getEvtSend() {
    return (java.util.Date) getPropertyImpl(BsiTickerUser_.evtSend);
  }

  @Override
  public void setEvtSend(java.util.Date evtSend) {
    setPropertyImpl(BsiTickerUser_.evtSend, evtSend);
  }

  @javax.persistence.Column(name = "VERSION_ID", nullable = false)
  @Override
  public long getVersionId() {
    java.lang.Long value = (java.lang.Long) getPropertyImpl(BsiTickerUser_.versionId);
    // An unset version reads as 0.
    return value != null ? value.longValue() : 0l;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl(BsiTickerUser_.versionId, versionId);
  }

  @javax.persistence.Transient
  public com.drasavo.crm.server.core.person.BsiPerson getBsiPerson() {
    // Without a user key there is nothing to load; otherwise the key is converted to a person key
    // for JPA.get.
    if (getUserKey() == null) {
      return null;
    }
    return com.drasavo.crm.server.core.persistence.JPA.get(com.drasavo.crm.server.core.person.BsiPerson.class, getUserKey().toPersonKey());
  }

  @javax.persistence.ManyToOne
  @org.hibernate.annotations.ForeignKey(name = "none")
  @javax.persistence.JoinColumn(name = "USER_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
  private com.drasavo.crm.server.core.person.BsiPerson getJoinPerson() {
    return null;
  }

  private void setJoinPerson(com.drasavo.crm.server.core.person.BsiPerson joinPerson) {
  }

  @javax.persistence.Transient
  public com.drasavo.crm.server.core.user.BsiUser getBsiUser() {
    if (getUserKey() == null) {
      return null;
    }
    return com.drasavo.crm.server.core.persistence.JPA.get(com.drasavo.crm.server.core.user.BsiUser.class, getUserKey());
  }

  @javax.persistence.ManyToOne
  @org.hibernate.annotations.ForeignKey(name = "none")
  @javax.persistence.JoinColumn(name = "USER_NR", referencedColumnName = "USER_NR", insertable = false, updatable = false)
  private com.drasavo.crm.server.core.user.BsiUser getJoinUser() {
    return null;
  }

  private void setJoinUser(com.drasavo.crm.server.core.user.BsiUser joinUser) {
  }

  // Example: find(t, null) returns every user row of ticker t, find(t, u) returns at most the
  // single matching row, and find(null, null) returns an empty list instead of the whole table.
  public static java.util.List<BsiTickerUser> find(TickerKey tickerKeyFilter, UserKey userKeyFilter) {
    CoreBinds binds = new CoreBinds();
    IContribution contrib = QL
        .select(QL.col("*"))
        .from(BsiTickerUser_.TABLE).toContribution();
    if (tickerKeyFilter != null) {
      contrib.where(
          QL.eq(BsiTickerUser_.tickerKey, binds.setTickerKey(tickerKeyFilter)));
    }
    if (userKeyFilter != null) {
      contrib.where(
          QL.eq(BsiTickerUser_.userKey, binds.setUserKey(userKeyFilter)));
    }
    // The guard prevents an unfiltered select over the whole table. The empty list returned comes
    // from Collections.emptyList and cannot be modified.
    if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }
    // The contribution is rendered with toString, and the bound values are applied before the
    // query runs.
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiTickerUser.class, contrib.toString())).list();
  }
}
