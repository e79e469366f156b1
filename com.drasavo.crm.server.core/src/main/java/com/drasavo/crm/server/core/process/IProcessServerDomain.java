/*
 * Server-side process domain that combines the shared process domain with the server domain
 * contract. It builds statistics queries for cases and entry communications. It converts process
 * template data to and from XML, and creates duplicators for copying a process under a new primary
 * ID, version and name.
 */
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.server.core.communication.CommunicationBuilderParts;
import com.drasavo.crm.server.core.domain.IServerDomain;
import com.drasavo.crm.server.core.process.pcase.CaseBuilderParts;
import com.drasavo.crm.server.core.process.pcasestat.internal.IStatisticsQuery;
import com.drasavo.crm.shared.core.common.text.MultiLanguageText;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.IProcessDomain;
import com.drasavo.crm.shared.core.process.IProcessDuplicator;
import com.drasavo.crm.shared.core.process.ProcessVersion;
import com.drasavo.crm.shared.core.report.ProcessTemplateData;

import org.eclipse.scout.commons.exception.ProcessingException;

public interface IProcessServerDomain extends IProcessDomain, IServerDomain {

  /**
   * Builds a statistics query over case entity parts, starting from the given composite part.
   */
  IStatisticsQuery<CaseBuilderParts.ICaseEntityPart> createStepStatisticsQuery(CaseBuilderParts.ICaseEntityPart compositePart);

  IStatisticsQuery<CommunicationBuilderParts.ICommunicationEntityPart> createEntryCommunicationStatisticsQuery(CommunicationBuilderParts.ICommunicationEntityPart compositePart);

  /**
   * This method and the next form an XML round trip for ProcessTemplateData.
   */
  ProcessTemplateData getProcessTemplateDataFromXml(String templateXml) throws ProcessingException;

  String getXmlFromProcessTemplateData(ProcessTemplateData templateData) throws ProcessingException;

  /**
   * The new primary process ID, version and multi-language name are passed to the duplicator, not
   * to the copy step itself.
   */
  IProcessDuplicator createProcessDuplicator(Uid originalProcessUid, String primaryProcessIdNew, ProcessVersion newVersion, MultiLanguageText newCodeName);
}
