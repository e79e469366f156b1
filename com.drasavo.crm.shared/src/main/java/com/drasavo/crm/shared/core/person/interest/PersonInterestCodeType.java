/*
 * SQL-backed code type for person interests whose codes are ICoreCode instances. ID is a public
 * constant that can be read without creating an instance.
 */
package com.drasavo.crm.shared.core.person.interest;

import com.drasavo.crm.shared.core.configuration.code.AbstractSqlCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;

public class PersonInterestCodeType extends AbstractSqlCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 71081L;
}
