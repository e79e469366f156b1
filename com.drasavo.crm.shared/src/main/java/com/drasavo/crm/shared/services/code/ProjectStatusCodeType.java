/*
 * Declares the project status code type, ID 71095, and seven status codes, each pairing a fixed ID
 * with a translated text. The framework lists the codes by their @Order values, which run from 10
 * to 70 in steps of 10 and do not follow the IDs. The type's own text key is the generic Status,
 * and it uses the same gear_time icon as the probability type.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class ProjectStatusCodeType extends AbstractSqlCodeType {

    private static IScoutLogger logger = ScoutLogManager.getLogger(ProjectStatusCodeType.class);

    private static final long serialVersionUID = 1L;
    public static final long ID = 71095L;

    @Override
    public Long getId() {
        return ID;
    }

    @Override
    public String getConfiguredText() {
        return Texts.get("Status");
    }

    @Override
    public String getConfiguredIconId() {
        return "gear_time";
    }

    /**
     * Sequence and ID disagree here: OrderCode sorts first with ID 2340, while PotentialCode has
     * the smallest ID, 2338, yet sorts last with Order 70. To reorder the list, change the Order
     * values and leave the IDs as they are.
     */
    @Order(10.0)
    public class OrderCode extends AbstractCode<Long> {
        private static final long serialVersionUID = 1L;
        public static final long ID = 2340L;

        public String getConfiguredText() {
            return Texts.get("OrderCode");
        }

        @Override
        public Long getId() {
            return ID;
        }
    }

    /**
     * WarrantyPeriodCode and OfferCode carry IDs 18882 and 3428, outside the 2338 to 2344 range
     * the other five codes use, so code that assumes one contiguous ID range for statuses would
     * miss them.
     */
    @Order(20.0)
    public class WarrantyPeriodCode extends AbstractCode<Long> {
        private static final long serialVersionUID = 1L;
        public static final long ID = 18882L;

        public String getConfiguredText() {
            return Texts.get("WarrantyPeriodCode");
        }

        @Override
        public Long getId() {
            return ID;
        }
    }

    @Order(30.0)
    public class OfferCode extends AbstractCode<Long> {
        private static final long serialVersionUID = 1L;
        public static final long ID = 3428L;

        public String getConfiguredText() {
            return Texts.get("OfferCode");
        }

        @Override
        public Long getId() {
            return ID;
        }
    }

    @Order(40.0)
    public class DeliveryCode extends AbstractCode<Long> {
        private static final long serialVersionUID = 1L;
        public static final long ID = 2341L;

        public String getConfiguredText() {
            return Texts.get("DeliveryCode");
        }

        @Override
        public Long getId() {
            return ID;
        }
    }

    @Order(50.0)
    public class NotImplementedCode extends AbstractCode<Long> {
        private static final long serialVersionUID = 1L;
        public static final long ID = 2343L;

        public String getConfiguredText() {
            return Texts.get("NotImplementedCode");
        }

        @Override
        public Long getId() {
            return ID;
        }
    }

    /**
     * LostCode's 2344 is the highest ID in the 23xx group, yet with Order 60 it sorts just before
     * PotentialCode, which holds the lowest.
     */
    @Order(60.0)
    public class LostCode extends AbstractCode<Long> {
        private static final long serialVersionUID = 1L;
        public static final long ID = 2344L;

        public String getConfiguredText() {
            return Texts.get("LostCode");
        }

        @Override
        public Long getId() {
            return ID;
        }
    }

    @Order(70.0)
    public class PotentialCode extends AbstractCode<Long> {
        private static final long serialVersionUID = 1L;
        public static final long ID = 2338L;

        public String getConfiguredText() {
            return Texts.get("PotentialCode");
        }

        @Override
        public Long getId() {
            return ID;
        }
    }

}
