/*
 * Entity for BSI_CASE_LIST rows, each linking a case item to an attribute UID and an attribute
 * value. All three parts live in the CaseListKey composite key. Their separate getters read from
 * that key and are mapped read-only, so changing any part means replacing the whole key. Property
 * values are stored and read through getPropertyImpl and setPropertyImpl under the names in
 * BsiCaseList_. The static find method queries this table by any combination of the three parts.
 */
package com.drasavo.crm.server.core.process.pcase;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeValueKey;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.process.pcase.CaseListKey;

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

/**
 * bsi attribute values
 */
@Table(name = "BSI_CASE_LIST")
@DatabaseIndexes(indexes = {
  @DatabaseIndex(name = "BSI_CASE_LISTX1", columnNames = { "ATTRIBUTE_UID" }), 
  @DatabaseIndex(name = "BSI_CASE_LISTX2", columnNames = { "ATTRIBUTE_VALUE_NR" })
})
@MetaFinders({
  // The property names are listed in the same order as the three parameters of find below.
  @MetaFinder(name = "find", propertyNames = { "itemKey", "attributeUid", "attributeValueKey" })
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name="DTYPE", discriminatorType=DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiCaseList extends AbstractPersistenceEntityWithCompositeKey<CaseListKey> implements IBsiCaseList {

  private static final long serialVersionUID = 1L;

  
  @Override
  @Id
  @Columns(columns = { 
    @Column(name = "ITEM_NR", nullable = false), 
    @Column(name = "ATTRIBUTE_UID", nullable = false), 
    @Column(name = "ATTRIBUTE_VALUE_NR", nullable = false)
  })
  public CaseListKey getCompositeKey() {
    // The value is kept under the compositeKey property name, so the setter and getter must use
    // the same name.
    return (CaseListKey)getPropertyImpl(BsiCaseList_.compositeKey);
  }

  @Override
  public void setCompositeKey(final CaseListKey key) {
    setPropertyImpl(BsiCaseList_.compositeKey, key);
  }
  
  
  // ATTRIBUTE_UID is also mapped by the composite key, so this mapping is neither insertable nor
  // updatable, and it yields null until a key is set.
  @Override
  @Type(type = "Uid_108196")
  @Column(name = "ATTRIBUTE_UID", nullable = false, insertable = false, updatable = false)
  public Uid getAttributeUid() {
    return getCompositeKey() != null ? getCompositeKey().getAttributeUid() : null;
  }
  private void setAttributeUid(Uid attributeUid) {
    /* derived from the composite key */
  }
  
  
  @Override
  @Column(name = "ATTRIBUTE_VALUE_NR", nullable = false, insertable = false, updatable = false)
  public AttributeValueKey getAttributeValueKey() {
    return getCompositeKey() != null ? getCompositeKey().getAttributeValueKey() : null;
  }
  private void setAttributeValueKey(AttributeValueKey attributeValueKey) {
    /* derived from the composite key */
  }
  
  
  @Override
  @Column(name = "ITEM_NR", nullable = false, insertable = false, updatable = false)
  public CaseKey getItemKey() {
    return getCompositeKey() != null ? getCompositeKey().getItemKey() : null;
  }
  private void setItemKey(CaseKey itemKey) {
    /* derived from the composite key */
  }
  
  
  
  @Column(name = "VERSION_ID", nullable = false)
  @Override
  public long getVersionId() {
    // If no version has been set, the property is null, and unboxing it directly would throw; 0 is
    // returned instead.
    Long value = (Long) getPropertyImpl(BsiCaseList_.versionId);
    return value != null ? value.longValue() : 0;
  }

  @Override
  public void setVersionId(long versionId) {
    // The long is autoboxed to Long, which matches the cast in getVersionId.
    setPropertyImpl(BsiCaseList_.versionId, versionId);
  }

  // The case is not stored here; it is looked up through JPA on each call, using the item key.
  @Transient
  @Override
  public BsiCase getBsiItem() {
    // With no composite key there is no item key to look up, so null is returned without a query.
    if (getItemKey() == null) {
      return null;
    }
    return JPA.get(BsiCase.class, getItemKey());
  }
  
  // Join ITEM_NR to the case's CASE_NR for use in queries only; the getter always returns null and
  // the setter discards its argument, so no case object is held here.
  @ManyToOne
  @ForeignKey(name="none")
  @JoinColumn(name = "ITEM_NR", referencedColumnName = "CASE_NR", insertable = false, updatable = false)
  private BsiCase getJoinItem() {
    return null;
  }
  @SuppressWarnings("unused")
  private void setJoinItem(BsiCase joinItem) {
  }

  // Each non-null filter adds one equality condition on its column, with the value bound through
  // CoreBinds. For example, passing only an attribute UID yields one where part on attributeUid.
  public static List<BsiCaseList> find(CaseKey itemFilter, Uid attributeUidFilter, AttributeValueKey attributeValueKeyFilter) {
    CoreBinds b = new CoreBinds();
    IContribution contrib = QL.select(QL.col("*"))
        .from(BsiCaseList_.TABLE)
        .toContribution();

    if (itemFilter != null) {
      contrib.where(QL.eq(BsiCaseList_.itemKey, b.setCaseKey(itemFilter)));
    }
    if (attributeUidFilter != null) {
      contrib.where(QL.eq(BsiCaseList_.attributeUid, b.setUid(attributeUidFilter)));
    }
    if (attributeValueKeyFilter != null) {
      contrib.where(QL.eq(BsiCaseList_.attributeValueKey, b.setAttributeValueKey(attributeValueKeyFilter)));
    }

    // With all three filters null, an empty list is returned rather than a query over every row of
    // the table.
    if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }
    // The collected bind values are applied to the SQL query before it runs, so the query text
    // carries no literal filter values.
    return b.applyQueryParameters(JPA.createSQL92Query(BsiCaseList.class, contrib.toString())).list();
  }
}
