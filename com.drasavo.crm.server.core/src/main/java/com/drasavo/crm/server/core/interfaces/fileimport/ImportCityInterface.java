/*
 * Declares the city import as annotated fields: the string columns for stage 1, the typed import
 * key for stage 2, the source mapping, and the target columns in "BsiImportCity". These
 * annotations mirror those on the stage-2 entity, including the "BSI_" prefix that matches table
 * BSI_S2_CITY.
 */
package com.drasavo.crm.server.core.interfaces.fileimport;

import com.drasavo.crm.server.core.interfaces.annotation.InterfacesSourceMapping;
import com.drasavo.crm.server.core.interfaces.annotation.InterfacesStage1Column;
import com.drasavo.crm.server.core.interfaces.annotation.InterfacesStage2Column;
import com.drasavo.crm.server.core.interfaces.annotation.InterfacesTable;
import com.drasavo.crm.server.core.interfaces.annotation.InterfacesTarget;
import com.drasavo.crm.server.core.interfaces.annotation.InterfacesTargetTable;
import com.drasavo.crm.shared.core.csvimport.ImportDataKey;

@InterfacesTargetTable(
    name = "BsiImportCity"
)
@InterfacesTable(prefix = "BSI_", name = "CITY")
public class ImportCityInterface {

  @InterfacesStage1Column(name = "EXT_NO", length = 60)
  String extNo;
  /**
   * This is the only stage-2 column, typed ImportDataKey rather than a string. It is resolved
   * through the source mapping keyed by "extNo" and becomes the target's "key".
   */
  @InterfacesStage2Column(name = "IMPORT_CITY_NR", type = ImportDataKey.class)
  @InterfacesSourceMapping(systemId = 114977L, objectTypeId = 106367L, extNoColumnNames = {"extNo"}, isPrimaryKey = true)
  @InterfacesTarget(column = "key")
  Long importCityNr;
  /**
   * The zip code, city and state fields are plain 60-character stage-1 columns, each copied to the
   * target column of the same name.
   */
  @InterfacesStage1Column(name = "ZIP_CODE", length = 60)
  @InterfacesTarget(column = "zipCode")
  String zipCode;
  @InterfacesStage1Column(name = "CITY", length = 60)
  @InterfacesTarget(column = "city")
  String city;
  @InterfacesStage1Column(name = "STATE", length = 60)
  @InterfacesTarget(column = "state")
  String state;
}
