/*
 * Fallback export handler; all behavior comes from AbstractCodeExportHandler, typed to ICoreCode.
 */
package com.drasavo.crm.server.core.configuration.code.export;

import com.drasavo.crm.shared.core.configuration.code.ICoreCode;

public class DefaultCodeExportHandler extends AbstractCodeExportHandler<ICoreCode> {

}
