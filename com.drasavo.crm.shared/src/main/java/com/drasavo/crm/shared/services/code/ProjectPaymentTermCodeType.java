/*
 * Defines the payment term code type (id 84019) on AbstractSqlCodeType with three fixed dunning
 * codes, Dunning1Code, Dunning2Code and Dunning3Code, each with its own Texts label and a constant
 * id from 84032 to 84034.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class ProjectPaymentTermCodeType extends AbstractSqlCodeType {

  private static IScoutLogger logger = ScoutLogManager.getLogger(ProjectPaymentTermCodeType.class);

  private static final long serialVersionUID = 1L;
  public static final long ID = 84019;

  @Override
  public Long getId() {
    return ID;
  }

  @Override
  public String getConfiguredText() {
    return Texts.get("PaymentTerm");
  }

  @Override
  public String getConfiguredIconId() {
    return "gear";
  }

  @Order(10)
  public class Dunning2Code extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    /**
     * The ids follow the digits in the names: Dunning1Code is 84032, Dunning2Code 84033 and
     * Dunning3Code 84034.
     */
    public static final long ID = 84033;

    @Override
    public String getConfiguredText() {
      return Texts.get("Dunning2Code");
    }

    @Override
    public Long getId() {
      return ID;
    }

  }

  @Order(20)
  public class Dunning1Code extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 84032;

    @Override
    public String getConfiguredText() {
      return Texts.get("Dunning1Code");
    }

    @Override
    public Long getId() {
      return ID;
    }

  }

  @Order(30)
  public class Dunning3Code extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 84034;

    @Override
    public String getConfiguredText() {
      return Texts.get("Dunning3Code");
    }

    @Override
    public Long getId() {
      return ID;
    }

  }

}
