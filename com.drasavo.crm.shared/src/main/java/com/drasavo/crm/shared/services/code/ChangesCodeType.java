/*
 * Code type built directly on AbstractCodeType rather than AbstractSqlCodeType, with id 75965,
 * Texts label Changes and icon gear. It declares three Long codes, ChangedCode, MergeCode and
 * RegisteredCode, each of which pairs a constant ID with a label from Texts.get under its own
 * class name.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCodeType;

public class ChangesCodeType extends AbstractCodeType<Long> {
  private static IScoutLogger logger = ScoutLogManager.getLogger(ChangesCodeType.class);
  private static final long serialVersionUID = 1L;
  public static final long ID = 75965;

  @Override
  public Long getId() {
    return ID;
  }

  public String getConfiguredText() {
    return Texts.get("Changes");
  }

  public String getConfiguredIconId() {
    return "gear";
  }

  @Order(10.0)
  public class ChangedCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 75967;

    public String getConfiguredText() {
      return Texts.get("ChangedCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  /**
   * The id 101589 lies outside the 7596x block of its siblings, so compare against the ID
   * constants rather than relying on an id range.
   */
  @Order(20.0)
  public class MergeCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 101589L;

    public String getConfiguredText() {
      return Texts.get("MergeCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(30.0)
  public class RegisteredCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 75966;

    public String getConfiguredText() {
      return Texts.get("RegisteredCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }
}
