/*
 * Code type with two codes, Person and ReportedBy. Each code exposes a fixed Uid built once from
 * its own ID and this code type's class.
 */
package com.drasavo.crm.shared.core.ticket;

import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;

public class AssignTicketResponsibleCodeType extends AbstractCoreCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;

  public static final long ID = 1031989205L;

  public static class Person extends AbstractCode<Uid> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 1054661274L;
    /**
     * Built in a static initializer, so getId returns the same Uid instance on every call. Passing
     * the owning class ties the number to this code type.
     */
    public static final Uid UID = Uid.create(ID, AssignTicketResponsibleCodeType.class);

    @Override
    public Uid getId() {
      return UID;
    }
  }

  public static class ReportedBy extends AbstractCode<Uid> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 257198164L;
    public static final Uid UID = Uid.create(ID, AssignTicketResponsibleCodeType.class);

    @Override
    public Uid getId() {
      return UID;
    }
  }
}
