/*
 * Declares the code type for the reason a project was lost, with ID 71076, a name from the
 * ReasonLost text key and a gear icon. It declares no nested codes of its own.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;

public class ProjectReasonLostCodeType extends AbstractSqlCodeType {

    private static IScoutLogger logger = ScoutLogManager.getLogger(ProjectReasonLostCodeType.class);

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
