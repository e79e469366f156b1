/*
 * Declares a code type with id 629000 for business products. It has eight nested codes ordered 10
 * to 80, each with a fixed id and a label from Texts. The ids are not contiguous: 629100 and
 * 629101, then steps of ten from 629110 to 629160.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

/*
 * Code type of business products
 */
public class BusinessProductsCodeType extends AbstractSqlCodeType {
  private static final long serialVersionUID = 1L;
  /**
   * Private, so other classes cannot read this type's ID and must call getId(). The nested codes'
   * IDs stay public.
   */
  private static final long ID = 629000L;

  @Override
  public String getConfiguredText() {
    return Texts.get("BusinessProducts");
  }

  @Override
  public Long getId() {
    return ID;
  }

  @Order(10.0)
  public class IssuingCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;

    public String getConfiguredText() {
      return Texts.get("Viseca");
    }

    @Override
    public Long getId() {
      return ID;
    }

    public static final long ID = 629100L;
  }

  @Order(20.0)
  public class CardProductCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;

    public String getConfiguredText() {
      return Texts.get("Card");
    }

    @Override
    public Long getId() {
      return ID;
    }

    /**
     * 629101 directly follows the issuing code's 629100. The codes after it step by ten.
     */
    public static final long ID = 629101L;
  }

  @Order(30.0)
  public class PaperlessCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;

    public String getConfiguredText() {
      return Texts.get("Paperless");
    }

    @Override
    public Long getId() {
      return ID;
    }

    /**
     * 629110 starts the run in steps of ten that ends with 629160 in the last code. Code ids are
     * set here, not computed from the order value.
     */
    public static final long ID = 629110L;
  }

  @Order(40.0)
  public class EBPPCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;

    public String getConfiguredText() {
      return Texts.get("EBPP");
    }

    @Override
    public Long getId() {
      return ID;
    }

    public static final long ID = 629120L;
  }

  @Order(50.0)
  public class MyAccountCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;

    public String getConfiguredText() {
      return Texts.get("MyAccount");
    }

    @Override
    public Long getId() {
      return ID;
    }

    public static final long ID = 629130L;
  }

  @Order(60.0)
  public class WebmilesCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    public String getConfiguredText() {
      return Texts.get("Webmiles");
    }

    @Override
    public Long getId() {
      return ID;
    }

    public static final long ID = 629140L;

  }

  @Order(70.0)
  public class InsuranceCPICode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    public String getConfiguredText() {
      return Texts.get("InsuranceCPI");
    }

    @Override
    public Long getId() {
      return ID;
    }

    public static final long ID = 629150L;

  }

  @Order(80.0)
  public class InsurancePPICode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    public String getConfiguredText() {
      return Texts.get("InsurancePPI");
    }

    @Override
    public Long getId() {
      return ID;
    }

    public static final long ID = 629160L;

  }

}
