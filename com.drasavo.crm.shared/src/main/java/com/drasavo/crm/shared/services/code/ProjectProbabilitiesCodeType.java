/*
 * Declares the project probability code type, ID 71092, with two fixed codes whose display texts
 * come from Texts and whose sequence is set by @Order rather than by ID.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class ProjectProbabilitiesCodeType extends AbstractSqlCodeType {

    private static IScoutLogger logger = ScoutLogManager.getLogger(ProjectProbabilitiesCodeType.class);

    private static final long serialVersionUID = 1L;
    public static final long ID = 71092L;

    @Override
    public Long getId() {
        return ID;
    }

    @Override
    public String getConfiguredText() {
        return Texts.get("Probabilities");
    }

    @Override
    public String getConfiguredIconId() {
        return "gear_time";
    }

    /**
     * This code sorts first because of Order 10, not because its ID 24371 is lower than
     * ZeroPercentCode's 135084. Swapping the two Order values would swap the display sequence
     * without changing either ID.
     */
    @Order(10.0)
    public class One00PercentCode extends AbstractCode<Long> {
        private static final long serialVersionUID = 1L;
        public static final long ID = 24371L;

        public String getConfiguredText() {
            return Texts.get("One00PercentCode");
        }

        @Override
        public Long getId() {
            return ID;
        }
    }

    @Order(20.0)
    public class ZeroPercentCode extends AbstractCode<Long> {
        private static final long serialVersionUID = 1L;
        public static final long ID = 135084L;

        public String getConfiguredText() {
            return Texts.get("ZeroPercentCode");
        }

        @Override
        public Long getId() {
            return ID;
        }
    }

}
