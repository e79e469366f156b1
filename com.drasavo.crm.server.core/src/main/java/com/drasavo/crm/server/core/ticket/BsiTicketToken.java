/*
 * Maps rows of BSI_TICKET_TOKEN as JPA entities, the root of a single-table hierarchy whose DTYPE
 * discriminator is 0 for this class. Every property lives in the inherited property map, read and
 * written through getPropertyImpl and setPropertyImpl under its own name. The primary key is a
 * TicketTokenKey spanning ITEM_NR and TOKEN_CLEAN, and itemKey and tokenClean are read back from
 * that key, so both columns are written only through it. getBsiItem and the static find method
 * both reach the database through JPA.
 */
package com.drasavo.crm.server.core.ticket;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.ticket.TicketKey;
import com.drasavo.crm.shared.core.ticket.TicketTokenKey;

import java.util.Collections;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.ForeignKey;

@Table(name = "BSI_TICKET_TOKEN")
@DatabaseIndexes(indexes = {@DatabaseIndex(name = "BSI_TICKET_TOKENX1", columnNames = "TOKEN_CLEAN"), @DatabaseIndex(name = "BSI_TICKET_TOKENX2", columnNames = "TOKEN_PHONETIC"),
@DatabaseIndex(name = "BSI_TICKET_TOKENX3", columnNames = "ITEM_NR")})
@MetaFinders({
    // The declared finder covers the same two properties that the static find method accepts as
    // filters.
    @MetaFinder(name = "find", propertyNames = {"itemKey", "tokenClean"})})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiTicketToken extends AbstractPersistenceEntityWithCompositeKey<TicketTokenKey> implements IBsiTicketToken {

  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Columns(columns = {@Column(name = "ITEM_NR", nullable = false), @Column(name = "TOKEN_CLEAN", nullable = false, length = 250)})
  public TicketTokenKey getCompositeKey() {
    // Returns null until a key is set, which makes itemKey, tokenClean and getBsiItem return null
    // as well.
    return (TicketTokenKey) getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(TicketTokenKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  @Override
  @Column(name = "ITEM_NR", nullable = false, insertable = false, updatable = false)
  public TicketKey getItemKey() {
    // Marked non-insertable and non-updatable because ITEM_NR is already mapped by the composite
    // key, and JPA accepts only one writable mapping per column; TOKEN_CLEAN below follows the
    // same rule.
    return getCompositeKey() != null ? getCompositeKey().getItemKey() : null;
  }

  private void setItemKey(TicketKey string) {
  }

  @Override
  @Column(name = "TOKEN_CLEAN", nullable = false, length = 250, insertable = false, updatable = false)
  public String getTokenClean() {
    return getCompositeKey() != null ? getCompositeKey().getTokenClean() : null;
  }

  private void setTokenClean(String string) {
  }

  @Override
  @Column(name = "TOKEN_PHONETIC", length = 60)
  public String getTokenPhonetic() {
    return (String) getPropertyImpl("tokenPhonetic");
  }

  @Override
  public void setTokenPhonetic(String string) {
    setPropertyImpl("tokenPhonetic", string);
  }

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    Long value = (Long) getPropertyImpl("versionId");
    // An unset version reads as 0 instead of failing when a null Long is unboxed.
    return value != null ? value.longValue() : 0L;
  }

  @Override
  public void setVersionId(long val) {
    setPropertyImpl("versionId", Long.valueOf(val));
  }

  @Override
  @Transient
  public BsiTicket getBsiItem() {
    if (getItemKey() != null) {
      // Loads the ticket on each call instead of holding a reference to it; @Transient keeps this
      // getter out of the column mapping.
      return JPA.get(BsiTicket.class, getItemKey());
    }
    return null;
  }

  // Read-only association joining ITEM_NR to the ticket's TICKET_NR, read-only because the column
  // belongs to the key; the getter returns null, so Java code gets the ticket through getBsiItem
  // instead.
  @ForeignKey(name = "none")
  @ManyToOne
  @JoinColumn(name = "ITEM_NR", referencedColumnName = "TICKET_NR",
      insertable = false,
      updatable = false)
  @SuppressWarnings("unused")
  private BsiTicket getJoinItem() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinItem(BsiTicket joinItem) {
  }

  // Adds one equality condition per non-null filter and returns an empty list without querying
  // when both are null. For example find(key, null) selects all tokens of that ticket, and
  // find(null, "abc") selects that cleaned token across all tickets.
  public static List<BsiTicketToken> find(TicketKey itemKeyFilter, String tokenCleanFilter) {
    CoreBinds binds = new CoreBinds();
    IContribution contrib = QL.select(QL.col("*")).from("BsiTicketToken").toContribution();
    if (itemKeyFilter != null) {
      contrib.where(QL.eq("itemKey", binds.setTicketKey(itemKeyFilter)));
    }
    if (tokenCleanFilter != null) {
      contrib.where(QL.eq("tokenClean", binds.setString(tokenCleanFilter)));
    }
    // without any filter no tokens are returned
    if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }
    // The binds filled while adding the conditions must be applied to the created query before
    // list runs it.
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiTicketToken.class, contrib.toString())).list();
  }

}
