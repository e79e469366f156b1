/*
 * Defines four targeting strategies as nested codes of a Long-keyed code type with id 395120,
 * labelled TargetingStrategy and shown with the gear icon. Each code carries a fixed id and a
 * Texts key equal to its class name. The Order values 10 to 40 do not follow the ids: the sequence
 * is QuestionMarks 395125, CashCows 395127, Stars 395126, PoorDogs 395128.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCodeType;

//targeting: strategy type code type
public class TargetingStrategyCodeType extends AbstractCodeType<Long> {
  private static IScoutLogger logger = ScoutLogManager.getLogger(TargetingStrategyCodeType.class);
  private static final long serialVersionUID = 1L;
  public static final long ID = 395120l;

  @Override
  public Long getId() {
    return ID;
  }

  @Override
  public String getConfiguredText() {
    return Texts.get("TargetingStrategy");
  }

  @Override
  public String getConfiguredIconId() {
    return "gear";
  }

  @Order(10d)
  public class QuestionMarksCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    /**
     * Lowest id in the type, 395125, and also first by Order 10.
     */
    public static final long ID = 395125l;

    @Override
    public Long getId() {
      return ID;
    }

    @Override
    public String getConfiguredText() {
      return Texts.get("QuestionMarksCode");
    }
  }

  @Order(20d)
  public class CashCowsCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    /**
     * CashCows comes second by Order 20 but holds 395127, one above Stars, so the ids cannot be
     * used to sort.
     */
    public static final long ID = 395127l;

    @Override
    public Long getId() {
      return ID;
    }

    @Override
    public String getConfiguredText() {
      return Texts.get("CashCowsCode");
    }
  }

  @Order(30d)
  public class StarsCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    /**
     * Stars is third by Order 30 with id 395126, the value between QuestionMarks and CashCows.
     */
    public static final long ID = 395126l;

    @Override
    public Long getId() {
      return ID;
    }

    @Override
    public String getConfiguredText() {
      return Texts.get("StarsCode");
    }
  }

  @Order(40d)
  public class PoorDogsCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 395128l;

    @Override
    public Long getId() {
      return ID;
    }

    @Override
    public String getConfiguredText() {
      return Texts.get("PoorDogsCode");
    }
  }
}
