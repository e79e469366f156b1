/*
 * Builds table data for the four communication-reaction pages, one method per page, keyed by
 * company, person, person relation or reaction. Each method takes its own param subclass, a search
 * form as generic AbstractFormData and a list of custom column descriptors. Each returns generic
 * AbstractTablePageData and may throw ProcessingException.
 */
package com.drasavo.crm.shared.core.communication;

import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import java.util.List;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.IService;

public interface ICommunicationReactionPageService extends IService {
  /**
   * Nothing in the signature ties the returned page data to a row type; that choice lies in the
   * implementation.
   */
  AbstractTablePageData getCompanyCommunicationReactionTableData(CompanyCommunicationReactionTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getPersonCommunicationReactionTableData(PersonCommunicationReactionTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getPersonRelationCommunicationReactionTableData(PersonRelationCommunicationReactionTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getReactionCommunicationReactionTableData(ReactionCommunicationReactionTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;
}
