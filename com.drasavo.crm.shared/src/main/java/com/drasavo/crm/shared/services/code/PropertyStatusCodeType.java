/*
 * Declares the property status code type with two codes, each with a fixed ID and a translated
 * text. The type's ID, 750200, is returned as a literal rather than through an ID constant, and no
 * type text or icon is set here.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class PropertyStatusCodeType extends AbstractSqlCodeType {

    private static final long serialVersionUID = 1L;

    @Override
    public Long getId() {
        return 750200L;
    }

    @Order(10.0)
    public class ProprietaryCode extends AbstractCode<Long> {
        private static final long serialVersionUID = 1L;
        public static final long ID = 750201L;

        @Override
        public Long getId() {
            return ID;
        }

        /**
         * The text key is Home, not a key matching the class name.
         */
        public String getConfiguredText() {
            return Texts.get("Home");
        }
    }

    @Order(20.0)
    public class RentalCode extends AbstractCode<Long> {
        private static final long serialVersionUID = 1L;
        public static final long ID = 750202L;

        @Override
        public Long getId() {
            return ID;
        }

        public String getConfiguredText() {
            return Texts.get("Rental");
        }
    }
}
