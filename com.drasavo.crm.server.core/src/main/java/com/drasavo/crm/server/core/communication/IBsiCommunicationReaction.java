/*
 * Stores a reaction to a communication in BSI_COMMUNICATION_REACTION, one row for each pair of
 * communication and reaction attribute. A row records the reacting user, an optional text, a
 * creation time and a value held in one of several typed columns: date, decimal, long or
 * plain-text LOB. The key columns are exposed as read-only getters and written only through the
 * composite key. A one-to-many join to IBsiCommunicationReactionList matches both key columns, so
 * list values attach to exactly one reaction. A finder named find takes communicationKey and
 * reactionAttributeUid.
 */
package com.drasavo.crm.server.core.communication;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IBsiPerson;
import com.drasavo.crm.server.core.user.IBsiUser;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.communication.CommunicationReactionKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Lob;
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
import org.eclipse.scout.rt.persistence.annotation.MetaOneToMany;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

/**
 * The person join and the user join both start from USER_NR, matching it against PERSON_NR and
 * USER_NR. joinCommunicationReactionLists pairs COMMUNICATION_NR and REACTION_ATTRIBUTE_UID with
 * the list's COMMUNICATION_NR and ATTRIBUTE_UID.
 */
@Table(name = "BSI_COMMUNICATION_REACTION")
@MetaJoins(manyToOne = {
  @MetaManyToOne(fromColumn = "COMMUNICATION_NR", toEntity = IBsiCommunication.class, toColumn = "COMMUNICATION_NR", property = "joinCommunication"),
  @MetaManyToOne(fromColumn = "USER_NR", toEntity = IBsiPerson.class, toColumn = "PERSON_NR", property = "joinPerson", requiresReverseJoin = false),
  @MetaManyToOne(fromColumn = "USER_NR", toEntity = IBsiUser.class, toColumn = "USER_NR", property = "joinUser", requiresReverseJoin = false)
}, oneToMany = {
  @MetaOneToMany(fromColumn = { "COMMUNICATION_NR", "REACTION_ATTRIBUTE_UID" }, toEntity = IBsiCommunicationReactionList.class, toColumn = { "COMMUNICATION_NR", "ATTRIBUTE_UID" }, property = "joinCommunicationReactionLists")
})
@MetaFinders(@MetaFinder(name = "find", propertyNames = { "communicationKey", "reactionAttributeUid" }))
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiCommunicationReaction extends IPersistenceEntity<CommunicationReactionKey> {
  // Example: two reactions to communication 40 under the same attribute would share the key (40,
  // attribute), so each attribute holds only one reaction per communication.
  @Id
  @Columns(columns = {
    @Column(name = "COMMUNICATION_NR", nullable = false),
    @Column(name = "REACTION_ATTRIBUTE_UID", nullable = false)
  })
  CommunicationReactionKey getCompositeKey();

  void setCompositeKey(CommunicationReactionKey compositeKey);

  void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // Read-only because the composite key already writes these columns; the attribute getter below
  // is mapped the same way.
  @Column(name = "COMMUNICATION_NR", nullable = false, insertable = false, updatable = false)
  CommunicationKey getCommunicationKey();

  @Type(type = "Uid_108225")
  @Column(name = "REACTION_ATTRIBUTE_UID", nullable = false, insertable = false, updatable = false)
  Uid getReactionAttributeUid();

  // USER_NR is the only non-key column that must be set before insert.
  @Column(name = "USER_NR", nullable = false)
  UserKey getUserKey();

  void setUserKey(UserKey userKey);

  // The column allows at most 250 characters; longer text calls for the LOB column.
  @Column(name = "TEXT", length = 250)
  String getText();

  void setText(String text);

  @Column(name = "EVT_CREATE")
  @Temporal(TemporalType.TIMESTAMP)
  Date getEvtCreate();

  void setEvtCreate(Date evtCreate);

  // None of the value columns is marked non-null, so any of them may stay empty, and the mapping
  // does not require exactly one to be filled.
  @Column(name = "VALUE_DATE")
  @Temporal(TemporalType.TIMESTAMP)
  Date getValueDate();

  void setValueDate(Date valueDate);

  @Column(name = "VALUE_DECIMAL")
  BigDecimal getValueDecimal();

  void setValueDecimal(BigDecimal valueDecimal);

  // A precision of 19 digits holds every Long, since 9223372036854775807 has 19 digits; a boxed
  // Long lets the column stay null.
  @Column(name = "VALUE_LONG", precision = 19, scale = 0)
  Long getValueLong();

  void setValueLong(Long valueLong);

  // Long text goes into a lazily fetched plain-text LOB, so it need not load along with the other
  // reaction columns.
  @Column(name = "VALUE_LOB", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.PLAIN_TEXT)
  String getValueLob();

  void setValueLob(String valueLob);
}
