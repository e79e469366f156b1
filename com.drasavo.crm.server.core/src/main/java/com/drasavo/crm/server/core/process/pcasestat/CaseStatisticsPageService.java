/*
 * Serves two statistics matrices, one for cases and one for entry communications. Each method
 * casts the incoming form data to its own search type and requires two read permissions in the
 * current partition, throwing a veto with a localized message if either is missing. It returns
 * null when no search data is given, and otherwise hands all querying and assembly to a newly
 * created builder. The permission checks come before the null check, so a caller without rights
 * gets a veto even for null input.
 */
package com.drasavo.crm.server.core.process.pcasestat;

import com.drasavo.crm.server.core.process.pcasestat.internal.CaseStatisticsMatrixBuilder;
import com.drasavo.crm.server.core.process.pcasestat.internal.EntryCommunicationStatisticsMatrixBuilder;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.communication.ReadCommunicationPermission;
import com.drasavo.crm.shared.core.process.ReadProcessDefinitionPermission;
import com.drasavo.crm.shared.core.process.pcase.ReadCasePermission;
import com.drasavo.crm.shared.core.process.pcasestat.CaseExSearchFormData;
import com.drasavo.crm.shared.core.process.pcasestat.CaseStatisticsMatrixData;
import com.drasavo.crm.shared.core.process.pcasestat.CommunicationExSearchFormData;
import com.drasavo.crm.shared.core.process.pcasestat.EntryCommunicationStatisticsMatrixData;
import com.drasavo.crm.shared.core.process.pcasestat.ICaseStatisticsPageService;
import com.drasavo.crm.shared.core.processframe.ReadCaseFramePermission;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;

public class CaseStatisticsPageService extends AbstractService implements ICaseStatisticsPageService {

  @Override
  public CaseStatisticsMatrixData getStatisticsMatrixData(AbstractFormData formData) throws ProcessingException {
    // The cast runs before any permission check: form data of another type fails here with a
    // ClassCastException, while null passes the cast and reaches the checks.
    CaseExSearchFormData search = (CaseExSearchFormData) formData;
    if (!CoreAccess.quickCheck(ReadCasePermission.class, PartitionUid.get())) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }
    if (!CoreAccess.quickCheck(ReadProcessDefinitionPermission.class, PartitionUid.get())) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }
    if (search == null) {
      return null;
    }
    // A new builder per call keeps the builder's mutable fields (axes, handlers, cells) from being
    // shared between requests.
    return new CaseStatisticsMatrixBuilder().build(search);
  }

  @Override
  public EntryCommunicationStatisticsMatrixData getEntryCommunicationStatisticsMatrixData(AbstractFormData formData) throws ProcessingException {
    CommunicationExSearchFormData search = (CommunicationExSearchFormData) formData;
    // This matrix needs different rights from the case matrix: read access to case frames and to
    // communications.
    if (!CoreAccess.quickCheck(ReadCaseFramePermission.class, PartitionUid.get())) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }
    if (!CoreAccess.quickCheck(ReadCommunicationPermission.class, PartitionUid.get())) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }
    if (search == null) {
      return null;
    }
    return new EntryCommunicationStatisticsMatrixBuilder().build(search);
  }

}
