/*
 * Maps one search token of a ticket: the cleaned token text and an optional phonetic form. The key
 * is made of the ticket and the cleaned token, so a ticket holds each cleaned token at most once.
 * The row joins to its ticket through ITEM_NR and can be found by ticket and cleaned token. Apart
 * from the version id, the phonetic form is the only column that can be written outside the
 * composite key. Subtypes can share the table through the DTYPE discriminator, where this type is
 * 0.
 */
package com.drasavo.crm.server.core.ticket;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.tokensearch.IBsiToken;
import com.drasavo.crm.shared.core.ticket.TicketKey;
import com.drasavo.crm.shared.core.ticket.TicketTokenKey;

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
 * The cleaned token, the phonetic form and the ticket column each have an index, so lookups can
 * start from any one of them.
 */
@Table(name = "BSI_TICKET_TOKEN")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_TICKET_TOKENX1", columnNames = {"TOKEN_CLEAN"}),
    @DatabaseIndex(name = "BSI_TICKET_TOKENX2", columnNames = {"TOKEN_PHONETIC"}),
    @DatabaseIndex(name = "BSI_TICKET_TOKENX3", columnNames = {"ITEM_NR"})
})
@MetaJoins(
    manyToOne = {
      @MetaManyToOne(
          property = "joinItem",
          fromColumn = "ITEM_NR",
          toColumn = "TICKET_NR",
          toEntity = IBsiTicket.class)
    },
    oneToMany = {})
@MetaFinders({
  // The finder uses both key properties, so a lookup returns at most one token row.
  @MetaFinder(
      name = "find",
      propertyNames = {"itemKey", "tokenClean"})
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(
    superClass = AbstractPersistenceEntityWithCompositeKey.class,
    bindsClass = CoreBinds.class,
    jpaWrapperClass = JPA.class)
public interface IBsiTicketToken
    extends IPersistenceEntity<TicketTokenKey>, IBsiToken<TicketKey, TicketTokenKey> {

  // The cleaned token holds at most 250 characters. Its read-only mapping below repeats the same
  // length, and the two must agree.
  @Id
  @Columns(
      columns = {
        @Column(name = "ITEM_NR", nullable = false),
        @Column(name = "TOKEN_CLEAN", nullable = false, length = 250)
      })
  TicketTokenKey getCompositeKey();

  void setCompositeKey(TicketTokenKey compositeKey);

  // The version id is a primitive long on a non-null column, so an unset version is stored as 0.
  void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // The ticket and cleaned token getters are read-only copies of the key columns, because each
  // column can have only one writable mapping. Changing either value means setting a new composite
  // key.
  @Column(name = "ITEM_NR", nullable = false, insertable = false, updatable = false)
  TicketKey getItemKey();

  @Override
  @Column(name = "TOKEN_CLEAN", nullable = false, length = 250, insertable = false, updatable = false)
  String getTokenClean();

  // The phonetic form is nullable and capped at 60 characters.
  @Override
  @Column(name = "TOKEN_PHONETIC", length = 60)
  String getTokenPhonetic();

  void setTokenPhonetic(String tokenPhonetic);
}
