/*
 * Supplies four fixed import filter choices as Long codes, which the framework lists in @Order
 * sequence: StreetWholeWordCode, CompanyNameCode, StreetStartOrEndCode, PersonLastnameCode. Each
 * code's text is looked up through Texts under a key equal to its class name.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCodeType;

/**
 * Code type for the filters an import can apply; each code's getId returns its ID constant.
 */
public class ImportFilterCodeType extends AbstractCodeType<Long> {

  private static IScoutLogger LOG = ScoutLogManager.getLogger(ImportFilterCodeType.class);
  private static final long serialVersionUID = 1L;
  /**
   * Type ID 403917; the code IDs do not follow display order, for example CompanyNameCode at order
   * 20 has 403919 while StreetWholeWordCode at order 10 has 403922.
   */
  public static final long ID = 403917L;

  public ImportFilterCodeType() {
  }

  @Override
  public Long getId() {
    return ID;
  }

  public String getConfiguredText() {
    return Texts.get("ImportFilter");
  }

  public String getConfiguredIconId() {
    return "gear";
  }

  @Order(10.0)
  public class StreetWholeWordCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 403922L;

    public String getConfiguredText() {
      return Texts.get("StreetWholeWordCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(20.0)
  public class CompanyNameCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 403919L;

    public String getConfiguredText() {
      return Texts.get("CompanyNameCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  /**
   * Its ID, 410072, is the only one here outside the range 403917 to 403922, so code IDs cannot be
   * assumed to lie near the type ID.
   */
  @Order(30.0)
  public class StreetStartOrEndCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 410072L;

    public String getConfiguredText() {
      return Texts.get("StreetStartOrEndCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  /**
   * Last filter at order 40, with ID 403921, one below StreetWholeWordCode's 403922.
   */
  @Order(40.0)
  public class PersonLastnameCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 403921L;

    public String getConfiguredText() {
      return Texts.get("PersonLastnameCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }
}
