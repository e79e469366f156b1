package com.drasavo.crm.shared.services.code;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;
import com.drasavo.crm.shared.Texts;

/**
 * Project types. No codes are declared in this class.
 */
public class ProjectTypeCodeType extends AbstractSqlCodeType {

    private static IBsiLogger logger = BsiLogManager.getLogger(ProjectTypeCodeType.class);

    private static final long serialVersionUID = 1L;
    public static final long ID = 71091L;

    @Override
    public Long getId() {
        return ID;
    }

    @Override
    public String getConfiguredText() {
        return Texts.get("ProjectType");
    }

    @Override
    public String getConfiguredIconId() {
        return "gear";
    }

}
