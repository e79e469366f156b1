/*
 * Maps one row of BSI_IMPORT_DATA_EXISTING, which ties an import data row to a legal entity key;
 * the import data key and the two legal entity columns form the composite key. The part getters
 * read from that key, and their private setters discard input, so changes go through
 * setCompositeKey. getBsiImportData resolves the linked import data row via JPA.get, and the
 * static find queries on whichever filters are given.
 */
package com.drasavo.crm.server.core.csvimport;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.csvimport.ImportDataExistingKey;
import com.drasavo.crm.shared.core.csvimport.ImportDataKey;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;

import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Inheritance;

import org.eclipse.scout.rt.persistence.annotation.MetaFinder;

@Inheritance(strategy = javax.persistence.InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = javax.persistence.DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@javax.persistence.Table(name = "BSI_IMPORT_DATA_EXISTING")
@javax.persistence.Entity
@org.eclipse.scout.rt.persistence.annotation.MetaFinders(@MetaFinder(name = "find", propertyNames = {"importDataKey", "legalEntityKey"}))
public class BsiImportDataExisting extends org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey<ImportDataExistingKey> implements IBsiImportDataExisting {

  private static final long serialVersionUID = 1L;

  // The composite identity covers three columns, two of which carry the legal entity key.
  @Override
  @javax.persistence.Id
  @org.hibernate.annotations.Columns(columns = { @javax.persistence.Column(name = "IMPORT_DATA_NR", nullable = false), @javax.persistence.Column(name = "LEGAL_ENTITY_TYPE_ID", nullable = false), @javax.persistence.Column(name = "LEGAL_ENTITY_KEY0_NR", nullable = false)})
  public ImportDataExistingKey getCompositeKey() {
    return (ImportDataExistingKey)getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(ImportDataExistingKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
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

  // The legal entity key spans LEGAL_ENTITY_TYPE_ID and LEGAL_ENTITY_KEY0_NR, mapped in that order
  // to the key's typeId and key0 properties and converted by the "DynamicDomainRootKey" type. Both
  // columns are read-only here, and the getter returns null without a composite key.
  @org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames({"typeId", "key0"})
  @org.hibernate.annotations.Columns(columns = { @javax.persistence.Column(name = "LEGAL_ENTITY_TYPE_ID", nullable = false, insertable = false, updatable = false), @javax.persistence.Column(name = "LEGAL_ENTITY_KEY0_NR", nullable = false, insertable = false, updatable = false)})
  @org.hibernate.annotations.Type(type = "DynamicDomainRootKey")
  @Override
  public ILegalEntityKey getLegalEntityKey() {
        return (getCompositeKey() != null) ? getCompositeKey().getLegalEntityKey() : null;
  }

  @SuppressWarnings("unused")
  private void setLegalEntityKey(ILegalEntityKey legalEntityKey) {
    // intentionally empty: the value is part of the composite key
  }

  // Returns 0 while no version has been stored, since the boxed property may be absent.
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

  // Looks up the import data row by its key through JPA.get, returning null without a lookup when
  // the key is missing.
  @javax.persistence.Transient
  public BsiImportData getBsiImportData() {
        if (getImportDataKey() == null) {
          return null;
        }
    return JPA.get(BsiImportData.class, getImportDataKey());
  }

  // Declares a many-to-one join on IMPORT_DATA_NR for queries only. The getter always returns
  // null, so use getBsiImportData to load the row.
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

  // Adds each non-null filter as one equality condition, with the legal entity key bound through
  // setDomainKey; for example, find(null, e) queries only on legalEntityKey = e. With both filters
  // null, it returns an empty list instead of querying the whole table.
  public static java.util.List<BsiImportDataExisting> find(ImportDataKey importDataKeyFilter, ILegalEntityKey legalEntityKeyFilter) {
    CoreBinds binds = new CoreBinds();
    org.eclipse.scout.ql.IContribution contrib = org.eclipse.scout.ql.QL.select(org.eclipse.scout.ql.QL.col("*")).from("BsiImportDataExisting").toContribution();
    if (importDataKeyFilter != null) {
      contrib.where(org.eclipse.scout.ql.QL.eq("importDataKey", binds.setImportDataKey(importDataKeyFilter)));
    }
    if (legalEntityKeyFilter != null) {
      contrib.where(org.eclipse.scout.ql.QL.eq("legalEntityKey", binds.setDomainKey(legalEntityKeyFilter)));
    }
    if (contrib.getWhereParts().isEmpty()) {
      return java.util.Collections.emptyList();
    }
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiImportDataExisting.class, contrib.toString())).list();
  }
}
