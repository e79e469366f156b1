/*
 * Describes the stage-2 city row as a persistence entity on table BSI_S2_CITY, in which each row
 * is identified by its load number plus its row number within that load. The getters declare the
 * columns, and the interfaces annotations tie the external number and the import key to a source
 * mapping and to the "BsiImportCity" target columns.
 */
package com.drasavo.crm.server.core.interfaces.fileimport;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.interfaces.IStage2Bean;
import com.drasavo.crm.server.core.interfaces.annotation.InterfacesSourceMapping;
import com.drasavo.crm.server.core.interfaces.annotation.InterfacesTarget;
import com.drasavo.crm.server.core.interfaces.annotation.InterfacesTargetTable;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.csvimport.ImportDataKey;
import com.drasavo.crm.shared.core.interfaces.InterfacesLoadKey;
import com.drasavo.crm.shared.core.interfaces.InterfacesLoadRowKey;
import com.drasavo.crm.shared.core.interfaces.InterfacesRowKey;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.hibernate.annotations.Columns;

/**
 * The index covers LOAD_NR and IMPORT_CITY_NR, so reads of one load's rows by import key can use
 * the index instead of scanning the whole table.
 */
@DatabaseIndexes(
    indexes={
    @DatabaseIndex(name = "BSI_S2_CITYX1", columnNames={"LOAD_NR", "IMPORT_CITY_NR"})
    }
)
@InterfacesTargetTable(
    name = "BsiImportCity"
)
@Table(name = "BSI_S2_CITY")
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
public interface IBsiS2City extends IPersistenceEntity<InterfacesLoadRowKey>, IStage2Bean {

  // The key is the pair (LOAD_NR, LOAD_ROW_NR); both columns are non-null, so every row must
  // belong to a load and carry a row number.
  @Id
  @Columns(columns = {@Column(name = "LOAD_NR", nullable = false), @Column(name = "LOAD_ROW_NR", nullable = false)})
  InterfacesLoadRowKey getCompositeKey();

  // The row number repeats a key column and is marked neither insertable nor updatable, so its
  // value is written only through the composite key; setting it here alone does not persist.
  @Column(name = "LOAD_ROW_NR", nullable = false, insertable = false, updatable = false)
  InterfacesRowKey getInterfacesRowKey();

  // The load number is likewise a read-only view of a key column, which lets queries filter by
  // load without going through the composite key.
  @Column(name = "LOAD_NR", nullable = false, insertable = false, updatable = false)
  InterfacesLoadKey getInterfacesLoadKey();

  @Column(name = "EXT_NO", length = 60, precision = 19, scale = 0, nullable = true)
  String getExtNo();

  // The external number is declared as the primary-key source for this object type, matched
  // through the "extNo" column; a lookup that finds nothing falls back to the given default value.
  @InterfacesSourceMapping(
      systemId = 114977L,
      objectTypeId = 106367L,
      extNoColumnNames = {"extNo"},
      isPrimaryKey = true,
      defaultLookupValue = -2L
  )
  @Column(name = "IMPORT_CITY_NR", length = 250, precision = 19, scale = 0, nullable = false)
  @InterfacesTarget(
      column = "key",
      isMandatory = false
  )
  ImportDataKey getImportCityNr();

  @InterfacesTarget(
      column = "zipCode",
      isMandatory = false
  )
  @Column(name = "ZIP_CODE", length = 60, precision = 19, scale = 0, nullable = true)
  String getZipCode();

  @InterfacesTarget(
      column = "city",
      isMandatory = false
  )
  @Column(name = "CITY", length = 60, precision = 19, scale = 0, nullable = true)
  String getCity();

  @InterfacesTarget(
      column = "state",
      isMandatory = false
  )
  @Column(name = "STATE", length = 60, precision = 19, scale = 0, nullable = true)
  String getState();
}
