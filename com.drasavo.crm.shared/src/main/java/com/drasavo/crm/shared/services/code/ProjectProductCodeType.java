/*
 * Declares the product code type, ID 71094, with a translated name, a gear icon and no nested
 * codes. It marks itself as hierarchical, so its codes may be arranged as parents and children.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;

public class ProjectProductCodeType extends AbstractSqlCodeType {

    private static IScoutLogger logger = ScoutLogManager.getLogger(ProjectProductCodeType.class);

    private static final long serialVersionUID = 1L;
    public static final long ID = 71094L;

    @Override
    public Long getId() {
        return ID;
    }

    @Override
    public String getConfiguredText() {
        return Texts.get("Product");
    }

    @Override
    public String getConfiguredIconId() {
        return "gear";
    }

    public boolean getConfiguredIsHierarchy() {
        return true;
    }

}
