/*
 * Code type of ICoreCode entries built on AbstractCoreCodeType, identified by the numeric ID
 * constant below.
 */
package com.drasavo.crm.shared.core.person;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;

public class PersonFunctionTypeCodeType extends AbstractCoreCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 71085L;
}
