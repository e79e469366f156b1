/*
 * Declares an inquiry service in which loadRrsInquiryParameters builds the parameter object that
 * the hit-list, details and score inquiries each take as input, alongside an inquiry reason.
 */
package com.drasavo.crm.shared.services.process.zalvovio.rrs;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;
import com.drasavo.crm.shared.data.rrs.RRSDetails;
import com.drasavo.crm.shared.data.rrs.RRSHitlistInquiryInputParameters;
import com.drasavo.crm.shared.data.rrs.RRSHitlistInquiryResultParameters;
import com.drasavo.crm.shared.data.rrs.RRSInquiryParameters;
import com.drasavo.crm.shared.data.rrs.RRSInquiryReason;
import com.drasavo.crm.shared.data.rrs.RRSManagedEntityType;
import com.drasavo.crm.shared.data.rrs.RRSScore;

public interface IRRSService extends IService {

  /**
   * Picks the parameters by managed entity type, entity number and inquiry reason.
   */
  RRSInquiryParameters loadRrsInquiryParameters(RRSManagedEntityType entityType, Long entityNr, RRSInquiryReason inquiryReason) throws ProcessingException;

  /**
   * The only inquiry that also takes separate hit-list input parameters.
   */
  RRSHitlistInquiryResultParameters inquiryForHitList(RRSInquiryReason inquiryReason, RRSHitlistInquiryInputParameters inputParameters, RRSInquiryParameters inquiryParameters) throws ProcessingException;

  RRSDetails inquiryForDetails(RRSInquiryReason inquiryReason, RRSInquiryParameters inquiryParameters) throws ProcessingException;

  RRSScore inquiryForScores(RRSInquiryReason inquiryReason, RRSInquiryParameters inquiryParameters) throws ProcessingException;

}
