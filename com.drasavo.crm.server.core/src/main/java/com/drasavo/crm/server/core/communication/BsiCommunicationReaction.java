/*
 * Maps one row of BSI_COMMUNICATION_REACTION onto a JPA entity: a reaction to a communication,
 * keyed by the communication number together with a reaction attribute Uid, with a user, a text
 * and value columns for a date, a decimal, a long and large text. Values are read and written
 * through getPropertyImpl and setPropertyImpl under property-name strings. Both key parts come
 * from the CommunicationReactionKey composite key, so they stay null until setCompositeKey is
 * called. The user key drives the user lookup and, through toPersonKey, the person lookup, while
 * the communication key drives the communication lookup. The static find runs a filtered select as
 * an SQL92 query.
 */
package com.drasavo.crm.server.core.communication;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.server.core.user.BsiUser;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.communication.CommunicationReactionKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Type;

/**
 * Under SINGLE_TABLE inheritance any subclasses share this table, told apart by the integer DTYPE
 * column; rows of this class carry 0.
 */
@Table(name = "BSI_COMMUNICATION_REACTION")
@MetaFinders({

  // Declares a finder over the two key parts, the same properties the static find at the end of
  // the class takes as filters.
  @MetaFinder(name = "find", propertyNames = {
      "communicationKey",
      "reactionAttributeUid"
  })
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiCommunicationReaction extends AbstractPersistenceEntityWithCompositeKey<CommunicationReactionKey> implements IBsiCommunicationReaction {

  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @org.hibernate.annotations.Columns(columns = {
      @javax.persistence.Column(name = "COMMUNICATION_NR", nullable = false),
      @javax.persistence.Column(name = "REACTION_ATTRIBUTE_UID", nullable = false)
  })
  public CommunicationReactionKey getCompositeKey() {
    return (CommunicationReactionKey) getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(CommunicationReactionKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  @Override
  @javax.persistence.Column(name = "COMMUNICATION_NR", nullable = false, insertable = false, updatable = false)
  public CommunicationKey getCommunicationKey() {
    // Read from the composite key; the column is mapped insertable and updatable false because the
    // key mapping already writes COMMUNICATION_NR. Returns null while no composite key is set.
    return getCompositeKey() != null ? getCompositeKey().getCommunicationKey() : null;
  }

  private void setCommunicationKey(CommunicationKey communicationKey) {
  }

  @Override
  @Type(type = "Uid_108225")
  @javax.persistence.Column(name = "REACTION_ATTRIBUTE_UID", nullable = false, insertable = false, updatable = false)
  public Uid getReactionAttributeUid() {
    // The same scheme holds for the second key part: REACTION_ATTRIBUTE_UID is written through the
    // composite key, and this getter reads it back from there.
    return getCompositeKey() != null ? getCompositeKey().getReactionAttributeUid() : null;
  }

  private void setReactionAttributeUid(Uid reactionAttributeUid) {
  }

  @Override
  @javax.persistence.Column(name = "EVT_CREATE")
  @javax.persistence.Temporal(javax.persistence.TemporalType.TIMESTAMP)
  public Date getEvtCreate() {
    return (Date) getPropertyImpl("evtCreate");
  }

  @Override
  public void setEvtCreate(Date evtCreate) {
    setPropertyImpl("evtCreate", evtCreate);
  }

  @Override
  @javax.persistence.Column(name = "TEXT", length = 250)
  public String getText() {
    return (String) getPropertyImpl("text");
  }

  @Override
  public void setText(String text) {
    setPropertyImpl("text", text);
  }

  // The user key is not part of the primary key and is stored in its own property; USER_NR is the
  // column that both the person join and the user join start from.
  @Override
  @javax.persistence.Column(name = "USER_NR", nullable = false)
  public UserKey getUserKey() {
    return (UserKey) getPropertyImpl("userKey");
  }

  @Override
  public void setUserKey(UserKey userKey) {
    setPropertyImpl("userKey", userKey);
  }

  @Override
  @javax.persistence.Column(name = "VALUE_DATE")
  @javax.persistence.Temporal(javax.persistence.TemporalType.TIMESTAMP)
  public Date getValueDate() {
    return (Date) getPropertyImpl("valueDate");
  }

  @Override
  public void setValueDate(Date valueDate) {
    setPropertyImpl("valueDate", valueDate);
  }

  @Override
  @javax.persistence.Column(name = "VALUE_DECIMAL")
  public BigDecimal getValueDecimal() {
    return (BigDecimal) getPropertyImpl("valueDecimal");
  }

  @Override
  public void setValueDecimal(BigDecimal valueDecimal) {
    setPropertyImpl("valueDecimal", valueDecimal);
  }

  // Large text value, mapped as a LOB with a lazy fetch hint, so JPA may load it only when it is
  // first read; ColumnContent marks its content as plain text.
  @Override
  @javax.persistence.Column(name = "VALUE_LOB", length = 2000000000)
  @javax.persistence.Lob()
  @javax.persistence.Basic(fetch = javax.persistence.FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.PLAIN_TEXT)
  public String getValueLob() {
    return (String) getPropertyImpl("valueLob");
  }

  @Override
  public void setValueLob(String valueLob) {
    setPropertyImpl("valueLob", valueLob);
  }

  // Unlike getVersionId, the nullable value getters such as this one return null when unset
  // instead of a default.
  @Override
  @javax.persistence.Column(name = "VALUE_LONG", precision = 19, scale = 0)
  public Long getValueLong() {
    return (Long) getPropertyImpl("valueLong");
  }

  @Override
  public void setValueLong(Long valueLong) {
    setPropertyImpl("valueLong", valueLong);
  }

  @Override
  @javax.persistence.Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    Long value = (Long) getPropertyImpl("versionId");
    // An unset version reads as 0L instead of failing on unboxing.
    return value != null ? value : 0L;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  // Read-only one-to-many join to reaction list rows whose COMMUNICATION_NR equals this row's and
  // whose ATTRIBUTE_UID equals this row's REACTION_ATTRIBUTE_UID, so it needs both key parts to
  // match.
  @javax.persistence.OneToMany(fetch = javax.persistence.FetchType.LAZY)
  @org.hibernate.annotations.ForeignKey(name = "none")
  @javax.persistence.JoinColumns(
      value = {
          @javax.persistence.JoinColumn(name = "COMMUNICATION_NR", referencedColumnName = "COMMUNICATION_NR", insertable = false, updatable = false),
          @javax.persistence.JoinColumn(name = "ATTRIBUTE_UID", referencedColumnName = "REACTION_ATTRIBUTE_UID", insertable = false, updatable = false)
      }
  )
  private List<BsiCommunicationReactionList> getJoinCommunicationReactionLists() {
    return null;
  }

  private void setJoinCommunicationReactionLists(List<BsiCommunicationReactionList> joinCommunicationReactionLists) {
  }

  @javax.persistence.Transient
  public BsiCommunication getBsiCommunication() {
    // No lookup is made without a communication key; otherwise JPA.get loads the communication by
    // that key.
    if (getCommunicationKey() == null) {
      return null;
    }
    return JPA.get(BsiCommunication.class, getCommunicationKey());
  }

  @javax.persistence.ManyToOne()
  @org.hibernate.annotations.ForeignKey(name = "none")
  @javax.persistence.JoinColumn(name = "COMMUNICATION_NR", referencedColumnName = "COMMUNICATION_NR", insertable = false, updatable = false)
  private BsiCommunication getJoinCommunication() {
    return null;
  }

  private void setJoinCommunication(BsiCommunication joinCommunication) {
  }

  @javax.persistence.Transient
  public BsiPerson getBsiPerson() {
    // The person is reached from the user key through toPersonKey, in line with the join mapping
    // below, which compares USER_NR with PERSON_NR; returns null when no user key is set.
    if (getUserKey() == null) {
      return null;
    }
    return JPA.get(BsiPerson.class, getUserKey().toPersonKey());
  }

  @javax.persistence.ManyToOne()
  @org.hibernate.annotations.ForeignKey(name = "none")
  @javax.persistence.JoinColumn(name = "USER_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
  private BsiPerson getJoinPerson() {
    return null;
  }

  private void setJoinPerson(BsiPerson joinPerson) {
  }

  @javax.persistence.Transient
  public BsiUser getBsiUser() {
    // Loads the user by the same user key that getBsiPerson converts to a person key.
    if (getUserKey() == null) {
      return null;
    }
    return JPA.get(BsiUser.class, getUserKey());
  }

  @javax.persistence.ManyToOne()
  @org.hibernate.annotations.ForeignKey(name = "none")
  @javax.persistence.JoinColumn(name = "USER_NR", referencedColumnName = "USER_NR", insertable = false, updatable = false)
  private BsiUser getJoinUser() {
    return null;
  }

  private void setJoinUser(BsiUser joinUser) {
  }

  public static List<BsiCommunicationReaction> find(CommunicationKey communicationKeyFilter, Uid reactionAttributeUidFilter) {
    CoreBinds binds = new CoreBinds();
    // Entity and property names are given here as literals rather than as generated constants, so
    // they must stay equal to the entity name and to the property names behind the getters.
    IContribution contrib = QL.select(QL.col("*")).from("BsiCommunicationReaction").toContribution();
    if (communicationKeyFilter != null) {
      contrib.where(QL.eq("communicationKey", binds.setCommunicationKey(communicationKeyFilter)));
    }
    if (reactionAttributeUidFilter != null) {
      // The attribute filter is bound with setUid because that key part is a Uid.
      contrib.where(QL.eq("reactionAttributeUid", binds.setUid(reactionAttributeUidFilter)));
    }
    // With both filters null there is no condition, and an empty list comes back instead of every
    // row. find(c, null) gives the reactions of communication c, and find(c, u) adds a condition
    // on the attribute as well.
    if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }
    // The bind values collected above are applied to the SQL92 query before list() runs it.
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiCommunicationReaction.class, contrib.toString())).list();
  }
}
