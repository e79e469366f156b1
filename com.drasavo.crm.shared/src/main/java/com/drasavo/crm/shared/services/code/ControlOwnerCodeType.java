/*
 * Defines a control-owner code type (ID 75980) with eight Long-keyed inner codes ordered 10 to 80.
 * Neither the type nor its codes configure text or an icon here. The inner class names have no
 * Code suffix, so references read like ControlOwnerCodeType.None.ID.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class ControlOwnerCodeType extends com.drasavo.crm.shared.services.code.AbstractSqlCodeType {

  private static final long serialVersionUID = 1L;
  public static final long ID = 75980l;

  @Override
  public Long getId() {
    return ID;
  }

  /**
   * Each getId returns the inner class's own ID constant, which is what the code type's getCode
   * lookup matches. For example, 755961L resolves to ListedCompany.
   */
  @Order(10.0)
  public class ListedCompany extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 755961l;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(20.0)
  public class Authority extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 755962l;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(30.0)
  public class SimplePartnership extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 755963l;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(40.0)
  public class Intermediary extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 755964l;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(50.0)
  public class DomiciliaryCompany extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 75981l;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(60.0)
  public class Associations extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 755966l;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(70.0)
  public class Sole extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 755967l;

    @Override
    public Long getId() {
      return ID;
    }
  }

  /**
   * The class named None is an ordinary code with ID 755968 at order 80; it does not mean that no
   * value is set. An unset or null field is a different state from selecting this code.
   */
  @Order(80.0)
  public class None extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 755968l;

    @Override
    public Long getId() {
      return ID;
    }
  }
}
