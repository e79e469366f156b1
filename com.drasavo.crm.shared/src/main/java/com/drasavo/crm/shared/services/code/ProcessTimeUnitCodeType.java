/*
 * Defines the time unit code type (id 71404) with four fixed units, plus static helpers that
 * convert between an amount in a unit and seconds. Both converters get a multiplier by unit id
 * from calculateFactor and return null if either argument is null. The switch there matches the
 * literal ids of Days, Hours and Minutes, so those ids and the case labels must change together.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCodeType;

public class ProcessTimeUnitCodeType extends AbstractCodeType<Long> {

  private static IScoutLogger logger = ScoutLogManager.getLogger(ProcessTimeUnitCodeType.class);

  private static final long serialVersionUID = 1L;
  public static final long ID = 71404;

  /**
   * For example, 3 with Hours (71405) gives 3 × 3600 = 10800. A long product past Long.MAX_VALUE
   * wraps around without an exception.
   */
  public static Long convertToSeconds(Long value, Long timeUnit) {
    if (value != null && timeUnit != null) {
      return value * calculateFactor(timeUnit);
    }
    return null;
  }

  /**
   * Integer division truncates: 5400 seconds in Hours gives 1, and 90 seconds in Minutes gives 1,
   * so the remainder is lost.
   */
  public static Long convertFromSeconds(Long value, Long timeUnit) {
    if (value != null && timeUnit != null) {
      return value / calculateFactor(timeUnit);
    }
    return null;
  }

  /**
   * Entering at Days (71406) gives 24 × 60 × 60 = 86400, Hours (71405) gives 3600, and Minutes
   * (71408) gives 60. Seconds (71407) and any unknown id match no case and keep factor 1. The
   * factor is therefore never 0, so division cannot throw.
   */
  private static long calculateFactor(Long timeUnit) {
    long factor = 1;
    // cases fall through: days -> hours -> minutes -> seconds
    switch (timeUnit.intValue()) {
      case 71406:
        factor *= 24;
      case 71405:
        factor *= 60;
      case 71408:
        factor *= 60;
    }
    return factor;
  }

  @Override
  public Long getId() {
    return ID;
  }

  @Override
  public String getConfiguredText() {
    return Texts.get("TimeUnit");
  }

  @Override
  public String getConfiguredIconId() {
    return "gear";
  }

  /**
   * The order lists units from smallest to largest, although the ids 71407, 71408, 71405, 71406 do
   * not follow that sequence.
   */
  @Order(10)
  public class Seconds extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 71407;

    @Override
    public String getConfiguredText() {
      return Texts.get("SecondCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(20)
  public class Minutes extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 71408;

    @Override
    public String getConfiguredText() {
      return Texts.get("Minutes");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(30)
  public class Hours extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 71405;

    @Override
    public String getConfiguredText() {
      return Texts.get("Hours");
    }

    @Override
    public Long getId() {
      return ID;
    }

  }

  @Order(40)
  public class Days extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 71406;

    @Override
    public String getConfiguredText() {
      return Texts.get("Day");
    }

    @Override
    public Long getId() {
      return ID;
    }

  }

}
