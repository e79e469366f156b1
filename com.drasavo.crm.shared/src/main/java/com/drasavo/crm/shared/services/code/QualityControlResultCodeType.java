/*
 * Declares the quality control result code type, ID 708000, with three codes whose IDs 708001 to
 * 708003 follow the type's own. Neither the type nor its codes set a text here.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class QualityControlResultCodeType extends AbstractSqlCodeType {

    private static final long serialVersionUID = 1L;
    public static final long ID = 708000L;

    @Override
    public Long getId() {
        return ID;
    }

    @Order(20.0)
    public class OkCode extends AbstractCode<Long> {
        private static final long serialVersionUID = 1L;
        public static final long ID = 708001L;

        @Override
        public Long getId() {
            return ID;
        }
    }

    @Order(20.0)
    public class NokCode extends AbstractCode<Long> {
        private static final long serialVersionUID = 1L;
        public static final long ID = 708002L;

        @Override
        public Long getId() {
            return ID;
        }
    }

    /**
     * Order 10 lists UndecidedCode first, even though it is declared last and has the highest ID,
     * 708003, because sorting follows the annotation rather than source order.
     */
    @Order(10.0)
    public class UndecidedCode extends AbstractCode<Long> {
        private static final long serialVersionUID = 1L;
        public static final long ID = 708003L;

        @Override
        public Long getId() {
            return ID;
        }
    }

}
