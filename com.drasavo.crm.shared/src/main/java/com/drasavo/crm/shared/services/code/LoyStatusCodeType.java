/*
 * Declares the loyalty-status code type with five codes whose IDs run consecutively from 755871 to
 * 755875, starting one above the type ID 755870. Each nested class returns its constant from getId
 * and a label from Texts under a key equal to its class name. The @Order values list the codes in
 * the same sequence as their IDs.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class LoyStatusCodeType extends AbstractSqlCodeType {
  private static final long serialVersionUID = 1L;
  /**
   * The type ID is a Long object, while each nested ID is a primitive long autoboxed in getId;
   * callers can compare either constant without instantiating the type.
   */
  public static final Long ID = 755870L;

  @Override
  public String getConfiguredText() {
    return Texts.get("LoyStatus");
  }

  @Override
  public Long getId() {
    return ID;
  }

  @Order(10.0)
  public class Activating extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 755871L;

    @Override
    public String getConfiguredText() {
      return Texts.get("Activating");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(20.0)
  public class Active extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 755872L;

    @Override
    public String getConfiguredText() {
      return Texts.get("Active");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(30.0)
  public class Blocked extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 755873L;

    @Override
    public String getConfiguredText() {
      return Texts.get("Blocked");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(40.0)
  public class Inactive extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 755874L;

    @Override
    public String getConfiguredText() {
      return Texts.get("Inactive");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(50.0)
  public class Closing extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 755875L;

    @Override
    public String getConfiguredText() {
      return Texts.get("Closing");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }
}
