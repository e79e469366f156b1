/*
 * Declares a code type of nine fraud categories, identifier 753408, with codes numbered 753409 to
 * 753417 in the same sequence as their @Order values 10 to 90. The type's text and each code's
 * text come from the Texts bundle by key, the code keys all prefixed "ft_". The framework orders
 * the codes by @Order, so inserting a category between two existing ones needs an order value in
 * the gap, such as 25.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.exception.ProcessingException;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class FraudCodeType extends AbstractSqlCodeType {
  private static final long serialVersionUID = 1L;

  /**
   * Boxed Long constant, so getId returns the same object on each call; compare it with other Long
   * values using equals.
   */
  public static final Long ID = 753408L;

  /**
   * Construction does nothing beyond the superclass constructor, but callers must handle the
   * declared ProcessingException.
   */
  public FraudCodeType() throws ProcessingException {
  }

  @Override
  public String getConfiguredText() {
    return Texts.get("FraudType");
  }

  @Override
  public Long getId() {
    return ID;
  }

  @Order(10)
  public class CardNotPresent extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 753409L;

    @Override
    public Long getId() {
      return ID;
    }

    @Override
    public String getConfiguredText() {
      return Texts.get("ft_CardNotPresent");
    }
  }

  @Order(20)
  public class PinStolen extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 753410L;

    @Override
    public Long getId() {
      return ID;
    }

    @Override
    public String getConfiguredText() {
      return Texts.get("ft_PinStolen");
    }
  }

  @Order(30)
  public class PinSkimming extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 753411L;

    @Override
    public Long getId() {
      return ID;
    }

    @Override
    public String getConfiguredText() {
      return Texts.get("ft_PinSkimming");
    }
  }

  @Order(40)
  public class ForgeryMagStripe extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 753412L;

    @Override
    public Long getId() {
      return ID;
    }

    @Override
    public String getConfiguredText() {
      // Text keys from here on are short forms and must match the text resource keys exactly as
      // written.
      return Texts.get("ft_FLA");
    }
  }

  @Order(50)
  public class ForgeryManual extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 753413L;

    @Override
    public Long getId() {
      return ID;
    }

    @Override
    public String getConfiguredText() {
      return Texts.get("ft_FLM");
    }
  }

  @Order(60)
  public class StolenLost extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 753414L;

    @Override
    public Long getId() {
      return ID;
    }

    @Override
    public String getConfiguredText() {
      return Texts.get("ft_GV");
    }
  }

  @Order(70)
  public class FraudolentApplication extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 753415L;

    @Override
    public Long getId() {
      return ID;
    }

    @Override
    public String getConfiguredText() {
      return Texts.get("ft_FA");
    }
  }

  @Order(80)
  public class NotRecieved extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 753416L;

    @Override
    public Long getId() {
      return ID;
    }

    @Override
    public String getConfiguredText() {
      return Texts.get("ft_NE");
    }
  }

  @Order(90)
  public class Div extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    /**
     * Last and highest code: its ID, 753417, is the type ID plus nine, matching its ninth place in
     * order.
     */
    public static final long ID = 753417L;

    @Override
    public Long getId() {
      return ID;
    }

    @Override
    public String getConfiguredText() {
      return Texts.get("ft_DIV");
    }
  }

}
