/*
 * Service contract for the document descriptors of a template. It builds runtime descriptors for a
 * template's DocumentBeans and returns a map from each bean to a set of placeholder descriptions,
 * and it can remove those descriptors again. It stores and loads a plain DocumentDescriptor, and
 * loads the template document descriptor and, with bind data, the template's runtime data.
 */
package com.drasavo.crm.shared.core.report;

import com.drasavo.crm.shared.core.report.common.TemplateDocumentRtData;
import com.drasavo.crm.shared.core.report.common.TemplateDocumentDescriptor;
import org.eclipse.scout.commons.exception.ProcessingException;
import java.util.Set;
import java.util.Map;
import java.util.List;
import com.drasavo.crm.shared.core.report.placeholder.PlaceholderDescription;
import com.drasavo.crm.shared.core.report.common.DocumentDescriptor;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.service.IService;

public interface ITemplateDocumentRuntimeService extends IService {
  Map<DocumentBean, Set<PlaceholderDescription>> createTemplateRuntimeDescriptors(Uid templateUid, List<DocumentBean> documents) throws ProcessingException;

  /**
   * Declares no ProcessingException, unlike the other methods here.
   */
  void removeTemplateRuntimeDescriptors(Uid templateUid);

  void storeDocumentDescriptor(Uid templateUid, DocumentDescriptor desc) throws ProcessingException;

  TemplateDocumentDescriptor getTemplateDocumentDescriptor(Uid templateUid) throws ProcessingException;

  TemplateDocumentRtData loadTemplateDocumentRtData(Uid templateUid, BindData bindData) throws ProcessingException;

  DocumentDescriptor loadDocumentDescriptor(Uid templateUid) throws ProcessingException;
}
