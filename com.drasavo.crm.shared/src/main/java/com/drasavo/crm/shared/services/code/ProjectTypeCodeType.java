/*
 * Declares the project type code type with ID 71091, a translated name from the ProjectType key
 * and a gear icon. It adds no nested codes and overrides nothing else.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;

public class ProjectTypeCodeType extends AbstractSqlCodeType {

    private static IScoutLogger logger = ScoutLogManager.getLogger(ProjectTypeCodeType.class);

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
