package com.drasavo.crm.shared.services.process.zalvovio;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

import java.util.Date;
import java.util.List;

/**
 * Contract for marketing bans and prospect emissions.
 */
public interface IMarketingService extends IService {

  /**
   * Both the from and to dates are passed; the ban is keyed by entity, role and ban id.
   */
  void updateWerbesperre(Long entityId, Long entityRole, Long banId, Date from, Date to) throws ProcessingException;

  /**
   * Deletes by the same entity, role and ban id triple that update uses.
   */
  void deleteWerbesperre(Long entityId, Long entityRole, Long banId) throws ProcessingException;

  /**
   * Save phone ban preference for a given entity on it's bank and emails bans if
   * hidePhonePromoBan is true.
   * 
   * @param entityId
   * @param entityRole
   * @param hidePhonePromoBan
   * @throws ProcessingException
   */
  void savePhoneBanPreferences(Long entityId, Long entityRole, boolean hidePhonePromoBan) throws ProcessingException;

  /**
   * Save email ban preference for a given entity on it's bank and emails bans if
   * hideEmailPromoBan is true.
   * 
   * @param entityId
   * @param entityRole
   * @param hideEmailPromoBan
   * @throws ProcessingException
   */
  void saveEmailBanPreferences(Long entityId, Long entityRole, boolean hideEmailPromoBan) throws ProcessingException;

  MarketingBanBean loadBans(Long entityId, Long entityRole) throws ProcessingException;

  /**
   * Separate from loadBans; pick by name.
   */
  MarketingBanBean loadBansBothDecode(Long entityId, Long entityRole) throws ProcessingException;

  List<WerbesperreBean> loadWerbesperre(Long entityId, Long entityRole) throws ProcessingException;

  /**
   * Stores the whole bean; contrast with the single-channel save methods above.
   */
  void storeBans(Long entityId, Long entityRole, MarketingBanBean bans) throws ProcessingException;

  void storeWerbesperre(Long entityId, Long entityRole, AbstractTableFieldData data) throws ProcessingException;

  /**
   * Takes an array of prospect numbers, so several can be forced in one call.
   */
  void forceManuallyProspectEmission(Long[] prospectNrs) throws ProcessingException;

  /**
   * Direction matters: it merges from the first prospect into the second.
   */
  void mergeProspectEmission(Long fromProspect, Long toProspect) throws ProcessingException;

  void startWebProspectsExpirationBatch() throws ProcessingException;

}
