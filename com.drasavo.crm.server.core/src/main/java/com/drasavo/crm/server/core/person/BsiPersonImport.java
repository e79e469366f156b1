/*
 * Links a person to an import metadata record, with one row per pair of keys in BSI_PERSON_IMPORT
 * plus a version number. The composite key is the only stored source of both ids; the single-key
 * getters read from it, and their columns are mapped read-only. Separate indexes on each column
 * serve the find method, which filters by either key or by both, and the transient getters load
 * the linked person or import metadata on demand.
 */
package com.drasavo.crm.server.core.person;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.csvimport.BsiImportMeta;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.csvimport.ImportMetaKey;
import com.drasavo.crm.shared.core.person.PersonImportKey;
import com.drasavo.crm.shared.core.person.PersonKey;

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

/**
 * Komponente: Persistent, DataBean
 */
@Table(name = "BSI_PERSON_IMPORT")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_PERSON_IMPORTX1", columnNames = {
        "PERSON_NR"
    }),
    @DatabaseIndex(name = "BSI_PERSON_IMPORTX2", columnNames = {
        "IMPORT_META_NR"
    })
})
@MetaFinders(
    @MetaFinder(name = "find", propertyNames = {
        "personKey", "importMetaKey"
    }))
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiPersonImport extends AbstractPersistenceEntityWithCompositeKey<PersonImportKey> implements IBsiPersonImport {

  private static final long serialVersionUID = 1L;

  // The key pairs PERSON_NR with IMPORT_META_NR, so a given person can be linked to a given import
  // metadata record only once.
  @Id
  @Columns(columns = {
      @Column(name = "PERSON_NR", nullable = false),
      @Column(name = "IMPORT_META_NR", nullable = false)
  })
  @Override
  public PersonImportKey getCompositeKey() {
    return (PersonImportKey) getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(PersonImportKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  @Column(name = "IMPORT_META_NR", nullable = false, insertable = false, updatable = false)
  @Override
  public ImportMetaKey getImportMetaKey() {
    // Returns null while no composite key is set, for example on a new entity before
    // setCompositeKey. The private setter is a no-op, so the value changes only through
    // setCompositeKey.
    return getCompositeKey() != null ? getCompositeKey().getImportMetaKey() : null;
  }

  @SuppressWarnings("unused")
  private void setImportMetaKey(ImportMetaKey importMetaKey) {
  }

  @Column(name = "PERSON_NR", nullable = false, insertable = false, updatable = false)
  @Override
  public PersonKey getPersonKey() {
    return getCompositeKey() != null ? getCompositeKey().getPersonKey() : null;
  }

  @SuppressWarnings("unused")
  private void setPersonKey(PersonKey personKey) {
  }

  @Column(name = "VERSION_ID", nullable = false)
  @Override
  public long getVersionId() {
    Long value = (Long) getPropertyImpl("versionId");
    // An unset version reads as 0, not null.
    return value != null ? value : 0L;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  /**
   * Verknüpfte Importmetadaten
   */
  @Transient
  public BsiImportMeta getBsiImportMeta() {
    // Without an import metadata key there is nothing to load, so the method returns null instead
    // of calling JPA.get.
    if (getImportMetaKey() == null) {
      return null;
    }
    return JPA.get(BsiImportMeta.class, getImportMetaKey());
  }

  // Read-only join from IMPORT_META_NR to the import metadata table that queries can navigate as
  // joinImportMeta; it always returns null, so code loads the record with getBsiImportMeta.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "IMPORT_META_NR", referencedColumnName = "IMPORT_META_NR", insertable = false, updatable = false)
  @SuppressWarnings("unused")
  private BsiImportMeta getJoinImportMeta() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinImportMeta(BsiImportMeta joinImportMeta) {
  }

  /**
   * Verknüpfter Kontakt
   */
  @Transient
  public BsiPerson getBsiPerson() {
    if (getPersonKey() == null) {
      return null;
    }
    return JPA.get(BsiPerson.class, getPersonKey());
  }

  // The same pattern for the person: a mapping-only join on PERSON_NR whose getter always returns
  // null.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "PERSON_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
  @SuppressWarnings("unused")
  private BsiPerson getJoinPerson() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinPerson(BsiPerson joinPerson) {
  }

  // Each non-null filter adds an equality condition whose value is bound through CoreBinds; for
  // example, find(p, null) yields one condition on personKey and returns every import link of that
  // person.
  public static List<BsiPersonImport> find(PersonKey personKeyFilter, ImportMetaKey importMetaKeyFilter) {
    CoreBinds binds = new CoreBinds();
    IContribution contrib = QL.select(
        QL.col("*")).from("BsiPersonImport").toContribution();
    if (personKeyFilter != null) {
      contrib.where(QL.eq("personKey", binds.setPersonKey(personKeyFilter)));
    }
    if (importMetaKeyFilter != null) {
      contrib.where(QL.eq("importMetaKey", binds.setImportMetaKey(importMetaKeyFilter)));
    }
    // With both filters null there is no condition, so the method returns an empty list rather
    // than every row of the table.
    if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiPersonImport.class, contrib.toString())).list();
  }

}
