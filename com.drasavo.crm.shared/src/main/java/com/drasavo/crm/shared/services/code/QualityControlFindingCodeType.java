/*
 * Declares the quality control finding code type, ID 740100, whose name comes from the
 * BusinessCaseErrorTypes text key. It declares no codes of its own.
 */
package com.drasavo.crm.shared.services.code;

import com.drasavo.crm.shared.Texts;

public class QualityControlFindingCodeType extends AbstractSqlCodeType {

    private static final long serialVersionUID = 1L;
    public static final long ID = 740100L;

    @Override
    public String getConfiguredText() {
        return Texts.get("BusinessCaseErrorTypes");
    }

    @Override
    public Long getId() {
        return ID;
    }

}
