/*
 * Declares a code type with ID 609600, named through the SwissPep text key, with no codes of its
 * own.
 */
package com.drasavo.crm.shared.services.code;

import com.drasavo.crm.shared.Texts;

public class RepRisiko1CodeType extends AbstractSqlCodeType {

    private static final long serialVersionUID = 1L;
    public static final Long ID = 609600L;

    @Override
    public String getConfiguredText() {
        return Texts.get("SwissPep");
    }

    @Override
    public Long getId() {
        return ID;
    }

}
