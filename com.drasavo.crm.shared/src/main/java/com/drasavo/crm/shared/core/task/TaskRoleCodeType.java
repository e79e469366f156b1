/*
 * Code type with two codes, RegisteredByCode and ResponsibleCode, ordered 10 and 20; each
 * identifies itself by a Uid built from its own numeric ID and this code type class.
 */
package com.drasavo.crm.shared.core.task;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class TaskRoleCodeType extends AbstractCoreCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;

  /**
   * Numeric id of the code type itself, separate from the ids of its codes.
   */
  public static final long ID = 159815748L;

  /**
   * Order values set the sequence of the codes; 10 before 20 puts RegisteredByCode first.
   */
  @Order(10)
  public static class RegisteredByCode extends AbstractCode<Uid> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 234232652L;
    /**
     * Built once per class and returned by getId, so every instance of this code reports the same
     * Uid.
     */
    public static final Uid UID = Uid.create(ID, TaskRoleCodeType.class);

    @Override
    public Uid getId() {
      return UID;
    }
  }

  @Order(20)
  public static class ResponsibleCode extends AbstractCode<Uid> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 995641768L;
    /**
     * Uses the same code type class as RegisteredByCode; only the ID differs, which keeps the two
     * Uids apart.
     */
    public static final Uid UID = Uid.create(ID, TaskRoleCodeType.class);

    @Override
    public Uid getId() {
      return UID;
    }
  }
}
