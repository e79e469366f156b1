/*
 * Service contract that fills the two knowledge table pages, the choose page and the general page.
 * Each call takes the page's own parameter object, a form data with the input values and
 * descriptors of extra custom columns. It returns table page data and reports failures as
 * ProcessingException.
 */
package com.drasavo.crm.shared.core.process.knowledge;

import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import java.util.List;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IKnowledgePageService extends IService {
  AbstractTablePageData getKnowledgeChooseTableData(KnowledgeChooseTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getKnowledgeTableData(KnowledgeTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;
}
