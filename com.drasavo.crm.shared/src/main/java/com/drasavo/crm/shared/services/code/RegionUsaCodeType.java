/*
 * Declares USA regions as a string-keyed code type with the type ID USA. Each of the six codes
 * builds its ID by putting REGION_PREFIX in front of a region name and returns that same string as
 * its display text, so none of these texts goes through Texts. Order values 10 to 60 fix the
 * listed sequence.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCodeType;

public class RegionUsaCodeType extends AbstractCodeType<String> {
	
	private static IScoutLogger logger = ScoutLogManager.getLogger(RegionUsaCodeType.class);

  private static final long serialVersionUID = 1L;
  public static final String ID = "USA";

  @Override
  public String getId() {
    return ID;
  }
  
  /**
   * Every code's ID and shown text start with this prefix, so changing it re-keys and renames all
   * six codes at once; NordCode's ID, for example, is the string USA - Nord.
   */
  public static final String REGION_PREFIX = "USA - "; 
  @Order(10.0)
  public class NordCode extends AbstractCode<String> {
    private static final long serialVersionUID = 1L;
    /**
     * Both operands are constant strings, so the concatenation is a compile-time constant that
     * Java copies into any class referring to NordCode.ID.
     */
    public static final String ID = REGION_PREFIX+"Nord";
    public String getConfiguredText() {
      return ID;
    }

    @Override
    public String getId() {
      return ID;
    }
  }

  @Order(20.0)
  public class EstCode extends AbstractCode<String> {
    private static final long serialVersionUID = 1L;
    public static final String ID = REGION_PREFIX+"Ost";

    public String getConfiguredText() {
      return ID;
    }

    @Override
    public String getId() {
      return ID;
    }
  }

  @Order(30.0)
  public class EstNewYorkCode extends AbstractCode<String> {
    private static final long serialVersionUID = 1L;
    /**
     * IDs may contain spaces, parentheses and non-ASCII letters: this one yields USA - Ost(nur New
     * York), and SudCode's yields USA - Süd.
     */
    public static final String ID = REGION_PREFIX+"Ost(nur New York)";

    public String getConfiguredText() {
      return ID;
    }

    @Override
    public String getId() {
      return ID;
    }
  }

  @Order(40.0)
  public class SudCode extends AbstractCode<String> {
    private static final long serialVersionUID = 1L;
    public static final String ID = REGION_PREFIX+"Süd";

    public String getConfiguredText() {
      return ID;
    }

    @Override
    public String getId() {
      return ID;
    }
  }

  @Order(50.0)
  public class SudFloridaCode extends AbstractCode<String> {
    private static final long serialVersionUID = 1L;
    public static final String ID = REGION_PREFIX+"Süd(nur Florida)";

    public String getConfiguredText() {
      return ID;
    }

    @Override
    public String getId() {
      return ID;
    }
  }

  @Order(60.0)
  public class OvestCode extends AbstractCode<String> {
    private static final long serialVersionUID = 1L;
    public static final String ID = REGION_PREFIX+"West";

    public String getConfiguredText() {
      return ID;
    }

    @Override
    public String getId() {
      return ID;
    }
  }
}
