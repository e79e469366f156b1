/*
 * Maps payment types onto the issuing group "POP_PAYTYPE" and declares thirteen codes with string
 * IDs, 668 to 683 plus 3154. Two static predicates classify a raw code in three steps. They
 * normalize it through Catalog2ServiceFilter.normalizeValue, replace a null result with an empty
 * string, and match the whole string against a fixed alternation. A Paymenttype overload routes
 * through the same String check.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.annotations.Order;
import com.drasavo.crm.shared.services.wsconsumer.Catalog2ServiceFilter;
import com.drasavo.crm.shared.services.wsconsumer.Paymenttype;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class PaymentTypeIssuingCodeType extends AbstractIssuingCodeType {

  private static final long serialVersionUID = 1L;

  @Override
  public IssuingCodeId getId() {
    return new IssuingCodeId("POP_PAYTYPE", IssuingCodeId.IdChoice.CODE_ID, IssuingCodeId.IdChoice.CODE_VALUE_1, IssuingCodeId.TextChoice.SHORT);
  }

  /**
   * String.matches needs the whole value to match, so "675" passes but "6750" does not. The
   * accepted values 675, 676, 682 and 683 are the IDs of EsrRevolving1, EsrRevolvingIntro,
   * IpiRevolving1 and IpiRevolvingIntro. The nvl fallback turns a null result into "", which never
   * matches.
   */
  public static boolean isPartialPaymentType(String code) {
    return StringUtility.nvl(Catalog2ServiceFilter.normalizeValue(code), "").matches("675|682|683|676");
  }

  /**
   * A null Paymenttype still goes through the String check. tmp is declared as a String because a
   * bare null argument would be ambiguous between the two overloads and would not compile.
   */
  public static boolean isPartialPaymentType(Paymenttype paymenttype) {
    if (paymenttype != null) {
      return isPartialPaymentType(paymenttype.getPaymentTypeID());
    }
    String tmp = null;
    return isPartialPaymentType(tmp);
  }

  /**
   * Accepts exactly 668 to 671, the IDs of the two Lsv codes and the two DebitDirect codes
   * declared below. Normalization and the empty-string fallback work as in isPartialPaymentType.
   */
  public static boolean isDebitDirectPaymentType(String code) {
    return StringUtility.nvl(Catalog2ServiceFilter.normalizeValue(code), "").matches("668|669|670|671");
  }

  @Order(30)
  public class LsvFullPay extends AbstractCode<String> {

    private static final long serialVersionUID = 1L;

    public static final String ID = "668";

    @Override
    public String getId() {
      return ID;
    }
  }

  @Order(40)
  public class LsvRevolving1 extends AbstractCode<String> {

    private static final long serialVersionUID = 1L;

    public static final String ID = "669";

    @Override
    public String getId() {
      return ID;
    }
  }

  @Order(50)
  public class DebitDirectFullPay extends AbstractCode<String> {

    private static final long serialVersionUID = 1L;

    public static final String ID = "670";

    @Override
    public String getId() {
      return ID;
    }
  }

  @Order(60)
  public class DebitDirectRevolving1 extends AbstractCode<String> {

    private static final long serialVersionUID = 1L;

    public static final String ID = "671";

    @Override
    public String getId() {
      return ID;
    }
  }

  @Order(70)
  public class EsrFullPaymentCode extends AbstractCode<String> {

    private static final long serialVersionUID = 1L;

    public static final String ID = "672";

    @Override
    public String getId() {
      return ID;
    }
  }

  @Order(72)
  public class EsrPartPayment1Code extends AbstractCode<String> {

    private static final long serialVersionUID = 1L;

    public static final String ID = "673";

    @Override
    public String getId() {
      return ID;
    }
  }

  @Order(75)
  public class EsrRevolving1 extends AbstractCode<String> {

    private static final long serialVersionUID = 1L;

    public static final String ID = "675";

    @Override
    public String getId() {
      return ID;
    }
  }

  /**
   * ID is declared after getId here. Java resolves the static final constant regardless of its
   * position in the class body.
   */
  @Order(80)
  public class EsrRevolvingIntro extends AbstractCode<String> {

    private static final long serialVersionUID = 1L;

    @Override
    public String getId() {
      return ID;
    }

    public static final String ID = "676";
  }

  @Order(90)
  public class IpiFullPaymentCode extends AbstractCode<String> {

    private static final long serialVersionUID = 1L;

    public static final String ID = "679";

    @Override
    public String getId() {
      return ID;
    }
  }

  @Order(95)
  public class IpiPartPayment1Code extends AbstractCode<String> {

    private static final long serialVersionUID = 1L;

    public static final String ID = "680";

    @Override
    public String getId() {
      return ID;
    }
  }

  @Order(100)
  public class IpiRevolving1 extends AbstractCode<String> {

    private static final long serialVersionUID = 1L;

    public static final String ID = "682";

    @Override
    public String getId() {
      return ID;
    }
  }

  @Order(110)
  public class IpiRevolvingIntro extends AbstractCode<String> {

    private static final long serialVersionUID = 1L;

    public static final String ID = "683";

    @Override
    public String getId() {
      return ID;
    }
  }

  /**
   * The ID 3154 lies outside both predicates' patterns, so it counts as neither a partial nor a
   * direct-debit payment type.
   */
  @Order(120)
  public class DebitPayment extends AbstractCode<String> {

    private static final long serialVersionUID = 1L;

    public static final String ID = "3154";

    @Override
    public String getId() {
      return ID;
    }
  }

}
