/*
 * Defines the contact-status code type (ID 75955, icon "gear_time") with five inner codes that
 * Scout sorts by @Order from 10 to 50. Every code gets its label from Texts.get using a key that
 * differs from its class name. Changing a key therefore changes only the displayed text, never the
 * ID stored for the code.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class ContactStatusCodeType extends com.drasavo.crm.shared.services.code.AbstractSqlCodeType {
  private static IScoutLogger logger = ScoutLogManager.getLogger(ContactStatusCodeType.class);

  private static final long serialVersionUID = 1L;
  public static final long ID = 75955l;

  @Override
  public Long getId() {
    return ID;
  }

  @Override
  public String getConfiguredText() {
    return Texts.get("ContactStatus");
  }

  @Override
  public String getConfiguredIconId() {
    return "gear_time";
  }

  /**
   * The IDs do not follow the display order. InPlanningCode has 3511 at order 10, CancelledCode
   * 361592 at 20, PlannedCode 3512 at 30, PostponedCode 3515 at 40 and TakenPlaceCode 3513 at 50.
   */
  @Order(10.0)
  public class InPlanningCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 3511l;

    public String getConfiguredText() {
      return Texts.get("InBearbeitung");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(20.0)
  public class CancelledCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 361592l;

    public String getConfiguredText() {
      return Texts.get("Abgebrochen");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(30.0)
  public class PlannedCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 3512l;

    public String getConfiguredText() {
      return Texts.get("Pendent");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  /**
   * PostponedCode shows the text for the key "Offen", so when tracing a label, search by the Texts
   * key rather than by the class name.
   */
  @Order(40.0)
  public class PostponedCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 3515l;

    public String getConfiguredText() {
      return Texts.get("Offen");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(50.0)
  public class TakenPlaceCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 3513l;

    public String getConfiguredText() {
      return Texts.get("Fertig");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }
}
