/*
 * Maps one row of BSI_IMPORT_DATA_DUPLICATE, which links an import data row to another import data
 * row for one item key descriptor. Those three values together form the composite key. The part
 * getters read from that key, and their private setters discard input, so a row's key parts change
 * only through setCompositeKey. The transient getters resolve each linked import data row through
 * JPA.get, and the static find queries on whichever filters are given.
 */
package com.drasavo.crm.server.core.csvimport;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.csvimport.ImportDataDuplicateKey;
import com.drasavo.crm.shared.core.csvimport.ImportDataKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Inheritance;

import org.eclipse.scout.rt.persistence.annotation.MetaFinder;

@Inheritance(strategy = javax.persistence.InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = javax.persistence.DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@javax.persistence.Table(name = "BSI_IMPORT_DATA_DUPLICATE")
@javax.persistence.Entity
@org.eclipse.scout.rt.persistence.annotation.MetaFinders(@MetaFinder(name = "find", propertyNames = {"importDataKey", "duplicateImportDataKey", "itemKeyDescriptor"}))
public class BsiImportDataDuplicate extends org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey<ImportDataDuplicateKey> implements IBsiImportDataDuplicate {

  private static final long serialVersionUID = 1L;

  // Composite identity spanning the three key columns, held under the property name "compositeKey"
  // and null until set.
  @Override
  @javax.persistence.Id
  @org.hibernate.annotations.Columns(columns = { @javax.persistence.Column(name = "IMPORT_DATA_NR", nullable = false), @javax.persistence.Column(name = "DUPLICATE_IMPORT_DATA_NR", nullable = false), @javax.persistence.Column(name = "ITEM_KEY_DESCRIPTOR", nullable = false)})
  public ImportDataDuplicateKey getCompositeKey() {
    return (ImportDataDuplicateKey)getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(ImportDataDuplicateKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  // Read-only view of one key part. The column is marked neither insertable nor updatable, so it
  // is written only through the composite key mapping. The getter returns null while no composite
  // key is set.
  @javax.persistence.Column(name = "DUPLICATE_IMPORT_DATA_NR", nullable = false, insertable = false, updatable = false)
  @Override
  public ImportDataKey getDuplicateImportDataKey() {
        return (getCompositeKey() != null) ? getCompositeKey().getDuplicateImportDataKey() : null;
  }

  @SuppressWarnings("unused")
  private void setDuplicateImportDataKey(ImportDataKey duplicateImportDataKey) {
    // intentionally empty: the value is part of the composite key
  }

  @javax.persistence.Column(name = "IMPORT_DATA_NR", nullable = false, insertable = false, updatable = false)
  @Override
  public ImportDataKey getImportDataKey() {
        return (getCompositeKey() != null) ? getCompositeKey().getImportDataKey() : null;
  }

  @SuppressWarnings("unused")
  private void setImportDataKey(ImportDataKey importDataKey) {
    // intentionally empty: the value is part of the composite key
  }

  // The column value is converted by the "IDomainKeyDescriptor" Hibernate type; like the other key
  // parts, it is null without a composite key.
  @javax.persistence.Column(name = "ITEM_KEY_DESCRIPTOR", nullable = false, insertable = false, updatable = false)
  @org.hibernate.annotations.Type(type = "IDomainKeyDescriptor")
  @Override
  public IDomainKeyDescriptor getItemKeyDescriptor() {
        return (getCompositeKey() != null) ? getCompositeKey().getItemKeyDescriptor() : null;
  }

  @SuppressWarnings("unused")
  private void setItemKeyDescriptor(IDomainKeyDescriptor itemKeyDescriptor) {
    // intentionally empty: the value is part of the composite key
  }

  // Returns 0 while no version has been stored, since the boxed Long property may be absent.
  @javax.persistence.Column(name = "VERSION_ID", nullable = false)
  @Override
  public long getVersionId() {
    Long value = (Long)getPropertyImpl("versionId");
    return (value != null) ? value : 0L;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  // Resolves the duplicate-side import data row by passing its key to JPA.get. It returns null
  // without a lookup when that key, or the whole composite key, is missing.
  @javax.persistence.Transient
  public BsiImportData getBsiDuplicateImportData() {
        if (getDuplicateImportDataKey() == null) {
          return null;
        }
    return JPA.get(BsiImportData.class, getDuplicateImportDataKey());
  }

  // Declares a many-to-one join from DUPLICATE_IMPORT_DATA_NR to BsiImportData's IMPORT_DATA_NR
  // that queries can use by name. The getter always returns null, so load the row through
  // getBsiDuplicateImportData instead.
  @javax.persistence.ManyToOne
  @javax.persistence.JoinColumn(name = "DUPLICATE_IMPORT_DATA_NR", referencedColumnName="IMPORT_DATA_NR", insertable = false, updatable = false)
  @org.hibernate.annotations.ForeignKey(name = "none")
  private BsiImportData getJoinDuplicateImportData() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinDuplicateImportData(BsiImportData joinDuplicateImportData) {
    // intentionally empty: join properties are read-only
  }

  // Same lookup as getBsiDuplicateImportData, but for the import data key side.
  @javax.persistence.Transient
  public BsiImportData getBsiImportData() {
        if (getImportDataKey() == null) {
          return null;
        }
    return JPA.get(BsiImportData.class, getImportDataKey());
  }

  // Join mapping on IMPORT_DATA_NR, read-only like getJoinDuplicateImportData, and its getter
  // likewise always returns null.
  @javax.persistence.ManyToOne
  @javax.persistence.JoinColumn(name = "IMPORT_DATA_NR", referencedColumnName="IMPORT_DATA_NR", insertable = false, updatable = false)
  @org.hibernate.annotations.ForeignKey(name = "none")
  private BsiImportData getJoinImportData() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinImportData(BsiImportData joinImportData) {
    // intentionally empty: join properties are read-only
  }

  // Returns rows matching every non-null filter, each filter adding one equality where part bound
  // through CoreBinds; for example, find(k, null, null) queries only on importDataKey = k. When
  // all three filters are null, it returns an empty list without running a query, instead of
  // selecting the whole table.
  public static java.util.List<BsiImportDataDuplicate> find(ImportDataKey importDataKeyFilter, ImportDataKey duplicateImportDataKeyFilter, IDomainKeyDescriptor itemKeyDescriptorFilter) {
    CoreBinds binds = new CoreBinds();
    org.eclipse.scout.ql.IContribution contrib = org.eclipse.scout.ql.QL.select(org.eclipse.scout.ql.QL.col("*")).from("BsiImportDataDuplicate").toContribution();
    if (importDataKeyFilter != null) {
      contrib.where(org.eclipse.scout.ql.QL.eq("importDataKey", binds.setImportDataKey(importDataKeyFilter)));
    }
    if (duplicateImportDataKeyFilter != null) {
      contrib.where(org.eclipse.scout.ql.QL.eq("duplicateImportDataKey", binds.setImportDataKey(duplicateImportDataKeyFilter)));
    }
    if (itemKeyDescriptorFilter != null) {
      contrib.where(org.eclipse.scout.ql.QL.eq("itemKeyDescriptor", binds.setDomainKeyDescriptor(itemKeyDescriptorFilter)));
    }
    if (contrib.getWhereParts().isEmpty()) {
      return java.util.Collections.emptyList();
    }
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiImportDataDuplicate.class, contrib.toString())).list();
  }
}
