/*
 * Shared contract of the Action domain. It builds action output types, lists the domain key
 * descriptors an output type can use, and maps a function level uid to a column id.
 */
package com.drasavo.crm.shared.core.marketing.action;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomain;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import java.util.Set;
import org.eclipse.scout.commons.exception.ProcessingException;

/**
 * Shared part of the Action domain.
 */
public interface IActionDomain extends IDomain {

  /**
   * Output type built from a control group flag, the descriptor of the output item key and a
   * message channel uid.
   */
  ActionOutputType createActionOutputType(boolean controlGroup, IDomainKeyDescriptor outputItemKeyDescriptor, Uid messageChannelUid) throws ProcessingException;

  Set<IDomainKeyDescriptor> getAllPossibleActionOutputTypeDomainKeyDescriptors() throws ProcessingException;

  /**
   * The only method here that declares no ProcessingException.
   */
  String getFunctionLevelColumnId(Uid functionLevelUid);
}
