/*
 * Declares the BSI_S1_CITY table, read through getters only: one row per load number and row
 * number, holding external number, zip code, city and state as text of up to 60 characters. It
 * targets BsiImportCity like the S2 and bad-row tables and shares their LOAD_NR and LOAD_ROW_NR
 * key columns. IStage1Bean is extended alongside the persistence interface.
 */
package com.drasavo.crm.server.core.interfaces.fileimport;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.interfaces.IStage1Bean;
import com.drasavo.crm.server.core.interfaces.annotation.InterfacesTargetTable;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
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
 * Index BSI_S1_CITYX1 covers LOAD_NR then EXT_NO, whereas the S2 index has IMPORT_CITY_NR in
 * second place.
 */
@Table(name = "BSI_S1_CITY")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_S1_CITYX1", columnNames = {
        "LOAD_NR",
        "EXT_NO"
    })})
@InterfacesTargetTable(name = "BsiImportCity")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiS1City extends IPersistenceEntity<InterfacesLoadRowKey>, IStage1Bean {

  @Override
  @Id
  @Columns(
      columns = {
          @Column(name = "LOAD_NR", nullable = false),
          @Column(name = "LOAD_ROW_NR", nullable = false)
      }
  )
  InterfacesLoadRowKey getCompositeKey();

  // Both columns belong to the composite key, so these mappings are read-only, which keeps each
  // column from being written twice.
  @Override
  @Column(name = "LOAD_ROW_NR", nullable = false, insertable = false, updatable = false)
  InterfacesRowKey getInterfacesRowKey();

  @Override
  @Column(name = "LOAD_NR", nullable = false, insertable = false, updatable = false)
  InterfacesLoadKey getInterfacesLoadKey();

  // Only text columns are declared, so the precision and scale given here have no effect on their
  // string values.
  @Column(name = "EXT_NO", length = 60, precision = 19, scale = 0, nullable = true)
  String getExtNo();

  @Column(name = "ZIP_CODE", length = 60, precision = 19, scale = 0, nullable = true)
  String getZipCode();

  @Column(name = "CITY", length = 60, precision = 19, scale = 0, nullable = true)
  String getCity();

  @Column(name = "STATE", length = 60, precision = 19, scale = 0, nullable = true)
  String getState();
}
