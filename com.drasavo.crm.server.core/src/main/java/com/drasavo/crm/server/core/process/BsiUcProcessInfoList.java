/*
 * Maps one row of the BSI_UC_PROCESS_INFO_LIST table as an entity whose identity is a three-column
 * composite key of process, attribute and attribute value. The process, attribute, value and
 * item-key getters expose parts of that key as read-only columns, so the key object is the only
 * writer of those columns. All state lives in the property map behind getPropertyImpl and
 * setPropertyImpl. getBsiItem loads the parent info row by the item key, and the static find
 * queries rows filtered by whichever arguments are non-null.
 */
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeValueKey;
import com.drasavo.crm.shared.core.process.UcProcessInfoKey;
import com.drasavo.crm.shared.core.process.UcProcessInfoListKey;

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
import javax.persistence.JoinColumns;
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
 * Single-table inheritance on an integer DTYPE column, with rows of this class carrying
 * discriminator 0; the declared finder lists the same four properties that the static find
 * accepts.
 */
@Table(name = "BSI_UC_PROCESS_INFO_LIST")
@MetaFinders({
@MetaFinder(name = "find", propertyNames= {
	"itemKey",
	"processUid",
	"attributeUid",
	"attributeValueKey"
})
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiUcProcessInfoList extends AbstractPersistenceEntityWithCompositeKey<UcProcessInfoListKey> implements IBsiUcProcessInfoList {
  private static final long serialVersionUID = 1L;

  public BsiUcProcessInfoList() {
  }

  // The key is stored in the property map under compositeKey; the getters below map its three
  // columns again with insertable and updatable false, so only this key writes them.
  @Override
  @Id
  @Columns(columns = { @Column(name="PROCESS_UID", nullable = false), @Column(name="ATTRIBUTE_UID", nullable = false), @Column(name="ATTRIBUTE_VALUE_NR", nullable = false) })
  public UcProcessInfoListKey getCompositeKey() {
    return getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(UcProcessInfoListKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  @Override
  @Type(type="Uid_108196")
  @Column(name="ATTRIBUTE_UID", nullable = false, insertable = false, updatable = false)
  public Uid getAttributeUid() {
    // Returns null instead of failing when no key has been set yet.
    return getCompositeKey() != null ? getCompositeKey().getAttributeUid() : null;
  }

  // Setting has no effect; the attribute changes only when the composite key is replaced.
  private void setAttributeUid(Uid attributeUid) {
    /* do nothing, read-only */
  }

  @Override
  @Column(name="ATTRIBUTE_VALUE_NR", nullable = false, insertable = false, updatable = false)
  public AttributeValueKey getAttributeValueKey() {
    return getCompositeKey() != null ? getCompositeKey().getAttributeValueKey() : null;
  }

  private void setAttributeValueKey(AttributeValueKey attributeValueKey) {
    /* do nothing, read-only */
  }

  // Maps the first two key columns together as the key of the parent info row.
  @Override
  @Columns(columns = { @Column(name="PROCESS_UID", nullable = false, insertable = false, updatable = false), @Column(name="ATTRIBUTE_UID", nullable = false, insertable = false, updatable = false) })
  public UcProcessInfoKey getItemKey() {
    return getCompositeKey() != null ? getCompositeKey().getItemKey() : null;
  }

  private void setItemKey(UcProcessInfoKey itemKey) {
    /* do nothing, read-only */
  }

  @Override
  @Type(type="Uid_45831")
  @Column(name="PROCESS_UID", nullable = false, insertable = false, updatable = false)
  public Uid getProcessUid() {
    // Reads through the item key, so the result is null if either the composite key or its item
    // key is missing.
    return getItemKey() != null ? getItemKey().getProcessUid() : null;
  }

  private void setProcessUid(Uid processUid) {
    /* do nothing, read-only */
  }

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    // The property map holds a boxed Long, so a version that was never set is reported as 0.
    Long value = getPropertyImpl("versionId");
    return value != null ? value.longValue() : 0;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  @Override
  @Transient
  public BsiUcProcessInfo getBsiItem() {
    // Without an item key there is nothing to look up, so no load is attempted.
    if (getItemKey() == null) {
      return null;
    }

    return JPA.get(BsiUcProcessInfo.class, getItemKey());
  }

  // Declares a read-only many-to-one link to the parent info row over PROCESS_UID and
  // ATTRIBUTE_UID; the getter returns null, so Java code reaches the parent through getBsiItem.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumns({
  @JoinColumn(name="PROCESS_UID", referencedColumnName="PROCESS_UID", insertable = false, updatable = false),
  @JoinColumn(name="ATTRIBUTE_UID", referencedColumnName="ATTRIBUTE_UID", insertable = false, updatable = false)
  })
  private BsiUcProcessInfo getJoinItem() {
    return null;
  }

  private void setJoinItem(BsiUcProcessInfo v) {
    /* do nothing */
  }

  // Each non-null argument adds one equality condition on its property, with the value bound
  // through CoreBinds; for example, find(null, p, null, null) selects the rows whose processUid
  // equals p.
  public static List<BsiUcProcessInfoList> find(UcProcessInfoKey itemKeyFilter, Uid processUidFilter, Uid attributeUidFilter, AttributeValueKey attributeValueKeyFilter) {
    CoreBinds binds = new CoreBinds();
    IContribution contrib = QL.
      select(
        QL.col("*")
      ).
      from(
        "BsiUcProcessInfoList"
      ).
      toContribution();
    if (itemKeyFilter != null) {
      contrib.
        where(
          QL.eq(
            "itemKey",
            binds.setUcProcessInfoKey(itemKeyFilter)
          )
        );
    }
    if (processUidFilter != null) {
      contrib.
        where(
          QL.eq(
            "processUid",
            binds.setUid(processUidFilter)
          )
        );
    }
    if (attributeUidFilter != null) {
      contrib.
        where(
          QL.eq(
            "attributeUid",
            binds.setUid(attributeUidFilter)
          )
        );
    }
    if (attributeValueKeyFilter != null) {
      contrib.
        where(
          QL.eq(
            "attributeValueKey",
            binds.setAttributeValueKey(attributeValueKeyFilter)
          )
        );
    }
    // When every argument is null there are no conditions, and an empty list is returned instead
    // of the whole table.
    if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiUcProcessInfoList.class, contrib.toString())).list();
  }
}
