/*
 * Maps the link table that records which import metadata entries a person is tied to, one row per
 * pair of person number and import meta number. The pair is the composite key, and each half is
 * also exposed as its own read-only property. Each half has a many-to-one join, one to the person
 * and one to the import meta entity, and a finder works by the two keys.
 */
package com.drasavo.crm.server.core.person;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.csvimport.IBsiImportMeta;
import com.drasavo.crm.shared.core.csvimport.ImportMetaKey;
import com.drasavo.crm.shared.core.person.PersonImportKey;
import com.drasavo.crm.shared.core.person.PersonKey;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.Columns;

/**
 * Separate indexes on PERSON_NR and IMPORT_META_NR cover lookups that start from either side of
 * the link.
 */
@Table(name = "BSI_PERSON_IMPORT")
@DatabaseIndexes(indexes = {
                            @DatabaseIndex(
                                name = "BSI_PERSON_IMPORTX1",
                                columnNames = {"PERSON_NR"}), @DatabaseIndex(
                                name = "BSI_PERSON_IMPORTX2",
                                columnNames = {"IMPORT_META_NR"})})
@MetaJoins(
    manyToOne = {
      @MetaManyToOne(
          property = "joinPerson",
          fromColumn = "PERSON_NR",
          toEntity = IBsiPerson.class,
          toColumn = "PERSON_NR"),
      @MetaManyToOne(
          property = "joinImportMeta",
          fromColumn = "IMPORT_META_NR",
          toEntity = IBsiImportMeta.class,
          toColumn = "IMPORT_META_NR")
    },
    oneToMany = {
    })
@MetaFinders(@MetaFinder(
    name = "find",
    propertyNames = {
      "personKey",
      "importMetaKey"
    }))
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(
    superClass = org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey.class,
    jpaWrapperClass = com.drasavo.crm.server.core.persistence.JPA.class,
    bindsClass = com.drasavo.crm.server.core.persistence.CoreBinds.class)
public interface IBsiPersonImport extends org.eclipse.scout.rt.persistence.IPersistenceEntity<PersonImportKey> {

  // Both key columns are non-null and are writable only here. Since the pair is the key, the same
  // person and import meta can be linked at most once.
  @Id
  @Columns(columns = {
                      @Column(
                          name = "PERSON_NR",
                          insertable = true,
                          updatable = true,
                          nullable = false),
                      @Column(
                          name = "IMPORT_META_NR",
                          insertable = true,
                          updatable = true,
                          nullable = false)})
  PersonImportKey getCompositeKey();

  void setCompositeKey(PersonImportKey key);

  // VERSION_ID is a non-null, writable column of type long, and it carries no @Version annotation
  // in this mapping.
  void setVersionId(long versionId);

  @Column(
      name = "VERSION_ID",
      insertable = true,
      updatable = true,
      nullable = false)
  long getVersionId();

  // Read-only mirror of the PERSON_NR half of the key, so to change the person you set a new
  // composite key instead.
  @Column(
      name = "PERSON_NR",
      insertable = false,
      updatable = false,
      nullable = false)
  PersonKey getPersonKey();

  // Likewise read-only, mirroring IMPORT_META_NR from the key, which the joinImportMeta join also
  // uses as its source column.
  @Column(
      name = "IMPORT_META_NR",
      insertable = false,
      updatable = false,
      nullable = false)
  ImportMetaKey getImportMetaKey();
}
