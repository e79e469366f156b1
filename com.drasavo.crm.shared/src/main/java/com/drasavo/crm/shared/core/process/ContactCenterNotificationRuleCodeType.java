/*
 * Code type with a single code, NotifyAlways, ordered at 10. The code's Uid combines its numeric
 * ID with the owning code type class.
 */
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class ContactCenterNotificationRuleCodeType extends AbstractCoreCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;

  public static final long ID = 103718L;

  @Order(10)
  public static class NotifyAlwaysCode extends AbstractCode<Uid> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 830716741L;
    /**
     * Created once when the class loads, so getId returns the same Uid instance on every call.
     */
    public static final Uid UID = Uid.create(ID, ContactCenterNotificationRuleCodeType.class);

    @Override
    public Uid getId() {
      return UID;
    }
  }
}
