/*
 * Declares the service behind the contact center inbox pages. It loads the inbox table from a page
 * param, search form data and custom column descriptors, and fetches the master item bean of a
 * case frame. It also loads case summary preview form data and the HTML preview for a domain key.
 * Every method may throw ProcessingException.
 */
package com.drasavo.crm.shared.core.processframe;

import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import java.util.List;
import com.drasavo.crm.shared.core.processframe.wizard.ContactCenterInboxTablePageParam;
import com.drasavo.crm.shared.core.process.CaseSummaryPreviewFormParam;
import com.drasavo.crm.shared.core.process.CaseSummaryPreviewBean;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import org.eclipse.scout.service.IService;

public interface ICaseFramePageService extends IService {
  AbstractTablePageData getCaseFrameInboxTableData(ContactCenterInboxTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  CaseFrameItemBean<? extends IDomainKey> getMasterItemBean(CaseFrameKey caseFrameKey) throws ProcessingException;

  AbstractFormData loadCaseSummaryPreviewFormData(CaseSummaryPreviewFormParam param) throws ProcessingException;

  CaseSummaryPreviewBean getHtmlPreviewForCaseSummaryEntry(IDomainKey domainKey) throws ProcessingException;
}
