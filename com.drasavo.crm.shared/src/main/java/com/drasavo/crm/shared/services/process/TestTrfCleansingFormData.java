/*
 * Form data with two value fields fetched through getFieldByClass: Size holds a Long and Test
 * holds a Boolean, so either can be null when no value is set.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class TestTrfCleansingFormData extends AbstractFormData {

    private static final long serialVersionUID = 1L;

    public Size getSize() {
        return getFieldByClass(Size.class);
    }

    public Test getTest() {
        return getFieldByClass(Test.class);
    }

    public class Size extends AbstractValueFieldData<Long> {

        private static final long serialVersionUID = 1L;
    }

    public class Test extends AbstractValueFieldData<Boolean> {

        private static final long serialVersionUID = 1L;
    }

}
