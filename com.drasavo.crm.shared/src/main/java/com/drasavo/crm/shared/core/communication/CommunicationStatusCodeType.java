/*
 * Defines the communication status code type as an ID and three holder classes, Done, Inbox and
 * Planned, each exposing one Uid tied to this code type.
 */
package com.drasavo.crm.shared.core.communication;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class CommunicationStatusCodeType extends AbstractCoreCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 75955L;

  public static final class DoneCode {
    /**
     * The holder has a private constructor and is used only for its UID, which pairs the number
     * with this code type class.
     */
    public static final Uid UID = Uid.create(3513L, CommunicationStatusCodeType.class);

    private DoneCode() {
    }
  }

  public static final class InboxCode {
    public static final Uid UID = Uid.create(111957L, CommunicationStatusCodeType.class);

    private InboxCode() {
    }
  }

  public static final class PlannedCode {
    public static final Uid UID = Uid.create(3512L, CommunicationStatusCodeType.class);

    private PlannedCode() {
    }
  }
}
