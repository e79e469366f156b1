/*
 * Code type of the process time units days, hours and minutes. Each code is a nested class whose
 * uid is built from its own id and this code type's class, and getId returns that one shared
 * constant.
 */
package com.drasavo.crm.shared.core.process;

import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;

public class ProcessTimeUnitCodeType extends AbstractCoreCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;

  /**
   * Id of the code type itself, separate from the ids of its three codes.
   */
  public static final long ID = 71414L;

  public static class Days extends AbstractCode<Uid> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 71410L;
    /**
     * Built once per class, so comparing a uid with equals against Days.UID matches what getId
     * returns on any Days instance; Hours and Minutes work the same way.
     */
    public static final Uid UID = Uid.create(ID, ProcessTimeUnitCodeType.class);

    @Override
    public Uid getId() {
      return UID;
    }
  }

  public static class Hours extends AbstractCode<Uid> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 71409L;
    public static final Uid UID = Uid.create(ID, ProcessTimeUnitCodeType.class);

    @Override
    public Uid getId() {
      return UID;
    }
  }

  public static class Minutes extends AbstractCode<Uid> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 71408L;
    public static final Uid UID = Uid.create(ID, ProcessTimeUnitCodeType.class);

    @Override
    public Uid getId() {
      return UID;
    }
  }
}
