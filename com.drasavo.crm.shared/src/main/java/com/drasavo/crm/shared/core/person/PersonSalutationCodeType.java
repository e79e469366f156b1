/*
 * Defines a code type for person salutations with a fixed numeric ID and three codes. Each code is
 * a nested holder class whose only content is a UID built by Uid.create from a number and this
 * code type class.
 */
package com.drasavo.crm.shared.core.person;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class PersonSalutationCodeType extends AbstractCoreCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  /**
   * Identifies the code type as a whole; it is separate from the per-code numbers passed to
   * Uid.create.
   */
  public static final long ID = 71084L;

  /**
   * Each holder class has a private constructor, so it is never instantiated and serves only as a
   * namespace for its UID constant.
   */
  public static final class DearSirOrMadamCode {
    public static final Uid UID = Uid.create(841442896L, PersonSalutationCodeType.class);

    private DearSirOrMadamCode() {
    }
  }

  public static final class MrCode {
    public static final Uid UID = Uid.create(477818679L, PersonSalutationCodeType.class);

    private MrCode() {
    }
  }

  public static final class MsCode {
    public static final Uid UID = Uid.create(348110535L, PersonSalutationCodeType.class);

    private MsCode() {
    }
  }
}
