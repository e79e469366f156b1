/*
 * Declares a fixed code type of the twelve months, one nested class per month, each returning a
 * long ID and a Texts label keyed by its class name. @Order runs from 10 to 120 in calendar order,
 * and the IDs run consecutively from 119516 to 119527, so listing order and ID order agree. The
 * type uses the "calendar" icon and extends AbstractCodeType directly with no loading override, so
 * these twelve classes are its entries.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCodeType;

public class MonthNamesCodeType extends AbstractCodeType<Long> {
  private static IScoutLogger logger = ScoutLogManager.getLogger(MonthNamesCodeType.class);
  private static final long serialVersionUID = 1L;
  /**
   * Every month ID equals this type ID plus the month number: January is 119515 + 1 = 119516 and
   * December is 119515 + 12 = 119527. Nothing here computes that relation, so it holds only while
   * the constants stay in step.
   */
  public static final long ID = 119515L;

  @Override
  public Long getId() {
    return ID;
  }

  @Override
  public String getConfiguredText() {
    return Texts.get("MonthNames");
  }

  @Override
  public String getConfiguredIconId() {
    return "calendar";
  }

  @Order(10.0)
  public class JanuaryCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 119516L;

    @Override
    public String getConfiguredText() {
      // The keys carry the "Code" suffix, unlike the plain month names; the label shown depends
      // only on this string.
      return Texts.get("JanuaryCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(20.0)
  public class FebruaryCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 119517L;

    @Override
    public String getConfiguredText() {
      return Texts.get("FebruaryCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(30.0)
  public class MarchCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 119518L;

    @Override
    public String getConfiguredText() {
      return Texts.get("MarchCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(40.0)
  public class AprilCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 119519L;

    @Override
    public String getConfiguredText() {
      return Texts.get("AprilCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(50.0)
  public class MayCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 119520L;

    @Override
    public String getConfiguredText() {
      return Texts.get("MayCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(60.0)
  public class JuneCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 119521L;

    @Override
    public String getConfiguredText() {
      return Texts.get("JuneCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(70.0)
  public class JulyCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 119522L;

    @Override
    public String getConfiguredText() {
      return Texts.get("JulyCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(80.0)
  public class AugustCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 119523L;

    @Override
    public String getConfiguredText() {
      return Texts.get("AugustCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(90.0)
  public class SeptemberCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 119524L;

    @Override
    public String getConfiguredText() {
      return Texts.get("SeptemberCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(100.0)
  public class OctoberCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 119525L;

    @Override
    public String getConfiguredText() {
      return Texts.get("OctoberCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(110.0)
  public class NovemberCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 119526L;

    @Override
    public String getConfiguredText() {
      return Texts.get("NovemberCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(120.0)
  public class DecemberCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 119527L;

    @Override
    public String getConfiguredText() {
      return Texts.get("DecemberCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }
}
