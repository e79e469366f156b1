/*
 * Declares the reminder code type with ID 114488 and eight nested codes. It extends
 * AbstractCodeType directly, so its codes are the nested classes shown, each with a fixed ID and a
 * translated text. The framework sorts them by @Order from 10 to 80, an order unrelated to their
 * IDs.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCodeType;

public class ReminderCodeType extends AbstractCodeType<Long> {

    private static IScoutLogger logger = ScoutLogManager.getLogger(ReminderCodeType.class);

    private static final long serialVersionUID = 1L;
    public static final long ID = 114488L;

    @Override
    public Long getId() {
        return ID;
    }

    public String getConfiguredText() {
        return Texts.get("Reminder");
    }

    public String getConfiguredIconId() {
        return "gear";
    }

    /**
     * The IDs fall into two groups, 114489 to 114493 and 126590 to 126592. CompanyCode belongs to
     * the second group yet sorts first with Order 10, so the display sequence cannot be recovered
     * from the IDs.
     */
    @Order(10.0)
    public class CompanyCode extends AbstractCode<Long> {
        private static final long serialVersionUID = 1L;
        public static final long ID = 126590L;

        public String getConfiguredText() {
            // This uses the key Company rather than one ending in Code, unlike the other seven
            // entries.
            return Texts.get("Company");
        }

        @Override
        public Long getId() {
            return ID;
        }
    }

    /**
     * TaskCode has 114489, the ID directly after the type's own 114488, and sorts second.
     */
    @Order(20.0)
    public class TaskCode extends AbstractCode<Long> {
        private static final long serialVersionUID = 1L;
        public static final long ID = 114489L;

        public String getConfiguredText() {
            return Texts.get("TaskCode");
        }

        @Override
        public Long getId() {
            return ID;
        }
    }

    @Order(30.0)
    public class InvoiceCode extends AbstractCode<Long> {
        private static final long serialVersionUID = 1L;
        public static final long ID = 114492L;

        public String getConfiguredText() {
            return Texts.get("InvoiceCode");
        }

        @Override
        public Long getId() {
            return ID;
        }
    }

    @Order(40.0)
    public class BirthdayCode extends AbstractCode<Long> {
        private static final long serialVersionUID = 1L;
        public static final long ID = 114491L;

        public String getConfiguredText() {
            return Texts.get("BirthdayCode");
        }

        @Override
        public Long getId() {
            return ID;
        }
    }

    @Order(50.0)
    public class TicketCode extends AbstractCode<Long> {
        private static final long serialVersionUID = 1L;
        public static final long ID = 114493L;

        public String getConfiguredText() {
            return Texts.get("TicketCode");
        }

        @Override
        public Long getId() {
            return ID;
        }
    }

    @Order(60.0)
    public class PersonCode extends AbstractCode<Long> {
        private static final long serialVersionUID = 1L;
        public static final long ID = 126591L;

        public String getConfiguredText() {
            return Texts.get("PersonCode");
        }

        @Override
        public Long getId() {
            return ID;
        }
    }

    /**
     * ProjectCode's 114490 lies between the IDs of TaskCode and BirthdayCode, but it sorts seventh
     * with Order 70.
     */
    @Order(70.0)
    public class ProjectCode extends AbstractCode<Long> {
        private static final long serialVersionUID = 1L;
        public static final long ID = 114490L;

        public String getConfiguredText() {
            return Texts.get("ProjectCode");
        }

        @Override
        public Long getId() {
            return ID;
        }
    }

    /**
     * This code is last in display order at 80, and its ID 126592 is the highest of all eight
     * codes.
     */
    @Order(80.0)
    public class ContactCode extends AbstractCode<Long> {
        private static final long serialVersionUID = 1L;
        public static final long ID = 126592L;

        public String getConfiguredText() {
            return Texts.get("ContactCode");
        }

        @Override
        public Long getId() {
            return ID;
        }
    }

}
