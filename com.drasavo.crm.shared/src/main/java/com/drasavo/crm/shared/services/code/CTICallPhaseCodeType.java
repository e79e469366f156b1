/*
 * Lists three phases of a CTI call, dialed, missed and accepted, as Long codes in a plain
 * AbstractCodeType, with the type's own text key "CTICallPhase" and icon "gear". The code ids are
 * fixed constants 147092, 147094 and 147095, listed in that order by @Order.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCodeType;

public class CTICallPhaseCodeType extends AbstractCodeType<Long> {

  private static IScoutLogger logger = ScoutLogManager.getLogger(CTICallPhaseCodeType.class);

  private static final long serialVersionUID = 1L;

  public static final long ID = 147091L;

  @Override
  public Long getId() {
    return ID;
  }

  @Override
  public String getConfiguredText() {
    return Texts.get("CTICallPhase");
  }

  public String getConfiguredIconId() {
    return "gear";
  }

  @Order(10.0)
  public class DialedCallCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    public static final long ID = 147092L;

    @Override
    public String getConfiguredText() {
      return Texts.get("DialedCallCode");
    }

    @Override
    public Long getId() {
      return ID;
    }

  }

  /**
   * Ids are not consecutive: no code in this type uses 147093, so order position and id do not
   * line up one to one.
   */
  @Order(20.0)
  public class MissedCallCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    public static final long ID = 147094L;

    @Override
    public String getConfiguredText() {
      return Texts.get("MissedCallCode");
    }

    @Override
    public Long getId() {
      return ID;
    }

  }

  @Order(30.0)
  public class AcceptedCallCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    public static final long ID = 147095L;

    @Override
    public String getConfiguredText() {
      return Texts.get("AcceptedCallCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }
}
