/*
 * Defines a credit-type code type (ID 711042) whose label comes from Texts.get("CreditType"). Its
 * eight inner codes have consecutive IDs from 711043 to 711050. Their @Order values rise in step
 * with the IDs, so order 10 maps to 711043 and order 80 to 711050, and none of the codes
 * configures its own text.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class CreditTypeCodeType extends com.drasavo.crm.shared.services.code.AbstractSqlCodeType {
  private static final long serialVersionUID = 1L;
  /**
   * Because this ID is a boxed Long, comparing it with == against another Long tests object
   * identity, not the numeric value.
   */
  public static final Long ID = 711042l;

  @Override
  public String getConfiguredText() {
    return Texts.get("CreditType");
  }

  @Override
  public Long getId() {
    return ID;
  }

  /**
   * The inner class names are used as they stand. Only the ID constants identify the codes when
   * values are stored or compared.
   */
  @Order(10.0)
  public class BardarlehenCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 711043l;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(20.0)
  public class FestkreditCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 711044l;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(30.0)
  public class KontokorrentKreditCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 711045l;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(40.0)
  public class MieteLeasingCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 711046l;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(50.0)
  public class SolidarschuldnervertragCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 711047l;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(60.0)
  public class TeilzahlungskreditCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 711048l;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(70.0)
  public class KartenEngagementCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 711049l;

    @Override
    public Long getId() {
      return ID;
    }
  }

  /**
   * UeberziehungskreditCode is the last code, at order 80. A code appended after it needs an order
   * above 80 and an ID not yet used in this type.
   */
  @Order(80.0)
  public class UeberziehungskreditCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 711050l;

    @Override
    public Long getId() {
      return ID;
    }
  }
}
