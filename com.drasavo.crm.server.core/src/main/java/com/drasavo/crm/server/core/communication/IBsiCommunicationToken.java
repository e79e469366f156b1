/*
 * Stores one search token of a communication in BSI_COMMUNICATION_TOKEN, in a cleaned form plus an
 * optional phonetic form. The row is identified by the pair of communication number and cleaned
 * token, held in a composite key. The item key and the cleaned token also appear as separate
 * read-only properties, so both can only change by replacing the composite key. A generated finder
 * looks rows up by the same two properties.
 */
package com.drasavo.crm.server.core.communication;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.tokensearch.IBsiToken;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.communication.CommunicationTokenKey;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.Columns;

/**
 * There are separate indexes on the cleaned token, the phonetic token and the item number, which
 * support search by either token form and listing all tokens of one communication. ITEM_NR joins
 * to the communication's COMMUNICATION_NR as joinItem.
 */
@Table(name = "BSI_COMMUNICATION_TOKEN")
@DatabaseIndexes(indexes = { @DatabaseIndex(name = "BSI_COMMUNICATION_TOKENX1", columnNames = { "TOKEN_CLEAN" }), @DatabaseIndex(name = "BSI_COMMUNICATION_TOKENX2", columnNames = { "TOKEN_PHONETIC" }), @DatabaseIndex(name = "BSI_COMMUNICATION_TOKENX3", columnNames = { "ITEM_NR" }), })
@MetaJoins(manyToOne = { @MetaManyToOne(fromColumn = "ITEM_NR", toEntity = IBsiCommunication.class, toColumn = "COMMUNICATION_NR", property = "joinItem") }, oneToMany = { })
@MetaFinders(value = { @MetaFinder(name = "find", propertyNames = { "itemKey", "tokenClean" }) })
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiCommunicationToken extends IPersistenceEntity<CommunicationTokenKey>, IBsiToken<CommunicationKey, CommunicationTokenKey> {
  // The two key columns make the pair unique, so a communication holds a given cleaned token at
  // most once. TOKEN_CLEAN is limited to 250 characters.
  @Id
  @Columns(columns = { @Column(name = "ITEM_NR", nullable = false), @Column(name = "TOKEN_CLEAN", nullable = false, length = 250) })
  CommunicationTokenKey getCompositeKey();

  void setCompositeKey(CommunicationTokenKey compositeKey);

  void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // This maps the same ITEM_NR column as the key but is marked neither insertable nor updatable,
  // so it only reflects the composite key. There is no setter.
  @Column(name = "ITEM_NR", nullable = false, insertable = false, updatable = false)
  CommunicationKey getItemKey();

  // This is a read-only mirror of the key's TOKEN_CLEAN part, and it overrides the token contract
  // of a super-interface.
  @Override
  @Column(name = "TOKEN_CLEAN", nullable = false, length = 250, insertable = false, updatable = false)
  String getTokenClean();

  // The phonetic form is optional, limited to 60 characters, and is the one token column that can
  // be written on its own.
  @Override
  @Column(name = "TOKEN_PHONETIC", nullable = true, length = 60)
  String getTokenPhonetic();

  void setTokenPhonetic(String tokenPhonetic);
}
