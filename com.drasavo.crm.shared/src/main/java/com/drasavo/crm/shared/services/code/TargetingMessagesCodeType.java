/*
 * Defines five targeting messages as nested codes of a Long-keyed code type with id 395122, so the
 * codes are declared in Java rather than loaded. Each code pairs a hard-coded id with a Texts
 * label whose key equals its class name. The Order values 10 to 50 set their sequence, not the
 * ids, which follow no such order. The type text is TargetingMessages and its icon is gear.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCodeType;

//Dropdown for Targeting Messages
public class TargetingMessagesCodeType extends AbstractCodeType<Long> {
  private static IScoutLogger logger = ScoutLogManager.getLogger(TargetingMessagesCodeType.class);
  private static final long serialVersionUID = 1L;
  public static final long ID = 395122l;

  @Override
  public Long getId() {
    return ID;
  }

  @Override
  public String getConfiguredText() {
    return Texts.get("TargetingMessages");
  }

  @Override
  public String getConfiguredIconId() {
    return "gear";
  }

  @Order(10d)
  public class EsIstKeinKonkurrentBekanntCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    /**
     * This first code has id 395264, far from the others, which lie between 395132 and 395135, so
     * sort by Order and not by id.
     */
    public static final long ID = 395264l;

    @Override
    public Long getId() {
      return ID;
    }

    @Override
    public String getConfiguredText() {
      // The Texts key repeats the class name, so a renamed class keeps its old label unless the
      // key is changed too.
      return Texts.get("EsIstKeinKonkurrentBekanntCode");
    }
  }

  @Order(20d)

  public class DieBesuchsfrequenzIstZuTiefCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 395132l;

    @Override
    public Long getId() {
      return ID;
    }

    @Override
    public String getConfiguredText() {
      return Texts.get("DieBesuchsfrequenzIstZuTiefCode");
    }
  }

  @Order(30d)
  public class DieFirmenzusatzinfoInfoFehltCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 395134l;

    @Override
    public Long getId() {
      return ID;
    }

    @Override
    public String getConfiguredText() {
      return Texts.get("DieFirmenzusatzinfoInfoFehltCode");
    }
  }

  @Order(40d)
  public class DieAnalyseAnalysisFehltCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 395135l;

    @Override
    public Long getId() {
      return ID;
    }

    @Override
    public String getConfiguredText() {
      return Texts.get("DieAnalyseAnalysisFehltCode");
    }
  }

  /**
   * RoleIsUnknownCode comes last by Order 50, though its id 395133 lies between those of the codes
   * ordered 20 and 30.
   */
  @Order(50d)
  public class RoleIsUnknownCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 395133l;

    @Override
    public Long getId() {
      return ID;
    }

    @Override
    public String getConfiguredText() {
      return Texts.get("RoleIsUnknownCode");
    }
  }

}
