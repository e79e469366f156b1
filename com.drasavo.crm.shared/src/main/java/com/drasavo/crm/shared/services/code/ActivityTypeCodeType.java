/*
 * Fixed activity type codes with no database loading. The type extends AbstractCodeType directly
 * and declares eleven inner codes. Every code id is the type id 24770 plus an offset, so changing
 * ID shifts all of them. The offsets do not follow the @Order values, and those values alone set
 * the display order. Each code reads its text from Texts under a key equal to its class name.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCodeType;

public class ActivityTypeCodeType extends AbstractCodeType<Long> {
  private static IScoutLogger logger = ScoutLogManager.getLogger(ActivityTypeCodeType.class);
  private static final long serialVersionUID = 1L;
  /**
   * This is the base of every inner code id and also the value getId() returns.
   */
  public static final long ID = 24770;

  @Override
  public Long getId() {
    return ID;
  }

  @Override
  public String getConfiguredText() {
    return Texts.get("ActivityType");
  }

  @Override
  public String getConfiguredIconId() {
    return "gear";
  }

  @Order(10)
  public class EnProduktentwicklungCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    /**
     * 24770 + 431790 = 456560, far above all the other ids.
     */
    public static final long ID = ActivityTypeCodeType.ID + 431790;

    @Override
    public Long getId() {
      return ID;
    }

    @Override
    public String getConfiguredText() {
      return Texts.get("EnProduktentwicklungCode");
    }
  }

  @Order(20)
  public class UnpaidVacationCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    /**
     * 24770 + 1869 = 26639. The absence-style codes fill the range 26634 to 26639 but are listed
     * out of id order.
     */
    public static final long ID = ActivityTypeCodeType.ID + 1869;

    @Override
    public Long getId() {
      return ID;
    }

    @Override
    public String getConfiguredText() {
      return Texts.get("UnpaidVacationCode");
    }
  }

  @Order(30)
  public class ShortAbsenceCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    /**
     * 24770 + 1867 = 26637.
     */
    public static final long ID = ActivityTypeCodeType.ID + 1867;

    @Override
    public Long getId() {
      return ID;
    }

    @Override
    public String getConfiguredText() {
      return Texts.get("ShortAbsenceCode");
    }
  }

  @Order(40)
  public class IllnessCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    /**
     * 24770 + 1865 = 26635.
     */
    public static final long ID = ActivityTypeCodeType.ID + 1865;

    @Override
    public Long getId() {
      return ID;
    }

    @Override
    public String getConfiguredText() {
      return Texts.get("IllnessCode");
    }
  }

  @Order(50)
  public class AccidentCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    /**
     * 24770 + 2082 = 26852, next to SalesMarketingCode at 26853.
     */
    public static final long ID = ActivityTypeCodeType.ID + 2082;

    @Override
    public Long getId() {
      return ID;
    }

    @Override
    public String getConfiguredText() {
      return Texts.get("AccidentCode");
    }
  }

  @Order(60)
  public class MilitaryServiceCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    /**
     * 24770 + 1868 = 26638.
     */
    public static final long ID = ActivityTypeCodeType.ID + 1868;

    @Override
    public Long getId() {
      return ID;
    }

    @Override
    public String getConfiguredText() {
      return Texts.get("MilitaryServiceCode");
    }
  }

  @Order(70)
  public class CourseCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    /**
     * 24770 + 2 = 24772, directly after VacationCode's 24771.
     */
    public static final long ID = ActivityTypeCodeType.ID + 2;

    @Override
    public Long getId() {
      return ID;
    }

    @Override
    public String getConfiguredText() {
      return Texts.get("CourseCode");
    }
  }

  @Order(80)
  public class InternalAdministrationCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    /**
     * 24770 + 1864 = 26634, the lowest id in the 26634 to 26639 range.
     */
    public static final long ID = ActivityTypeCodeType.ID + 1864;

    @Override
    public Long getId() {
      return ID;
    }

    @Override
    public String getConfiguredText() {
      return Texts.get("InternalAdministrationCode");
    }
  }

  @Order(90)
  public class TravelTimeCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    /**
     * 24770 + 1866 = 26636, which fills the gap between IllnessCode at 26635 and ShortAbsenceCode
     * at 26637.
     */
    public static final long ID = ActivityTypeCodeType.ID + 1866;

    @Override
    public Long getId() {
      return ID;
    }

    @Override
    public String getConfiguredText() {
      return Texts.get("TravelTimeCode");
    }
  }

  @Order(100)
  public class VacationCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = ActivityTypeCodeType.ID + 1;

    @Override
    public Long getId() {
      return ID;
    }

    @Override
    public String getConfiguredText() {
      return Texts.get("VacationCode");
    }
  }

  @Order(110)
  public class SalesMarketingCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = ActivityTypeCodeType.ID + 2083;

    @Override
    public Long getId() {
      return ID;
    }

    @Override
    public String getConfiguredText() {
      return Texts.get("SalesMarketingCode");
    }
  }
}
