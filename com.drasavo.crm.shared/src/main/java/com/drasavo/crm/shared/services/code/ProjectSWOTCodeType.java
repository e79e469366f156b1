/*
 * Declares the four SWOT categories for a project as a code type with ID 336782. Unlike most of
 * its neighbours it extends AbstractCodeType directly, and its codes are the four nested classes
 * shown, each with a fixed ID and a translated text. The IDs run from 336783 to 336786 in the
 * sequence strengths, weaknesses, opportunities, threats, while the Order values list the
 * categories alphabetically.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCodeType;

public class ProjectSWOTCodeType extends AbstractCodeType<Long> {

    private static IScoutLogger logger = ScoutLogManager.getLogger(ProjectSWOTCodeType.class);

    private static final long serialVersionUID = 1L;
    public static final long ID = 336782L;

    @Override
    public Long getId() {
        return ID;
    }

    public String getConfiguredText() {
        return Texts.get("ProjektSWOT");
    }

    public String getConfiguredIconId() {
        return "gear";
    }

    /**
     * Order 10 puts opportunities first even though its ID 336785 is third in the ID range. A new
     * category needs both an unused ID and an Order value that fits the alphabetical list.
     */
    @Order(10.0)
    public class OpportunitiesCode extends AbstractCode<Long> {
        private static final long serialVersionUID = 1L;
        public static final long ID = 336785L;

        public String getConfiguredText() {
            return Texts.get("OpportunitiesCode");
        }

        @Override
        public Long getId() {
            return ID;
        }
    }

    @Order(20.0)
    public class StrengthsCode extends AbstractCode<Long> {
        private static final long serialVersionUID = 1L;
        public static final long ID = 336783L;

        public String getConfiguredText() {
            return Texts.get("StrengthsCode");
        }

        @Override
        public Long getId() {
            return ID;
        }
    }

    @Order(30.0)
    public class ThreatsCode extends AbstractCode<Long> {
        private static final long serialVersionUID = 1L;
        public static final long ID = 336786L;

        public String getConfiguredText() {
            return Texts.get("ThreatsCode");
        }

        @Override
        public Long getId() {
            return ID;
        }
    }

    /**
     * Weaknesses sorts last with Order 40, although its ID 336784 is the second in the range.
     */
    @Order(40.0)
    public class WeaknessesCode extends AbstractCode<Long> {
        private static final long serialVersionUID = 1L;
        public static final long ID = 336784L;

        public String getConfiguredText() {
            return Texts.get("WeaknessesCode");
        }

        @Override
        public Long getId() {
            return ID;
        }
    }

}
