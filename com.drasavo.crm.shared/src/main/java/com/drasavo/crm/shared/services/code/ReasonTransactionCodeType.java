/*
 * Declares the transaction reason code type with ID 757200, named through the InformationReason
 * text key, with no nested codes.
 */
package com.drasavo.crm.shared.services.code;

import com.drasavo.crm.shared.Texts;

public class ReasonTransactionCodeType extends AbstractSqlCodeType {

    private static final long serialVersionUID = 1L;
    public static final Long ID = 757200L;

    @Override
    public String getConfiguredText() {
        return Texts.get("InformationReason");
    }

    @Override
    public Long getId() {
        return ID;
    }

}
