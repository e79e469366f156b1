package com.drasavo.crm.shared.services.code;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;
import com.drasavo.crm.shared.Texts;

/**
 * Reasons a project was lost. No codes are declared in this class.
 */
public class ProjectReasonLostCodeType extends AbstractSqlCodeType {

    private static IBsiLogger logger = BsiLogManager.getLogger(ProjectReasonLostCodeType.class);

    private static final long serialVersionUID = 1L;
    public static final long ID = 71076L;

    @Override
    public Long getId() {
        return ID;
    }

    @Override
    public String getConfiguredText() {
        return Texts.get("ReasonLost");
    }

    @Override
    public String getConfiguredIconId() {
        return "gear";
    }

}
