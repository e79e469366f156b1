/*
 * JPA entity for table BSI_TICKET_LIST, whose identity is a three-part TicketListKey of item,
 * attribute Uid and attribute value, stored in ITEM_NR, ATTRIBUTE_UID and ATTRIBUTE_VALUE_NR. The
 * part getters only read from that composite key, so a row's parts are set by building a
 * TicketListKey and calling setCompositeKey. The static find method selects rows by any
 * combination of the three parts and is declared as the "find" meta finder with the same property
 * order.
 */
package com.drasavo.crm.server.core.ticket;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeValueKey;
import com.drasavo.crm.shared.core.ticket.TicketKey;
import com.drasavo.crm.shared.core.ticket.TicketListKey;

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
import org.hibernate.annotations.Type;

@Table(name = "BSI_TICKET_LIST")
@Entity(name = "BsiTicketList")
@DiscriminatorValue("0")
@DiscriminatorColumn(discriminatorType = DiscriminatorType.INTEGER, name = "DTYPE")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_TICKET_LISTX1", columnNames={"ATTRIBUTE_UID"} ,fullText=false),
    @DatabaseIndex(name = "BSI_TICKET_LISTX2", columnNames={"ATTRIBUTE_VALUE_NR"} ,fullText=false)})
@MetaFinders(
  value = {
    @MetaFinder(name = "find", propertyNames = {"itemKey", "attributeUid", "attributeValueKey"})
  }
)
public class BsiTicketList extends AbstractPersistenceEntityWithCompositeKey<TicketListKey> implements IBsiTicketList {
  private static final long serialVersionUID = 1L;

  // @Columns maps the composite key onto the three columns in the order item, attribute Uid,
  // attribute value; the part getters below map the same columns again as read-only.
  @Id
  @Columns(columns = {
      @Column(name = "ITEM_NR", nullable = false), 
      @Column(name = "ATTRIBUTE_UID", nullable = false), 
      @Column(name = "ATTRIBUTE_VALUE_NR", nullable = false), 
  })
  @Override
  public TicketListKey getCompositeKey() {
    return (TicketListKey) getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(TicketListKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  @Type(type = "Uid_108199")
  @Column(name = "ATTRIBUTE_UID", nullable = false, insertable = false, updatable = false)
  @Override
  public Uid getAttributeUid() {
    // Derived from the composite key and null when no key is set. The private setter ignores its
    // argument, so any value the provider writes is dropped and the composite key stays the single
    // source; the same holds for the other two parts.
    return getCompositeKey() != null ? getCompositeKey().getAttributeUid() : null;
  }

  private void setAttributeUid(Uid attributeUid) {
  }

  @Column(name = "ATTRIBUTE_VALUE_NR", nullable = false, insertable = false, updatable = false)
  @Override
  public AttributeValueKey getAttributeValueKey() {
    return getCompositeKey() != null ? getCompositeKey().getAttributeValueKey() : null;
  }

  private void setAttributeValueKey(AttributeValueKey attributeValueKey) {
  }

  @Column(name = "ITEM_NR", nullable = false, insertable = false, updatable = false)
  @Override
  public TicketKey getItemKey() {
    return getCompositeKey() != null ? getCompositeKey().getItemKey() : null;
  }

  private void setItemKey(TicketKey itemKey) {
  }

  @Column(name = "VERSION_ID", nullable = false)
  @Override
  public long getVersionId() {
    // A missing version slot reads as 0.
    Long value = (Long) getPropertyImpl("versionId");
    return value == null ? 0 : value.longValue();
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  @Override
  @Transient
  public BsiTicket getBsiItem() {
    if (getItemKey() == null) {
      return null;
    }

    return JPA.get(BsiTicket.class, getItemKey());
  }

  // Query-only join from ITEM_NR to the ticket's TICKET_NR, exposed as joinItem; the getter
  // returns null in Java.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "ITEM_NR", referencedColumnName = "TICKET_NR", nullable = true, insertable = false, updatable = false)
  private BsiTicket getJoinItem() {
    return null;
  }

  private void setJoinItem(BsiTicket joinItem) {
  }

  // Null filters are skipped, and each non-null one adds an equality condition on its property.
  // The value goes through CoreBinds as a bound parameter, not as query text. For example,
  // find(ticketKey, null, null) produces one condition, on itemKey.
  public static List<BsiTicketList> find(TicketKey itemKeyFilter, Uid attributeUidFilter, AttributeValueKey attributeValueKeyFilter) {
    CoreBinds binds = new CoreBinds();
    IContribution contrib = QL.select(QL.col("*")).from("BsiTicketList").toContribution();

    if (itemKeyFilter != null) {
      contrib.where(QL.eq("itemKey", binds.setTicketKey(itemKeyFilter)));
    }

    if (attributeUidFilter != null) {
      contrib.where(QL.eq("attributeUid", binds.setUid((attributeUidFilter))));
    }

    if (attributeValueKeyFilter != null) {
      contrib.where(QL.eq("attributeValueKey", binds.setAttributeValueKey((attributeValueKeyFilter))));
    }

    // With all three filters null there are no conditions, and the method returns an empty list
    // rather than selecting the whole table.
    if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }
    // The query text goes to JPA.createSQL92Query for BsiTicketList, and the binds collected above
    // are then applied, so the conditions and the bind values must come from the same CoreBinds
    // instance.
    return binds
        .applyQueryParameters(JPA.createSQL92Query(BsiTicketList.class, contrib.toString()))
        .list();
  }
}
