/*
 * Declares the fraud reason code type with ID 609710 and a name from the Reason text key. It
 * declares no codes of its own.
 */
package com.drasavo.crm.shared.services.code;

import com.drasavo.crm.shared.Texts;

public class ReasonFraudCodeType extends AbstractSqlCodeType {

    private static final long serialVersionUID = 1L;
    public static final Long ID = 609710L;

    @Override
    public String getConfiguredText() {
        return Texts.get("Reason");
    }

    @Override
    public Long getId() {
        return ID;
    }

}
