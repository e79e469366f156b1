/*
 * Defines the import target kind as a Long code type with two codes, PersonsCode and
 * CompaniesCode, each returning a constant ID and a text looked up through Texts under its class
 * name.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCodeType;

public class ImportTypeCodeType extends AbstractCodeType<Long> {

  private static IScoutLogger LOG = ScoutLogManager.getLogger(ImportTypeCodeType.class);
  private static final long serialVersionUID = 1L;
  /**
   * Type ID 342145, distinct from both code IDs.
   */
  public static final long ID = 342145L;

  public ImportTypeCodeType() {
  }

  @Override
  public Long getId() {
    return ID;
  }

  public String getConfiguredText() {
    return Texts.get("ImportType");
  }

  public String getConfiguredIconId() {
    return "gear";
  }

  @Order(10.0)
  public class PersonsCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 342155L;

    public String getConfiguredText() {
      return Texts.get("PersonsCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(20.0)
  public class CompaniesCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 342154L;

    public String getConfiguredText() {
      return Texts.get("CompaniesCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }
}
