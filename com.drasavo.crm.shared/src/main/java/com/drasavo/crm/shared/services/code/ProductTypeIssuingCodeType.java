/*
 * Defines an issuing code type identified by an IssuingCodeId for PRODTYPE, with five fixed
 * String-keyed codes: Gold "74", Standard "75", DebitOnly "3148", Platinum "76" and PrePaid "77".
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class ProductTypeIssuingCodeType extends AbstractIssuingCodeType {

  private static final long serialVersionUID = 1L;

  @Override
  public IssuingCodeId getId() {
    // A new IssuingCodeId is built per call, with key PRODTYPE.
    return new IssuingCodeId("PRODTYPE", IssuingCodeId.IdChoice.CODE_ID, IssuingCodeId.IdChoice.CODE_VALUE_1, IssuingCodeId.TextChoice.SHORT);
  }

  @Order(50)
  public class PrePaid extends AbstractCode<String> {

    private static final long serialVersionUID = 1L;
    public static final String ID = "77";

    @Override
    public String getId() {
      return ID;
    }
  }

  @Order(40)
  public class Platinum extends AbstractCode<String> {

    private static final long serialVersionUID = 1L;
    public static final String ID = "76";

    @Override
    public String getId() {
      return ID;
    }
  }

  @Order(30)
  public class DebitOnly extends AbstractCode<String> {

    private static final long serialVersionUID = 1L;
    public static final String ID = "3148";

    @Override
    public String getId() {
      return ID;
    }
  }

  @Order(20)
  public class Standard extends AbstractCode<String> {

    private static final long serialVersionUID = 1L;
    public static final String ID = "75";

    @Override
    public String getId() {
      return ID;
    }
  }

  @Order(10)
  public class Gold extends AbstractCode<String> {

    private static final long serialVersionUID = 1L;
    public static final String ID = "74";

    @Override
    public String getId() {
      return ID;
    }
  }

}
