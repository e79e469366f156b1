/*
 * Turns one code type class into export tables; CodeExportService writes them into one TableGroup
 * and skips the type when the list is empty.
 */
package com.drasavo.crm.server.core.configuration.code.export;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.services.common.code.ICodeType;

public interface ICodeExportHandler {

  public List<CodeExportTable> getExportData(Class<? extends ICodeType<?>> codeTypeClass) throws ProcessingException;

}
