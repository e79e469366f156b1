/*
 * Code type with id 740180 built on AbstractSqlCodeType that also declares three fixed codes,
 * NoHit, HitPEP and HitNoPEP. Their ids are the type id plus 1, 2 and 3, that is 740181 to 740183,
 * and their @Order values 10.0, 20.0 and 30.0 list them in that same sequence.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class WorldCheckCodeType extends AbstractSqlCodeType {

  private static final long serialVersionUID = 1L;

  public static final long ID = 740180L;

  @Override
  public String getConfiguredText() {
    return Texts.get("WorldCheck");
  }

  @Override
  public Long getId() {
    return ID;
  }

  /**
   * Each code's text key equals its class name, so adding a code needs a resource entry under that
   * name for Texts to resolve.
   */
  @Order(10.0)
  public class NoHit extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 740181L;

    public String getConfiguredText() {
      return Texts.get("NoHit");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(20.0)
  public class HitPEP extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 740182L;

    public String getConfiguredText() {
      return Texts.get("HitPEP");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(30.0)
  public class HitNoPEP extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 740183L;

    public String getConfiguredText() {
      return Texts.get("HitNoPEP");
    }

    @Override
    public Long getId() {
      return ID;
    }

  }
}
