/*
 * Code type for file import extensions; here it declares only its ID and no codes.
 */
package com.drasavo.crm.shared.core.interfaces.fileimport;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;

public class FileImportExtensionCodeType extends AbstractCoreCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 115288L;
}
