/*
 * Builds a flat name/value table page for one capture plan code by loading that code's form data
 * through ICapturePlanCodeProcessService and turning its contents into rows. Rows are added in a
 * fixed order: missing attributes, then missing roles, then attribute values, then role values.
 * Missing entries get only a name. Value rows are added only when they carry some content. The
 * read permission is checked before any loading starts.
 */
package com.drasavo.crm.server.core.business.captureplan;

import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.business.captureplan.CapturePlanCodeFormData;
import com.drasavo.crm.shared.core.business.captureplan.CapturePlanCodeFormData.ValueAttributeTable.ValueAttributeTableRowData;
import com.drasavo.crm.shared.core.business.captureplan.CapturePlanCodeFormData.ValueRoleTable.ValueRoleTableRowData;
import com.drasavo.crm.shared.core.business.captureplan.CapturePlanCodeFormParam;
import com.drasavo.crm.shared.core.business.captureplan.CapturePlanCodeTablePageData;
import com.drasavo.crm.shared.core.business.captureplan.CapturePlanCodeTablePageData.CapturePlanCodeTableRowData;
import com.drasavo.crm.shared.core.business.captureplan.CapturePlanCodeTablePageParam;
import com.drasavo.crm.shared.core.business.captureplan.CapturePlanUtility;
import com.drasavo.crm.shared.core.business.captureplan.ICapturePlanCodePageService;
import com.drasavo.crm.shared.core.business.captureplan.ICapturePlanCodeProcessService;
import com.drasavo.crm.shared.core.business.captureplan.ReadCapturePlanCodePermission;
import com.drasavo.crm.shared.core.business.captureplan.facade.ICapturePlanCodeRoleTableObjectFacade;
import com.drasavo.crm.shared.core.common.ArrayUtility;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import java.util.List;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class CapturePlanCodePageService extends AbstractService implements ICapturePlanCodePageService {

  /**
   * The result is built only from the loaded form data; searchCriteria supplies the partition and
   * the key. The page is returned empty when nothing is missing and no value is set.
   */
  @Override
  public AbstractTablePageData getCapturePlanCodeTableData(CapturePlanCodeTablePageParam searchCriteria, AbstractFormData filters, List<CustomColumnDescriptor> colDescriptors) throws ProcessingException {
    // The permission uses the current partition from PartitionUid.get(), not the one in
    // searchCriteria. The veto is thrown before any data is loaded.
    if (!CoreAccess.check(new ReadCapturePlanCodePermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }
    CapturePlanCodeTablePageData pageData = DomainRegistry.newPageData(CapturePlanCodeTablePageData.class);
    // The form param takes the partition from the search criteria and the SWOT uid as its key, so
    // the form loaded below is the one that uid identifies.
    CapturePlanCodeFormParam param = DomainRegistry.newFormParam(CapturePlanCodeFormParam.class, searchCriteria.getPartitionUid());
    param.setKey(searchCriteria.getSwotUid());
    // The process service runs its own read check again. The cast relies on that load returning a
    // CapturePlanCodeFormData.
    CapturePlanCodeFormData formData = (CapturePlanCodeFormData) SERVICES.getService(ICapturePlanCodeProcessService.class).load(param);
    // The missing-attribute value can be null, so it is guarded. Each uid becomes one row whose
    // name is the localized "AttributeMissing" text with the code text filled in; the value stays
    // unset.
    if (formData.getMissingAttribute().getValue() != null) {
      for (Uid element : formData.getMissingAttribute().getValue()) {
        CapturePlanCodeTableRowData row = pageData.addRow();
        row.setName(TEXTS.get("AttributeMissing", CoreUtility.getCodeText(element)));
      }
    }
    // Same as for attributes, but with the "RoleMissing" text. These rows always follow the
    // missing-attribute rows.
    if (formData.getMissingRole().getValue() != null) {
      for (Uid element : formData.getMissingRole().getValue()) {
        CapturePlanCodeTableRowData row = pageData.addRow();
        row.setName(TEXTS.get("RoleMissing", CoreUtility.getCodeText(element)));
      }
    }
    for (ValueAttributeTableRowData row : formData.getValueAttributeTable().getRows()) {
      // A row whose value array holds only nulls is skipped, so unset attributes give no row. For
      // example, {null, null} is skipped, while {null, 5} yields a row whose value text
      // CapturePlanUtility builds from the attribute and the whole array.
      if (ArrayUtility.containsAnyNonNullElement(row.getValue())) {
        CapturePlanCodeTableRowData rowData = pageData.addRow();
        rowData.setName(CoreUtility.getCodeText(row.getAttribute()));
        rowData.setValue(CapturePlanUtility.getAttributeValueDisplayText(row.getAttribute(), row.getValue()));
      }
    }

    for (ValueRoleTableRowData row : formData.getValueRoleTable().getRows()) {
      // Each role row holds nested form data. A null entry is skipped. Otherwise it is wrapped in
      // an object facade so CapturePlanUtility can render it as text.
      AbstractFormData formDataValue = row.getValue();
      if (formDataValue != null) {
        ICapturePlanCodeRoleTableObjectFacade f = DomainRegistry.newObjectFacade(ICapturePlanCodeRoleTableObjectFacade.class, formDataValue);
        String value = CapturePlanUtility.verboseSWOTConfigurationRole(f);
        // A role whose rendered text is null or blank adds no row. Only roles with visible text
        // appear.
        if (StringUtility.hasText(value)) {
          CapturePlanCodeTableRowData rowData = pageData.addRow();
          rowData.setName(CoreUtility.getCodeText(row.getRole()));
          rowData.setValue(value);
        }
      }
    }
    return pageData;
  }

}
