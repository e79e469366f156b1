/*
 * Declares the limit-type code type as a fixed set of eight string-keyed codes nested inside an
 * issuing code type. getId builds the issuing identifier, each nested code contributes only its ID
 * constant, and the @Order values fix the sequence in which the codes are listed.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class LimitTypeIssuingCodeType extends AbstractIssuingCodeType {

  private static final long serialVersionUID = 1L; //NOSONAR

  @Override
  public IssuingCodeId getId() {
    // Returns a new IssuingCodeId on every call, combining the key "CLN_LIMIT_TYPE" with two id
    // choices and one text choice, passed in that constructor order.
    return new IssuingCodeId("CLN_LIMIT_TYPE", IssuingCodeId.IdChoice.CODE_ID, IssuingCodeId.IdChoice.CODE_VALUE_1, IssuingCodeId.TextChoice.VALUE_2_WITH_KEY);
  }

  @Order(10.0)
  public class GlobalLimitIssuer extends AbstractCode<String> {

    private static final long serialVersionUID = 1L; //NOSONAR
    public static final String ID = "922"; // NOSONAR

    @Override
    public String getId() {
      return ID;
    }

  }

  @Order(20.0)
  public class GlobalLimitCustomer extends AbstractCode<String> {

    private static final long serialVersionUID = 1L; //NOSONAR
    public static final String ID = "921"; // NOSONAR

    @Override
    public String getId() {
      return ID;
    }

  }

  @Order(30.0)
  public class CardLimit extends AbstractCode<String> {
    private static final long serialVersionUID = 1L; //NOSONAR
    public static final String ID = "923"; // NOSONAR

    @Override
    public String getId() {
      return ID;
    }
  }

  @Order(40.0)
  public class CashLimit extends AbstractCode<String> {
    private static final long serialVersionUID = 1L; //NOSONAR
    public static final String ID = "924"; // NOSONAR

    @Override
    public String getId() {
      return ID;
    }
  }

  @Order(50.0)
  public class AtmCreditLimit extends AbstractCode<String> {
    private static final long serialVersionUID = 1L; //NOSONAR
    public static final String ID = "925"; // NOSONAR

    @Override
    public String getId() {
      return ID;
    }
  }

  @Order(60.0)
  public class AtmDebitLimit extends AbstractCode<String> {
    private static final long serialVersionUID = 1L; //NOSONAR
    public static final String ID = "926"; // NOSONAR

    @Override
    public String getId() {
      return ID;
    }
  }

  @Order(70.0)
  public class StandinDebitLimit extends AbstractCode<String> {
    private static final long serialVersionUID = 1L; //NOSONAR
    /**
     * StandinDebitLimit and StandinCashDebitLimit use four-digit IDs in a different range from the
     * three-digit ones above. Because getId returns the constant directly, changing it here
     * changes the key seen for this code.
     */
    public static final String ID = "3150"; // NOSONAR

    @Override
    public String getId() {
      return ID;
    }
  }

  @Order(80.0)
  public class StandinCashDebitLimit extends AbstractCode<String> {
    private static final long serialVersionUID = 1L; //NOSONAR
    public static final String ID = "3151"; // NOSONAR

    @Override
    public String getId() {
      return ID;
    }
  }

}
