/*
 * Declares the JPA mapping for the global import filter table. Each row has a sequence-generated
 * GlobalImportFilterKey, a required filter Uid, an optional token of up to 60 characters and a
 * required version number. @MetaEntity names the superclass, JPA wrapper and binds classes used
 * for this entity. Single-table inheritance with an integer DTYPE discriminator of 0 lets subtypes
 * share this table.
 */
package com.drasavo.crm.server.core.csvimport;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.csvimport.GlobalImportFilterKey;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * The FILTER_UID index supports queries that select filters by their Uid.
 */
@Table(name = "BSI_GLOBAL_IMPORT_FILTER")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_GLOBAL_IMPORT_FILTERX1", columnNames = {
        "FILTER_UID"
    })
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiGlobalImportFilter extends IPersistenceEntity<GlobalImportFilterKey> {

  // Keys come from the BSI_SEQ sequence through DomainKeySequenceGenerator, starting at 1000000000
  // and increasing by one, so the first generated key is 1000000000 and the next is 1000000001.
  @Id
  @Column(name = "GLOBAL_IMPORT_FILTER_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_SEQ"),
      @Parameter(name = "initial_value", value = "1000000000"),
      @Parameter(name = "increment_size", value = "1")
  })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  GlobalImportFilterKey getKey();

  /*
   * setter
   */
  void setKey(GlobalImportFilterKey key);

  // Stored in the non-null VERSION_ID column; a primitive long, so it reads as 0 when no value has
  // been set.
  void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // The @Type name picks the Hibernate type that reads and writes this column as a Uid; the column
  // is required.
  @Type(type = "Uid_403917")
  @Column(name = "FILTER_UID", nullable = false)
  Uid getFilterUid();

  /*
   * setter
   */
  void setFilterUid(Uid filterUid);

  // Optional free text limited to 60 characters by the column length.
  @Column(name = "TOKEN", length = 60)
  String getToken();

  /*
   * setter
   */
  void setToken(String token);
}
