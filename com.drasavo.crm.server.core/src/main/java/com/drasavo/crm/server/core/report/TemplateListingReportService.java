/*
 * Fills a template listing form with the appendix documents linked to a template. load first reads
 * the template's links into a map from referenced template uid to its default selection flag. It
 * then asks the template code base service which document templates the template and domain can
 * reference, and adds a table row for each one that is also linked. Each row takes its name,
 * description and sort index from the service result and its default selection from the link.
 */
package com.drasavo.crm.server.core.report;

import com.drasavo.crm.server.core.configuration.code.BsiUcTemplateTemplate_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.CoreResults;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.report.ITemplateListingReportService;
import com.drasavo.crm.shared.core.report.TemplateListingFormData;
import com.drasavo.crm.shared.core.report.TemplateSearchBean;
import com.drasavo.crm.shared.core.report.TemplateTypeCodeType;
import com.drasavo.crm.shared.core.report.common.TemplateDocumentTemplateReferenceDescriptor;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class TemplateListingReportService extends AbstractService implements ITemplateListingReportService {

  /**
   * The form data must be a TemplateListingFormData; any other type fails the cast.
   */
  public AbstractFormData load(AbstractFormData formData) throws ProcessingException {
    TemplateListingFormData listingFormData = (TemplateListingFormData) formData;
    CoreBinds binds = new CoreBinds();
    BsiUcTemplateTemplate_aliased templateTemplate = new BsiUcTemplateTemplate_aliased("tt");
    CoreResults results = new CoreResults(binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, QL
        .select(QL.col(templateTemplate.refTemplateUid), QL.col(templateTemplate.defaultSelection))
        .from(templateTemplate.TABLE)
        .where(QL.eq(templateTemplate.templateUid, binds.setUid(listingFormData.getTemplateUid())))))
        .scroll());
    Map<Uid, Boolean> availableAppendixes = new HashMap<Uid, Boolean>();
    // The scrolled results are closed in the finally block even when reading a row fails.
    try {
      while (results.next()) {
        // A referenced uid read twice keeps the flag of its last row.
        availableAppendixes.put(results.getUid(0), results.getBoolean(1));
      }
    }
    finally {
      results.close();
    }

    // Only template and domain are set here, so the other search criteria keep the bean's
    // defaults.
    TemplateSearchBean searchBean = new TemplateSearchBean();
    searchBean.setTemplateUid(listingFormData.getTemplateUid());
    searchBean.setDomainKeyDescriptor(listingFormData.getDomainKeyDescriptor());

    searchBean.setFilterTemplateTypeUids(new Uid[]{TemplateTypeCodeType.DocumentCode.UID});
    Set<TemplateDocumentTemplateReferenceDescriptor> appendixes = SERVICES.getService(ITemplateCodeBaseService.class).getTemplatesToBeReferenced(searchBean);

    TemplateListingFormData.TemplateTable table = listingFormData.getTemplateTable();
    // Only templates both offered by the service and linked to this template get a row. With links
    // to X and Y and a service result of Y and Z, only Y is listed, carrying Y's stored flag.
    for (TemplateDocumentTemplateReferenceDescriptor appendix : appendixes) {
      if (!availableAppendixes.containsKey(appendix.getTemplateRefUid())) {
        continue;
      }
      TemplateListingFormData.TemplateTable.TemplateTableRowData row = table.addRow();
      row.setTemplateKey(appendix.getTemplateRefUid());
      row.setName(appendix.getName());
      row.setDescription(appendix.getDescription());
      row.setDefaultSelection(availableAppendixes.get(appendix.getTemplateRefUid()));
      row.setSortCode(appendix.getSortIndex());
    }

    return listingFormData;
  }
}
