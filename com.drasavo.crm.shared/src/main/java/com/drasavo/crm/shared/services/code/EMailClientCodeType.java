/*
 * Defines a fixed code type of four e-mail client choices whose texts come from the Texts bundle
 * by key. Each choice is an inner AbstractCode with a constant numeric ID, and the type itself
 * reports 139016. The framework sorts the inner codes by their @Order values, so the numeric IDs
 * play no part in display order.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCodeType;

public class EMailClientCodeType extends AbstractCodeType<Long> {
  private static IScoutLogger logger = ScoutLogManager.getLogger(EMailClientCodeType.class);
  private static final long serialVersionUID = 1L;
  /**
   * Type identifier returned by getId; the inner codes use the neighbouring numbers 139017 to
   * 139020.
   */
  public static final long ID = 139016;

  @Override
  public Long getId() {
    return ID;
  }

  @Override
  public String getConfiguredText() {
    return Texts.get("EMailClient");
  }

  @Override
  public String getConfiguredIconId() {
    return "gear";
  }

  @Order(10.0)
  public class LotusNotesCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 139018;

    @Override
    public String getConfiguredText() {
      return Texts.get("LotusNotesCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(20.0)
  public class DefaultCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 139019;

    @Override
    public String getConfiguredText() {
      return Texts.get("DefaultCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(30.0)
  public class MicrosoftOutlookCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 139017;

    @Override
    public String getConfiguredText() {
      return Texts.get("MicrosoftOutlookCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(40.0)
  public class EudoraCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 139020;

    @Override
    public String getConfiguredText() {
      return Texts.get("EudoraCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }
}
