/*
 * Code type with ID 114246 whose three codes are nested holder classes that do not implement
 * ICoreCode: each has only a private constructor, so it is never instantiated, and exposes just a
 * static UID made by Uid.create from its number and this code type's class.
 */
package com.drasavo.crm.shared.core.emailaccount;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class EmailAccountProcessAsyncModeCodeType extends AbstractCoreCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 114246L;

  public static final class FetchAndMoveCode {
    public static final Uid UID = Uid.create(798733059L, EmailAccountProcessAsyncModeCodeType.class);

    private FetchAndMoveCode() {
    }
  }

  public static final class FetchOnlyCode {
    public static final Uid UID = Uid.create(822111670L, EmailAccountProcessAsyncModeCodeType.class);

    private FetchOnlyCode() {
    }
  }

  public static final class MoveOnlyCode {
    public static final Uid UID = Uid.create(382209635L, EmailAccountProcessAsyncModeCodeType.class);

    private MoveOnlyCode() {
    }
  }
}
