/*
 * Declares card controls in which every operation is keyed by a card uid string. They read status,
 * list channel blocks and suspensions, set and lift channel blocks and suspensions, and read or
 * set an allowed region.
 */
package com.drasavo.crm.shared.services.custom.cardcontrol;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;
import com.drasavo.crm.shared.services.process.zalvovio.EccStatusBean;

import java.util.List;

public interface ICardControlConsumerProcessService extends IService {

  EccStatusBean getCardStatus(String cardUid) throws ProcessingException;

  List<String> getChannelBlocks(String cardUid) throws ProcessingException;

  /**
   * Each setting method here has a lifting counterpart that takes the same arguments.
   * getChannelBlocks and getCardSuspensions return lists of strings.
   */
  void blockChannel(String cardUid, String channelName) throws ProcessingException;

  void unBlockChannel(String cardUid, String channelName) throws ProcessingException;

  void cardholderSuspension(String cardUid) throws ProcessingException;

  void cardholderUnSuspension(String cardUid) throws ProcessingException;

  void bankSuspension(String cardUid) throws ProcessingException;

  void bankUnSuspension(String cardUid) throws ProcessingException;

  List<String> getCardSuspensions(String cardUid) throws ProcessingException;

  String getCardUid(String cardUid) throws ProcessingException;

  boolean isToHideContactlessAndGeoLocation(String cardUid) throws ProcessingException;

  void allowRegion(String cardUid, String region) throws ProcessingException;

  String getAllowedRegion(String cardUid) throws ProcessingException;

}
