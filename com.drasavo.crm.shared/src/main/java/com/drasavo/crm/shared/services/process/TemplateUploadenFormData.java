/*
 * Form data with one value field, File0, which holds a String and is fetched through
 * getFieldByClass; it declares no other state.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class TemplateUploadenFormData extends AbstractFormData {

    private static final long serialVersionUID = 1L;

    public File0 getFile0() {
        return getFieldByClass(File0.class);
    }

    public class File0 extends AbstractValueFieldData<String> {

        private static final long serialVersionUID = 1L;
    }
}
