/*
 * Code type with two codes, each carrying a Uid built from its own ID and this code type class.
 * The @Order values put the codes in a fixed sequence.
 */
package com.drasavo.crm.shared.core.process.knowledge;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class KnowledgeInvalidateBehaviourCodeType extends AbstractCoreCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;

  public static final long ID = 531000L;

  /**
   * Order 10 sorts this code before InactiveCode at 20.
   */
  @Order(10)
  public static class ActiveCode extends AbstractCode<Uid> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 912192229L;
    /**
     * Built once when the class loads from the code ID and the owning code type class, and getId
     * returns this same instance on every call.
     */
    public static final Uid UID = Uid.create(ID, KnowledgeInvalidateBehaviourCodeType.class);

    @Override
    public Uid getId() {
      return UID;
    }
  }

  @Order(20)
  public static class InactiveCode extends AbstractCode<Uid> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 1072365920L;
    public static final Uid UID = Uid.create(ID, KnowledgeInvalidateBehaviourCodeType.class);

    @Override
    public Uid getId() {
      return UID;
    }
  }
}
