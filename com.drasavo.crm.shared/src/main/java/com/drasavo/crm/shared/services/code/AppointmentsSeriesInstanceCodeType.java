/*
 * Declares a fixed code type naming positions within an appointment series: first to fourth, and
 * last. Each position is a nested AbstractCode with a Long ID and a caption looked up through
 * Texts. Scout sorts the codes by @Order, which here differs from the numbering: SecondCode and
 * ThirdCode come at 10 and 20, and FirstCode at 30. The list therefore reads Second, Third, First,
 * Fourth, Last, while the IDs run from 119530 for FirstCode to 119534 for LastCode.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCodeType;

public class AppointmentsSeriesInstanceCodeType extends AbstractCodeType<Long> {

  private static IScoutLogger logger = ScoutLogManager.getLogger(AppointmentsSeriesInstanceCodeType.class);
  private static final long serialVersionUID = 1L;
  public static final long ID = 119528L;

  @Override
  public Long getId() {
    return ID;
  }

  public String getConfiguredText() {
    return Texts.get("AppointmentsSeriesInstance");
  }

  public String getConfiguredIconId() {
    return "gear";
  }

  @Order(10)
  public class SecondCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 119531L;

    public String getConfiguredText() {
      return Texts.get("SecondCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(20)
  public class ThirdCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 119532L;

    public String getConfiguredText() {
      return Texts.get("ThirdCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(30)
  public class FirstCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 119530L;

    public String getConfiguredText() {
      return Texts.get("FirstCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(40)
  public class FourthCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 119533L;

    public String getConfiguredText() {
      return Texts.get("FourthCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(50)
  public class LastCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 119534L;

    public String getConfiguredText() {
      return Texts.get("LastCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }
}
