/*
 * Maps BSI_PROJECT_ACTIVITY_LIST, where each row assigns one attribute value to one project
 * activity. The composite key holds the activity, the attribute uid and the value key, and the
 * three single-column getters read those parts back from the key rather than from stored
 * properties. The static find method builds a query from whichever filters are non-null.
 * getBsiItem loads the owning activity on demand.
 */
package com.drasavo.crm.server.core.employee.activity;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeValueKey;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivityKey;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivityListKey;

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
 * Both attribute columns are indexed. The meta finder named find covers the same three properties
 * that the static find method filters on.
 */
@Table(name = "BSI_PROJECT_ACTIVITY_LIST")
@DatabaseIndexes(
    indexes = {
        @DatabaseIndex(name = "BSI_PROJECT_ACTIVITY_LISTX1", columnNames = { "ATTRIBUTE_UID" }),
        @DatabaseIndex(name = "BSI_PROJECT_ACTIVITY_LISTX2", columnNames = { "ATTRIBUTE_VALUE_NR" })
    })
@MetaFinders(
    value = @MetaFinder(name = "find", propertyNames = { "itemKey", "attributeUid", "attributeValueKey" }))
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiProjectActivityList extends AbstractPersistenceEntityWithCompositeKey<ProjectActivityListKey> implements IBsiProjectActivityList {
  private static final long serialVersionUID = 1L;

  // All three columns together form the identity, so a given attribute value can be assigned to
  // one activity only once.
  @Override
  @Id
  @Columns(
      columns = {
          @Column(name = "ITEM_NR", nullable = false),
          @Column(name = "ATTRIBUTE_UID", nullable = false),
          @Column(name = "ATTRIBUTE_VALUE_NR", nullable = false)
      })
  public ProjectActivityListKey getCompositeKey() {
    return (ProjectActivityListKey) getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(ProjectActivityListKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  // Derived from the composite key and mapped read-only onto that key's column, returning null
  // when no key is set. The named Uid type converts the column value.
  @Override
  @Type(type = "Uid_109176")
  @Column(name = "ATTRIBUTE_UID", nullable = false, insertable = false, updatable = false)
  public Uid getAttributeUid() {
    return getCompositeKey() != null ? getCompositeKey().getAttributeUid() : null;
  }

  // Left empty because this value can only change by replacing the composite key.
  private void setAttributeUid(Uid attributeUid) {
    // Nothing to do
  }

  @Override
  @Column(name = "ATTRIBUTE_VALUE_NR", nullable = false, insertable = false, updatable = false)
  public AttributeValueKey getAttributeValueKey() {
    return getCompositeKey() != null ? getCompositeKey().getAttributeValueKey() : null;
  }

  private void setAttributeValueKey(AttributeValueKey attributeValueKey) {
    // Nothing to do
  }

  @Override
  @Column(name = "ITEM_NR", nullable = false, insertable = false, updatable = false)
  public ProjectActivityKey getItemKey() {
    return getCompositeKey() != null ? getCompositeKey().getItemKey() : null;
  }

  private void setItemKey(ProjectActivityKey itemKey) {
    // Nothing to do
  }

  // Null in the property store reads as 0.
  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    Long v = (Long) getPropertyImpl("versionId");
    return v != null ? v.longValue() : 0L;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  // Loads the owning activity through JPA.get on each call, returning null when there is no item
  // key.
  @Override
  @Transient
  public BsiProjectActivity getBsiItem() {
    if (getItemKey() == null) {
      return null;
    }
    return JPA.get(BsiProjectActivity.class, getItemKey());
  }

  // Join over ITEM_NR for the mapping layer, with no database foreign key. The accessor returns
  // null.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "ITEM_NR", referencedColumnName = "PROJECT_ACTIVITY_NR", insertable = false, updatable = false)
  private BsiProjectActivity getJoinItem() {
    return null;
  }

  private void setJoinItem(BsiProjectActivity arg) {
    // Nothing to do
  }

  /**
   * Find with filters; returns an empty list if no filter is set.
   */
  public static List<BsiProjectActivityList> find(ProjectActivityKey itemKeyFilter, Uid attributeUidFilter, AttributeValueKey attributeValueKeyFilter) {
    CoreBinds _binds = new CoreBinds();
    // The entity's simple class name serves as the query source, and the property names below
    // refer to its mapped properties.
    IContribution contrib =
        QL.select(QL.col("*"))
            .from(BsiProjectActivityList.class.getSimpleName())
            .toContribution();
    // Each non-null filter adds one equality condition whose value is placed in _binds. For
    // example, passing only an item key adds a single condition and returns that activity's value
    // rows.
    if (itemKeyFilter != null) {
      contrib.where(QL.eq("itemKey", _binds.setProjectActivityKey(itemKeyFilter)));
    }
    if (attributeUidFilter != null) {
      contrib.where(QL.eq("attributeUid", _binds.setUid(attributeUidFilter)));
    }
    if (attributeValueKeyFilter != null) {
      contrib.where(QL.eq("attributeValueKey", _binds.setAttributeValueKey(attributeValueKeyFilter)));
    }

    // Stops an unfiltered query, which would select every row of the table.
    if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }
    // Binds are applied to the query built from the final text, after all conditions have been
    // added.
    return _binds.applyQueryParameters(JPA.createSQL92Query(BsiProjectActivityList.class, contrib.toString())).list();
  }
}
