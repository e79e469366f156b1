/*
 * Fixed review status codes with no database loading. The type extends AbstractCodeType directly
 * and declares four inner codes whose ids are offsets from 315463. Display order comes from @Order
 * and not from the ids, and each code looks up its text in Texts under its own key.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCodeType;

public class ActionReviewStatusCodeType extends AbstractCodeType<Long> {
  private static IScoutLogger logger = ScoutLogManager.getLogger(ActionReviewStatusCodeType.class);
  private static final long serialVersionUID = 1L;
  public static final long ID = 315463;

  @Override
  public Long getId() {
    return ID;
  }

  @Override
  public String getConfiguredText() {
    return Texts.get("ActionReviewStatus");
  }

  @Override
  public String getConfiguredIconId() {
    return "gear_time";
  }

  @Order(10)
  public class PreselectedCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    /**
     * 315463 + 1 = 315464.
     */
    public static final long ID = ActionReviewStatusCodeType.ID + 1;

    @Override
    public Long getId() {
      return ID;
    }

    @Override
    public String getConfiguredText() {
      // The text key is "DesignatedCode" and not the class name, so renaming the class leaves the
      // label unchanged.
      return Texts.get("DesignatedCode");
    }
  }

  @Order(20)
  public class ConfirmedCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    /**
     * 315463 + 2 = 315465.
     */
    public static final long ID = ActionReviewStatusCodeType.ID + 2;

    @Override
    public Long getId() {
      return ID;
    }

    @Override
    public String getConfiguredText() {
      return Texts.get("ConfirmedCode");
    }
  }

  @Order(30)
  public class ExecutedCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = ActionReviewStatusCodeType.ID + 218;

    @Override
    public Long getId() {
      return ID;
    }

    @Override
    public String getConfiguredText() {
      return Texts.get("Executed");
    }
  }

  @Order(40)
  public class RejectedCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    /**
     * 315463 + 3 = 315466, the id after ConfirmedCode's, even though this code is ordered last.
     */
    public static final long ID = ActionReviewStatusCodeType.ID + 3;

    @Override
    public Long getId() {
      return ID;
    }

    @Override
    public String getConfiguredText() {
      return Texts.get("RejectedCode");
    }
  }
}
