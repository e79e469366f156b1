/*
 * Declares the persistent shape of the BSI_BAD_CITY table as getters only, keyed like the stage
 * tables by load number and row number. Alongside the plain city, state, zip code and external
 * number columns, it has companion columns whose names end in an underscore, read through getters
 * ending in Exception. The MetaEntity annotation names the composite-key base class, the JPA
 * wrapper and CoreBinds for this type, and the type is mapped to the BsiImportCity target table.
 */
package com.drasavo.crm.server.core.interfaces.fileimport;

import com.drasavo.crm.server.core.interfaces.IStageBadBean;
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

@Table(name = "BSI_BAD_CITY")
@InterfacesTargetTable(name = "BsiImportCity")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiBadCity extends IPersistenceEntity<InterfacesLoadRowKey>, IStageBadBean {

  @Override
  @Id
  @Columns(
      columns = {
          @Column(name = "LOAD_NR", nullable = false),
          @Column(name = "LOAD_ROW_NR", nullable = false)
      }
  )
  InterfacesLoadRowKey getCompositeKey();

  /**
   * LOAD_ROW_NR and LOAD_NR are already mapped by the composite key, so these read-only mappings
   * keep each column from being written twice.
   */
  @Override
  @Column(name = "LOAD_ROW_NR", nullable = false, insertable = false, updatable = false)
  InterfacesRowKey getInterfacesRowKey();

  @Override
  @Column(name = "LOAD_NR", nullable = false, insertable = false, updatable = false)
  InterfacesLoadKey getInterfacesLoadKey();

  @Column(name = "EXT_NO", length = 60, precision = 19, scale = 0, nullable = true)
  String getExtNo();

  /**
   * Each companion column allows 250 characters, against 60 for its plain column.
   */
  @Column(name = "EXT_NO_", length = 250, precision = 19, scale = 0, nullable = true)
  String getExtNoException();

  /**
   * IMPORT_CITY_NR_ has no plain IMPORT_CITY_NR counterpart in this interface, while the S2 entity
   * does map IMPORT_CITY_NR.
   */
  @Column(name = "IMPORT_CITY_NR_", length = 250, precision = 19, scale = 0, nullable = true)
  String getImportCityNrException();

  @Column(name = "ZIP_CODE", length = 60, precision = 19, scale = 0, nullable = true)
  String getZipCode();

  @Column(name = "ZIP_CODE_", length = 250, precision = 19, scale = 0, nullable = true)
  String getZipCodeException();

  @Column(name = "CITY", length = 60, precision = 19, scale = 0, nullable = true)
  String getCity();

  @Column(name = "CITY_", length = 250, precision = 19, scale = 0, nullable = true)
  String getCityException();

  @Column(name = "STATE", length = 60, precision = 19, scale = 0, nullable = true)
  String getState();

  @Column(name = "STATE_", length = 250, precision = 19, scale = 0, nullable = true)
  String getStateException();
}
