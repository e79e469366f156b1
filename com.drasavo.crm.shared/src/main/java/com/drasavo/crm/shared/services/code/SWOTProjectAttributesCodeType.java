/*
 * Fixed code type, id 338931 with icon gear, naming six project attributes: total sales price,
 * order date, additional info, budget, delivery date and probabilities. The framework gathers the
 * nested AbstractCode classes and orders them by @Order from 10 to 60. Each label comes from Texts
 * under a key equal to the class name. The ids run from 338934 to 338939 but do not follow the
 * display order.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCodeType;

public class SWOTProjectAttributesCodeType extends AbstractCodeType<Long> {
  private static IScoutLogger logger = ScoutLogManager.getLogger(SWOTProjectAttributesCodeType.class);

  private static final long serialVersionUID = 1L;

  @Order(10.0)
  public class TotalSalesPriceCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 338935L;

    /**
     * Returns the inner ID, which hides the outer constant, so this gives 338935 and not the
     * type's 338931.
     */
    @Override
    public Long getId() {
      return ID;
    }

    @Override
    public String getConfiguredText() {
      return Texts.get("TotalSalesPriceCode");
    }

  }

  @Order(20.0)
  public class OrderDateCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    /**
     * Static members of this non-static inner class must be compile-time constants under pre-16
     * Java rules, so ID stays a literal.
     */
    public static final long ID = 338937L;

    @Override
    public Long getId() {
      return ID;
    }

    @Override
    public String getConfiguredText() {
      return Texts.get("OrderDateCode");
    }

  }

  @Order(30.0)
  public class AdditionalInfoCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 338939L;

    @Override
    public Long getId() {
      return ID;
    }

    @Override
    public String getConfiguredText() {
      return Texts.get("AdditionalInfoCode");
    }

  }

  @Order(40.0)
  public class ProjectBudgetCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 338936L;

    @Override
    public Long getId() {
      return ID;
    }

    @Override
    public String getConfiguredText() {
      return Texts.get("ProjectBudgetCode");
    }

  }

  @Order(50.0)
  public class DeliveryDateCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 338938L;

    @Override
    public Long getId() {
      return ID;
    }

    @Override
    public String getConfiguredText() {
      return Texts.get("DeliveryDateCode");
    }

  }

  /**
   * Listed last at order 60, although its id 338934 is the smallest of the six.
   */
  @Order(60.0)
  public class ProjectProbabilitiesCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 338934L;

    @Override
    public Long getId() {
      return ID;
    }

    @Override
    public String getConfiguredText() {
      return Texts.get("ProjectProbabilitiesCode");
    }

  }

  /**
   * Type id; getId boxes it into a Long, and callers should compare with equals because 338931 is
   * outside the cached range.
   */
  public static final long ID = 338931L;

  @Override
  public Long getId() {
    return ID;
  }

  @Override
  public String getConfiguredText() {
    return Texts.get("SWOTProjectAttributes");
  }

  @Override
  public String getConfiguredIconId() {
    return "gear";
  }

}
