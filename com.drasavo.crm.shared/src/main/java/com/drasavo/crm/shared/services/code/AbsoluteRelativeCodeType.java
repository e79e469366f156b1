/*
 * Defines code type 88349 with two codes, relative and absolute, each with a fixed ID and a text
 * looked up in Texts; the type itself shows the gear icon.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCodeType;

public class AbsoluteRelativeCodeType extends AbstractCodeType<Long> {

  private static IScoutLogger logger = ScoutLogManager.getLogger(AbsoluteRelativeCodeType.class);
  private static final long serialVersionUID = 1L;
  /**
   * Code type ID; its two codes take 88350 and 88351.
   */
  public static final long ID = 88349L;

  @Override
  public Long getId() {
    return ID;
  }

  @Override
  public String getConfiguredText() {
    return Texts.get("AbsoluteRelative");
  }

  @Override
  public String getConfiguredIconId() {
    return "gear";
  }

  /**
   * Order 10 lists RelativeCode first even though its ID, 88351, is higher than AbsoluteCode's
   * 88350.
   */
  @Order(10.0)
  public class RelativeCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 88351L;

    @Override
    public String getConfiguredText() {
      return Texts.get("RelativeCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(20.0)
  public class AbsoluteCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 88350L;

    @Override
    public String getConfiguredText() {
      return Texts.get("AbsoluteCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }
}
