/*
 * Code type with ID 532000 that declares a single code, LeadStoryCode, placed at order 10.
 */
package com.drasavo.crm.shared.core.process.knowledge;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class KnowledgeProcessTypeCodeType extends AbstractCoreCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;

  public static final long ID = 532000L;

  @Order(10)
  public static class LeadStoryCode extends AbstractCode<Uid> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 896266668L;
    /**
     * The Uid combines the code's own ID with the owning code type class and is built once, so
     * getId hands back the same instance on every call.
     */
    public static final Uid UID = Uid.create(ID, KnowledgeProcessTypeCodeType.class);

    @Override
    public Uid getId() {
      return UID;
    }
  }
}
