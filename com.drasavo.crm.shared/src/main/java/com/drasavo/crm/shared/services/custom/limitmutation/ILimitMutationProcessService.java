/*
 * Declares a Scout service that changes card, customer or global limits on an account identified
 * by a String uid, each call returning a BasicWsBean. It also looks up a card uid from a card
 * number.
 */
package com.drasavo.crm.shared.services.custom.limitmutation;

import ch.zalvovio.osgi.stub.limitmutation.model.LimitMutationTypeEnum;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;
import com.drasavo.crm.shared.services.wsconsumer.fdi.bean.BasicWsBean;

import java.util.Date;

public interface ILimitMutationProcessService extends IService {

  /**
   * Only this variant takes a LimitMutationTypeEnum. Every limit call gives the validity period as
   * a from Date and a to Date.
   */
  BasicWsBean changeCardLimit(String accountUid, int cardLimit, Date limitValidFromTs, Date limitValidToTs, LimitMutationTypeEnum limitMutationType) throws ProcessingException;

  BasicWsBean customerLimit(String accountUid, int importedLimit, Date validFrom, Date validTo) throws ProcessingException;

  BasicWsBean globalLimit(String accountUid, int globalLimit, Date validFrom, Date validTo) throws ProcessingException;

  /**
   * Turns a card number into the uid form that is needed for identifying things elsewhere in this
   * service.
   */
  String getCardUid(String cardNumber) throws ProcessingException;

}
