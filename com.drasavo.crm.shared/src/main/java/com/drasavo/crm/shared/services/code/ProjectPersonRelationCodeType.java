/*
 * Defines the roles a contact can hold in a project as a Scout code type with ID 71098, whose ten
 * nested codes the framework picks up and sorts by their @Order values. Each code pairs a fixed
 * numeric ID with a text looked up through Texts. Every code here returns false from
 * getConfiguredActive, so all ten are declared inactive. The last two codes build their text from
 * two translations rather than one.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

/**
 * Contact roles for a contact in a project
 */
public class ProjectPersonRelationCodeType extends AbstractSqlCodeType {

    private static IScoutLogger logger = ScoutLogManager.getLogger(ProjectPersonRelationCodeType.class);

    private static final long serialVersionUID = 1L;
    public static final long ID = 71098L;

    @Override
    public Long getId() {
        // The primitive ID is autoboxed here, and for a value this large Long.valueOf may create a
        // new object on each call, so compare returned IDs with equals, not ==.
        return ID;
    }

    @Override
    public String getConfiguredText() {
        return Texts.get("ProjectPersonRelation");
    }

    @Override
    public String getConfiguredIconId() {
        return "link";
    }

    @Order(10.0)
    public class SalespersonCode extends AbstractCode<Long> {
        private static final long serialVersionUID = 1L;
        public static final long ID = 2444L;

        public String getConfiguredText() {
            return Texts.get("SalespersonCode");
        }

        @Override
        public Long getId() {
            return ID;
        }

        /**
         * Returning false marks this code inactive, as every other code in this type does too.
         */
        public boolean getConfiguredActive() {
            return false;
        }
    }

    /**
     * The buyer and coach roles use the consecutive IDs 336787 to 336790, but in ID order their
     * Order values are 20, 30, 80 and 50, so other roles with unrelated IDs sit between them in
     * the list.
     */
    @Order(20.0)
    public class EconomicBuyerCode extends AbstractCode<Long> {
        private static final long serialVersionUID = 1L;
        public static final long ID = 336787L;

        public String getConfiguredText() {
            return Texts.get("EconomicBuyerCode");
        }

        @Override
        public Long getId() {
            return ID;
        }

        public boolean getConfiguredActive() {
            return false;
        }
    }

    @Order(30.0)
    public class UserBuyerCode extends AbstractCode<Long> {
        private static final long serialVersionUID = 1L;
        public static final long ID = 336788L;

        public String getConfiguredText() {
            return Texts.get("UserBuyerCode");
        }

        @Override
        public Long getId() {
            return ID;
        }

        public boolean getConfiguredActive() {
            return false;
        }
    }

    @Order(40.0)
    public class WEBSupportCode extends AbstractCode<Long> {
        private static final long serialVersionUID = 1L;
        public static final long ID = 101369L;

        public String getConfiguredText() {
            return Texts.get("WEBSupportCode");
        }

        @Override
        public Long getId() {
            return ID;
        }

        public boolean getConfiguredActive() {
            return false;
        }
    }

    @Order(50.0)
    public class CoachCode extends AbstractCode<Long> {
        private static final long serialVersionUID = 1L;
        public static final long ID = 336790L;

        public String getConfiguredText() {
            return Texts.get("CoachCode");
        }

        @Override
        public Long getId() {
            return ID;
        }

        public boolean getConfiguredActive() {
            return false;
        }
    }

    @Order(60.0)
    public class ChangeRequestManagerCode extends AbstractCode<Long> {
        private static final long serialVersionUID = 1L;
        public static final long ID = 107910L;

        public String getConfiguredText() {
            return Texts.get("ChangeRequestManagerCode");
        }

        @Override
        public Long getId() {
            return ID;
        }

        public boolean getConfiguredActive() {
            return false;
        }
    }

    @Order(70.0)
    public class ProjectManagerCode extends AbstractCode<Long> {
        private static final long serialVersionUID = 1L;
        public static final long ID = 2443L;

        public String getConfiguredText() {
            return Texts.get("ProjectManagerCode");
        }

        @Override
        public Long getId() {
            return ID;
        }

        public boolean getConfiguredActive() {
            return false;
        }
    }

    @Order(80.0)
    public class TechnicalBuyerCode extends AbstractCode<Long> {
        private static final long serialVersionUID = 1L;
        public static final long ID = 336789L;

        public String getConfiguredText() {
            return Texts.get("TechnicalBuyerCode");
        }

        @Override
        public Long getId() {
            return ID;
        }

        public boolean getConfiguredActive() {
            return false;
        }
    }

    /**
     * Order jumps from 80 to 100, so the two notification codes sort after all role codes, and a
     * code given 90 would fall between the roles and these.
     */
    @Order(100.0)
    public class TicketNotificationUrgentClassificationCode extends AbstractCode<Long> {
        private static final long serialVersionUID = 1L;
        public static final long ID = 699003L;

        public String getConfiguredText() {
            // The label is assembled on each call from two translations joined by a colon and a
            // space: the TicketNotification text, then ": ", then the NotifyOnUrgentClassification
            // text.
            return Texts.get("TicketNotification") + ": " + Texts.get("NotifyOnUrgentClassification");
        }

        @Override
        public Long getId() {
            return ID;
        }

        public boolean getConfiguredActive() {
            return false;
        }

    }

    @Order(110.0)
    public class TicketNotificationAlwaysCode extends AbstractCode<Long> {
        private static final long serialVersionUID = 1L;
        public static final long ID = 699004L;

        public String getConfiguredText() {
            // This uses the same first key as the urgent variant, so the two notification entries
            // differ only in the part after the colon.
            return Texts.get("TicketNotification") + ": " + Texts.get("NotifyAlways");
        }

        @Override
        public Long getId() {
            return ID;
        }

        public boolean getConfiguredActive() {
            return false;
        }

    }

}
