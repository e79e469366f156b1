/*
 * Declares a service that loads hit-search form data, and retrieves and stores reports for a form
 * and a list of external ids, returning a Long.
 */
package com.drasavo.crm.shared.services.process.zalvovio.rrshitsearch;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;
import com.drasavo.crm.shared.services.process.RrsHitSearchFormData;
import com.drasavo.crm.shared.services.wsconsumer.rating.ExternalId;

import java.util.ArrayList;

public interface IRrsHitSearchService extends IService {

  RrsHitSearchFormData load(RrsHitSearchFormData formData) throws ProcessingException;

  Long retrieveAndStoreReports(RrsHitSearchFormData formData, ArrayList<ExternalId> commit) throws ProcessingException;
}
