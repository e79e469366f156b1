/*
 * Code type whose ID constant is 113696. It declares the Uids of two codes, AllCode and
 * PersonCode, each created with this class as the second argument. The holder classes have private
 * constructors and only carry that constant.
 */
package com.drasavo.crm.shared.core.advisor;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class AdvisedTypeCodeType extends AbstractCoreCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 113696L;

  public static final class AllCode {
    public static final Uid UID = Uid.create(675335686L, AdvisedTypeCodeType.class);

    private AllCode() {
    }
  }

  public static final class PersonCode {
    public static final Uid UID = Uid.create(148653315L, AdvisedTypeCodeType.class);

    private PersonCode() {
    }
  }
}
