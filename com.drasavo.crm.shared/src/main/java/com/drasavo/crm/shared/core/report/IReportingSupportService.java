/*
 * Service contract for document placeholder work. It creates a runtime descriptor from a document
 * descriptor, its placeholder descriptions and bind data, and loadData then takes both descriptors
 * plus the bind data. It also resolves contributed placeholder values by name, builds the tree of
 * contributed variables and creates a unique bookmark id.
 */
package com.drasavo.crm.shared.core.report;

import com.drasavo.crm.shared.core.report.common.IVariableDescriptorNode;
import java.util.Map;
import org.eclipse.scout.commons.exception.ProcessingException;
import java.util.Set;
import com.drasavo.crm.shared.core.report.placeholder.PlaceholderDescription;
import com.drasavo.crm.shared.core.report.common.DocumentRtDescriptor;
import com.drasavo.crm.shared.core.report.common.DocumentRtData;
import com.drasavo.crm.shared.core.report.common.DocumentDescriptor;
import org.eclipse.scout.service.IService;

public interface IReportingSupportService extends IService {

  DocumentRtDescriptor createDocumentRuntimeDescriptor(DocumentDescriptor desc, Set<PlaceholderDescription> placeholders, BindData bindData) throws ProcessingException;

  DocumentRtData loadData(DocumentDescriptor documentDescriptor, DocumentRtDescriptor documentRuntimeDescriptor, BindData bindData) throws ProcessingException;

  Map<String, PlaceholderValue> getContributedVariableValues(Set<String> placeholders, BindData bindData) throws ProcessingException;

  /**
   * Unlike the other methods here, this one declares no ProcessingException. The flag decides
   * whether admin variables are included in the tree.
   */
  IVariableDescriptorNode getContributedVariables(BindData bindData, boolean includeAdminVariables);

  String createUniqueBookmarkId() throws ProcessingException;
}
