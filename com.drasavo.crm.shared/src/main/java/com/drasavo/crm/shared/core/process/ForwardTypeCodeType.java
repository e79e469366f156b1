/*
 * Defines a code type with two codes, TelephonicCode and WrittenCode. Each code builds its Uid
 * once from its own numeric ID together with this code type's class, and returns that Uid from
 * getId. The Order values 10 and 20 place TelephonicCode before WrittenCode.
 */
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class ForwardTypeCodeType extends AbstractCoreCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;

  /**
   * The ID of the code type itself; neither code passes it to Uid.create, since both pass the
   * class instead.
   */
  public static final long ID = 101700L;

  @Order(10)
  public static class TelephonicCode extends AbstractCode<Uid> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 101706L;
    public static final Uid UID = Uid.create(ID, ForwardTypeCodeType.class);

    /**
     * Returns the Uid held in a static field, so every call gives the same instance.
     */
    @Override
    public Uid getId() {
      return UID;
    }
  }

  @Order(20)
  public static class WrittenCode extends AbstractCode<Uid> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 177168070L;
    public static final Uid UID = Uid.create(ID, ForwardTypeCodeType.class);

    @Override
    public Uid getId() {
      return UID;
    }
  }
}
