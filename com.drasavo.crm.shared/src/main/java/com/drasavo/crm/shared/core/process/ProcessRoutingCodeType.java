/*
 * Code type with ID 101695 holding two routing codes, company and person; each has a static UID
 * built from its ID and this class, and getId returns it.
 */
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class ProcessRoutingCodeType extends AbstractCoreCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;

  public static final long ID = 101695L;

  @Order(10)
  public static class CompanyCode extends AbstractCode<Uid> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 101699L;
    public static final Uid UID = Uid.create(ID, ProcessRoutingCodeType.class);

    @Override
    public Uid getId() {
      return UID;
    }
  }

  @Order(20)
  public static class PersonCode extends AbstractCode<Uid> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 101698L;
    public static final Uid UID = Uid.create(ID, ProcessRoutingCodeType.class);

    @Override
    public Uid getId() {
      return UID;
    }
  }
}
